/*
 * Stand-in for the Baidu location SDK (no registry serves it): one position fix. The stand-in
 * knows no buildings, so the building name is null.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getBuildingName() {
        return null;
    }
}
