/*
 * Stand-in for the Baidu map search SDK (no registry serves it): a named place.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public LatLng location;
}
