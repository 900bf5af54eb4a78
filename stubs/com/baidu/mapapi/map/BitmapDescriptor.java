/*
 * Stand-in for the Baidu map SDK (no registry serves it): a marker image, held as its resource id.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
