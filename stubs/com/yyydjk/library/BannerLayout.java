/*
 * Stand-in for BannerLayout of the com.yyydjk banner library (no registry serves it): a carousel
 * that shows the given image URLs one at a time, each in an ImageView that the given loader fills
 * (its content description is the URL), moving on to the next every three seconds.
 */
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;

    /** Puts the image at path into imageView. */
    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    private ImageLoader imageLoader;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setViewUrls(List<String> urls) {
        removeCallbacks(next);
        removeAllViews();
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setContentDescription(url);
            imageLoader.displayImage(getContext(), url, image);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        if (urls.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    private void show(int index) {
        current = index < getChildCount() ? index : 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
