/*
 * Stand-in for the Baidu map SDK (no registry serves it): a view holding one BaiduMap, which keeps
 * the markers and the status it is given; it draws nothing.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    boolean zoomControls = true;
    boolean scaleControl = true;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public BaiduMap getMap() {
        return map;
    }
}
