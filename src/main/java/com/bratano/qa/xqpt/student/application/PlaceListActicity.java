/*
 * Lets the user pick a nearby place for a position passed as the Serializable extras lat and lng.
 * initView first sets up an empty list and its tap handler, then starts an asynchronous reverse
 * geocode, but only if both extras are present. On success, the POI list is copied into places and
 * the POI names into the adapter, in the same order, so a tapped row's position indexes both. A
 * tap sends back the chosen POI and closes the screen.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The places near the extras lat and lng, nearest first; picking one returns it as the "data"
 * bundle (lat, lng, name). Without a position the list stays empty.
 */
public class PlaceListActicity extends BaseActivity {
    /**
     * Runs parallel to the adapter's rows, so index i here is row i there. It must only be filled
     * together with the adapter, or a tap would return the wrong place.
     */
    private final List<PoiInfo> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar("选择地点");
        ListView lvPlace = (ListView) findViewById(R.id.lv_place);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvPlace.setAdapter(adapter);
        lvPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo info = places.get(position);
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", info.location.latitude);
                bundle.putDouble("lng", info.location.longitude);
                bundle.putString("name", info.name);
                setResult(RESULT_OK, new Intent().putExtra("data", bundle));
                finish();
            }
        });
        // The extras are read as boxed Double so that a missing one comes back as null rather than
        // a default 0.0.
        Double lat = (Double) getIntent().getSerializableExtra("lat");
        Double lng = (Double) getIntent().getSerializableExtra("lng");
        if (lat == null || lng == null) {
            return;
        }
        // The listener is registered before reverseGeoCode is called, so the answer always has a
        // receiver.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // For any result other than NO_ERROR, places and the list stay empty and no
                // message is shown.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    places.addAll(result.getPoiList());
                    for (PoiInfo info : places) {
                        adapter.add(info.name);
                    }
                }
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
    }
}
