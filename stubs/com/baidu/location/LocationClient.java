/*
 * Stand-in for the Baidu location SDK (no registry serves it): a location client whose device
 * position is the setting "xqpt.location" (system property, "latitude,longitude"; by default a
 * point beside the geocoder stand-in's 星河科技园). Each start() reports one fix to the registered
 * listeners on the main thread, as a scan span of 0 asks; stop() drops a fix not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "xqpt.location";
    public static final String DEFAULT_POSITION = "30.27510,120.12010";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] position = System.getProperty(SETTING, DEFAULT_POSITION).split(",");
            BDLocation location = new BDLocation(Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim()));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Posts exactly one fix per call and never reads the option's scan span; the Baidu client
     * keeps reporting when the span is 1000 ms or more.
     */
    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
