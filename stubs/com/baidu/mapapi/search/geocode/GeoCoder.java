/*
 * Stand-in for the Baidu map search SDK (no registry serves it): a geocoder over its own small list
 * of places. A reverse lookup answers, on the main thread, with the places within RADIUS metres of
 * the point, nearest first (an empty list when none is that near).
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    static final double RADIUS = 1000;
    /** name, latitude, longitude */
    private static final Object[][] PLACES = {
            {"星河科技园", 30.27500, 120.12000},
            {"云谷大厦", 30.27620, 120.12150},
            {"创业大街", 30.27350, 120.11800},
            {"西溪文创园", 30.27900, 120.12500},
            {"城东火车站", 30.29000, 120.21000},
    };

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * This answers from PLACES alone and sends no network request, unlike the real Baidu GeoCoder,
     * which asks Baidu's servers.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        List<PoiInfo> near = new ArrayList<>();
        for (Object[] place : PLACES) {
            PoiInfo info = new PoiInfo();
            info.name = (String) place[0];
            info.location = new LatLng((Double) place[1], (Double) place[2]);
            if (distance(point, info.location) <= RADIUS) {
                near.add(info);
            }
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(near);
        final OnGetGeoCoderResultListener to = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                to.onGetReverseGeoCodeResult(result);
            }
        });
    }

    /** Metres between two points on the earth's surface (haversine). */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
