/*
 * Stand-in for the Baidu map SDK (no registry serves it): the map of a MapView, keeping its type,
 * its markers and its status.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    final List<MarkerOptions> markers = new ArrayList<>();
    MapStatus status;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void addOverlay(MarkerOptions marker) {
        markers.add(marker);
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void clear() {
        markers.clear();
    }
}
