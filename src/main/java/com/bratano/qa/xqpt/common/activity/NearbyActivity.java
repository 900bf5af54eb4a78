/*
 * Gets the device position from the Baidu location client and, for each position the client
 * reports, requests the nearby list. It measures each intern's straight-line distance from that
 * position, sorts by it and appends formatted rows to the list adapter. The client is started in
 * initView and stopped in onDestroy.
 */
package com.bratano.qa.xqpt.common.activity;

import android.location.Location;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.reponseBean.NearbyBean;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The interns of the student's class or of the teacher's classes at the place of their latest
 * sign-in, with their distance from the user's position, nearest first. The server answers for the
 * token's user, so a student sees themself too; interns who never signed in are not listed.
 */
public class NearbyActivity extends BaseActivity {
    private LocationClient locationClient;
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar("附近实习生");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_nearby)).setAdapter(adapter);
        // The application context is used so the client does not hold on to the activity itself.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Each reported position triggers a new request. The coordinates are passed as
                // final parameters so the anonymous callback can read them.
                load(location.getLatitude(), location.getLongitude());
            }
        });
        locationClient.start();
    }

    private void load(final double lat, final double lng) {
        OkHttps.getInstance().get(Constants.URL_GET_NEARBY, null, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                List<NearbyBean.DataBean> interns = new Gson().fromJson(result, NearbyBean.class).getData();
                final Map<NearbyBean.DataBean, Float> metres = new HashMap<>();
                for (NearbyBean.DataBean intern : interns) {
                    // The stored coordinate is a "lat,lng" string: at[0] goes in as latitude and
                    // at[1] as longitude.
                    String[] at = intern.getLocation_coordinate().split(",");
                    float[] distance = new float[1];
                    // distanceBetween writes the distance in metres into distance[0]. The results
                    // are kept in a map keyed by the intern object, so the comparator and the row
                    // builder reuse them instead of measuring again.
                    Location.distanceBetween(lat, lng, Double.parseDouble(at[0]), Double.parseDouble(at[1]), distance);
                    metres.put(intern, distance[0]);
                }
                // Sorts in place in ascending order of distance, nearest first.
                Collections.sort(interns, new Comparator<NearbyBean.DataBean>() {
                    @Override
                    public int compare(NearbyBean.DataBean a, NearbyBean.DataBean b) {
                        return Float.compare(metres.get(a), metres.get(b));
                    }
                });
                for (NearbyBean.DataBean intern : interns) {
                    float m = metres.get(intern);
                    // Distances under 1000 m are rounded to whole metres with 米, and others are
                    // shown in kilometres to one decimal. For example, 850.4 gives "850米" and 2380
                    // gives "2.4公里". A row joins name, address and distance with two spaces.
                    adapter.add(intern.getStudent_name() + "  " + intern.getLocation_address() + "  "
                            + (m < 1000 ? Math.round(m) + "米" : String.format("%.1f公里", m / 1000)));
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends location updates when the screen goes away.
        locationClient.stop();
        super.onDestroy();
    }
}
