/*
 * A Glide transformation that cuts a picture to a circular bitmap whose side is the picture's
 * shorter side. Glide calls transform with a bitmap pool to draw into, and uses getId to key the
 * cached results.
 */
package com.bratano.qa.xqpt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops a picture to the circle inside its centred square (for avatars).
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // The crop is centred. For example, 400x300 gives size 300, taken from x=50, y=0.
        Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                (toTransform.getHeight() - size) / 2, size, size);
        // A pooled bitmap of this size is reused when there is one; otherwise a new one is created
        // below. ARGB_8888 has alpha, so the area outside the circle stays transparent.
        Bitmap circle = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (circle == null) {
            circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        return circle;
    }

    @Override
    public String getId() {
        // Returns one fixed id for every instance, which fits because every instance draws the
        // same circle.
        return GlideCircleTransform.class.getName();
    }
}
