package com.bratano.qa.xqpt.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bratano.qa.xqpt.R;

/**
 * A popup at the bottom that offers to take a photo or to pick one from the gallery; a touch
 * outside closes it.
 */
public class SelectPickPop extends PopupWindow {

    public SelectPickPop(Context context, View.OnClickListener takePhoto, View.OnClickListener pickPhoto) {
        // The last argument makes the popup focusable, so the back key closes it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_pick, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.btn_take_photo).setOnClickListener(takePhoto);
        getContentView().findViewById(R.id.btn_pick_photo).setOnClickListener(pickPhoto);
        // Older Android versions need a background before an outside touch closes the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
