/*
 * Runs a student's daily sign-in screen: a map centred on a single location fix, a ticking clock,
 * a chosen date and a sign-in button. Once location permission is held, initView starts the clock
 * thread, prepares the map, starts a one-shot location request and asks the server whether today
 * is already signed. Each fix stores lat, lng and place, draws a marker and reverse-geocodes the
 * point so the first nearby place name fills tvPlace; a place picked from the list activity
 * overwrites the same fields through onActivityResult. The button sends those fields as a POST for
 * today or a PUT carrying the picked date, and a signed status or a 200 reply locks it.
 */
package com.bratano.qa.xqpt.student.application.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.application.PlaceListActicity;
import com.bratano.qa.xqpt.student.bean.reponse.SignInBean;
import com.bratano.qa.xqpt.student.bean.reponse.SignStatusBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignFragment extends BaseFragment {
    public static String TAG = "SignFragment";
    /**
     * The request goes through getActivity(), so the grant result arrives in the activity's
     * onRequestPermissionsResult, not in this fragment.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;


    /**
     * Set by initMap; the location listener and onActivityResult both draw markers on it, so
     * initMap has to run before a fix or a place result arrives.
     */
    private BaiduMap map;
    private OnGetGeoCoderResultListener listener;
    private Double lat;//纬度
    private Double lng;//经度
    /**
     * First filled with the fix's building name, then replaced by the first reverse-geocoded place
     * name, or by the name chosen in the place list; it is sent as location_address.
     */
    private String place;//地点

    @OnClick({R.id.tv_change, R.id.ll_time, R.id.ll_sign})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                Intent intent = new Intent(getContext(), PlaceListActicity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                // Request code 100 is the one onActivityResult matches to take back the chosen
                // place's coordinates and name.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_time:
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Must be the same pattern as getToday so the isToday comparison works;
                        // the string also becomes the last path segment of the status URL and,
                        // through tvTime, the signin_date that reSignin sends.
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(date);
                        tvTime.setText(format);
                        // Picking today again switches the button back to a normal sign-in.
                        isToday = format.equals(getToday(false));
                        // The button is re-enabled before getStatus because that call only ever
                        // disables it; without this, a day already signed would leave it locked
                        // for every later date. Today's status is loaded again too.
                        llSign.setClickable(true);
                        llSign.setBackgroundResource(R.drawable.bg_sign_button);
                        tvSign.setText("签到");
                        getStatus(format);
                    }
                }).build();
                pvTime.show();
                break;
            case R.id.ll_sign:
                // Nothing is sent before the first fix. The flag set by the date picker decides
                // between a POST for today and a PUT carrying the picked date.
                if (lat == null) {
                    ToastUtil.showToast(getContext(), "未获取到位置信息");
                    return;
                }
                // isToday starts true, so if the picker is never opened the button always posts a
                // sign-in for today.
                if(isToday){
                    signin();
                }else{
                    reSignin();
                }
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign;
    }
    /**
     * Written only by the date picker; read by the button and by the face result branch to choose
     * between signin and reSignin.
     */
    private Boolean isToday=true;
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载权限
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only fine location is requested, and initView returns without starting the map,
            // clock or status load; SignActivity shows a new SignFragment after a grant.
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }

        // The clock thread runs until onDestroy interrupts it.
        mTimeThread = new TimeThread();
        mTimeThread.start();
        // initMap comes before initAmap because the location listener draws on the map as soon as
        // a fix arrives.
        initMap();
        initAmap();
        long time=System.currentTimeMillis();
        Date d1=new Date(time);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String today=sdf.format(d1);
        // Today's status is loaded with the same yyyy-MM-dd string that getToday(true) then writes
        // into tvTime.
        getStatus(today);
        getToday(true);

    }

    /**
     * Formats the device's current time in the default time zone as yyyy-MM-dd; with setview true
     * it also shows the date in tvTime, and with false it only returns it for comparison.
     */
    private String getToday(boolean setview){
        long time=System.currentTimeMillis();
        Date d1=new Date(time);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        if(setview){
            tvTime.setText(sdf.format(d1));
        }
        return sdf.format(d1);
    }

    private void initMap() {
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        map = mapView.getMap();
        //设置地图模式
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        map.setMyLocationEnabled(true);
    }

    /**
     * Registered with the client in initAmap; the client is kept so onDestroy can stop it.
     */
    public BDLocationListener myListener = new MyLocationListener();
    public LocationClient mLocationClient = null;

    private void initAmap() {
        //设置定位参数

        mLocationClient = new LocationClient(getContext());
        mLocationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        // 可选，设置定位模式，默认高精度
// LocationMode.Hight_Accuracy：高精度；
// LocationMode. Battery_Saving：低功耗；
// LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
// 可选，设置返回经纬度坐标类型，默认gcj02
// gcj02：国测局坐标；
// bd09ll：百度经纬度坐标；
// bd09：百度墨卡托坐标；
// 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("gcj02");
// 可选，设置发起定位请求的间隔，int类型，单位ms
// 如果设置为0，则代表单次定位，即仅定位一次，默认为0
// 如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
// 可选，设置是否使用gps，默认false
// 使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
// 可选，定位SDK内部是一个service，并放到了独立进程。
// 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        option.setIsNeedAddress(true);

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        // Options are applied before start(), so the single request already asks for address,
        // description and nearby places.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    //定位监听器
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // lat, lng and place stay null until the first fix; the place list extras read them,
            // and the sign-in button sends nothing before then.
            lat = location.getLatitude();
            lng = location.getLongitude();
            place = location.getBuildingName();
            // An anchor of 0.5, 0.5 puts the icon's centre, not its bottom edge, on the fix.
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_locate)).anchor(0.5f, 0.5f).title(place);
            //在地图上添加Marker，并显示
            map.addOverlay(markerOptions);
            // The view is centred on the fix at zoom level 18.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(18).build());
            map.setMapStatus(mapStatusUpdate);
            //将经纬度转为地点
            getList();
        }
    }
    private void getStatus(String format) {
        // Built as URL_STUDENT, then the user id, then "/signin/", then the date; for user id 42
        // this gives URL_STUDENT + "42/signin/" + the yyyy-MM-dd string.
        String url=Constants.URL_STUDENT+UserInfoUtil.getStudentInfo(getContext()).getData().getUser().getId()+"/signin/"+format;
        OkHttpCallBack callBack=new OkHttpCallBack(getContext()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String result) {
                SignStatusBean signStatusBean = new Gson().fromJson(result, SignStatusBean.class);
                // The button is locked only when status is "success" and is_signed is true; any
                // other reply leaves it as the picker or startup left it.
                if(signStatusBean.getStatus().equals("success")){
                    if(signStatusBean.getData().isIs_signed()){
                        llSign.setClickable(false);
                        llSign.setBackgroundResource(R.drawable.bg_sign_button_unabled);
                        tvSign.setText("已签到");
                    }
                }
                super.onResponse(result);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        };
        OkHttps.getInstance().get(url,null,callBack,true);

    }


    private void getList() {
        // A new listener and GeoCoder are made on each call, so each fix triggers its own reverse
        // lookup.
        listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {//详细地址转经纬度
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {//经纬度转详细地址
                    // Only the first nearby place is used; with an empty list tvPlace shows a
                    // message while place keeps the building name from the fix.
                    if (result.getPoiList().size() != 0) {
                        PoiInfo info = result.getPoiList().get(0);
                        place=info.name;
                        tvPlace.setText(place);
                    } else {
                        tvPlace.setText("未获取到位置信息");
                    }
                }

            }
        };
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
        // The lookup runs asynchronously; its result arrives in onGetReverseGeoCodeResult above.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));//经纬度转详细地址
    }
    /*
    * 签到接口
    *params：student_name、location_address签到地点、location_coordinate当前定位,status正常,signin_date,description
    * */
    private void signin() {
        String url=Constants.URL_STUDENT+UserInfoUtil.getStudentInfo(getContext()).getData().getUser().getId()+"/signins";
        Map<String,String> map=new HashMap<>();
        map.put("location_address",place);
        // Coordinates are joined with a comma, so latitude 39.9 and longitude 116.4 are sent as
        // "39.9,116.4".
        map.put("location_coordinate",lat+","+lng);
        // No signin_date is put here, unlike reSignin; this is the only field difference between
        // the two bodies.
        map.put("status","正常");
        map.put("description","");
        map.put("student_name",UserInfoUtil.getStudentInfo(getContext()).getData().getUser().getName() );
        OkHttpCallBack callBack=new OkHttpCallBack(getContext()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // The wait flag is forced to true whatever value the caller passed.
                super.onRequestBefore(url, true);
            }

            @Override
            public void onResponse(String result) {
                SignInBean signInBean = new Gson().fromJson(result, SignInBean.class);
                // Only code 200 locks the button; any other code leaves it clickable so the
                // student can press it again.
                if(signInBean.getCode()==200){
                    llSign.setClickable(false);
                    llSign.setBackgroundResource(R.drawable.bg_sign_button_unabled);
                    tvSign.setText("已签到");
                }
                super.onResponse(result);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        };
        OkHttps.getInstance().post(url,map,callBack,true);
    }

    /*补签
    student_name、signin_date、location_address采用定位默认获取地点、location_coordinate、description、status、
     */
    private void reSignin() {
        String url=Constants.URL_STUDENT+UserInfoUtil.getStudentInfo(getContext()).getData().getUser().getId()+"/signins";
        // The date comes from tvTime, which the picker set; this is the same yyyy-MM-dd string
        // that was used for the status check.
        String date = tvTime.getText().toString().trim();
        Map<String,String> map=new HashMap<>();
        map.put("signin_date",date);
        map.put("location_address",place);
        map.put("location_coordinate",lat+","+lng);
        map.put("status","正常");
        map.put("description","");
        map.put("student_name",UserInfoUtil.getStudentInfo(getContext()).getData().getUser().getName() );
        OkHttpCallBack callBack = new OkHttpCallBack(getContext()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, true);
            }

            @Override
            public void onResponse(String result) {
                SignInBean signInBean = new Gson().fromJson(result, SignInBean.class);
                if(signInBean.getCode()==200){
                    llSign.setClickable(false);
                    llSign.setBackgroundResource(R.drawable.bg_sign_button_unabled);
                    tvSign.setText("已签到");
                }
                super.onResponse(result);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        };
        // Same URL as signin, but sent as a PUT.
        OkHttps.getInstance().put(url,map,callBack,true);
    }

    @Override
    public void onDestroy() {
        //生命周期结束，销毁定位取消定位
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mTimeThread != null) {
            // Interrupting ends TimeThread's sleep with InterruptedException, which makes run()
            // return.
            mTimeThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null data, such as when the place list closes without a
        // result, skips both branches.
        if(requestCode==100&&data!=null){
            Bundle bundle = data.getBundleExtra("data");
            // A missing latitude or longitude falls back to 0.
            lat = bundle.getDouble("lat",0);
            lng = bundle.getDouble("lng",0);
            place = bundle.getString("name");
            tvPlace.setText(place);
            // Clearing first removes the marker from the location fix, so only the chosen place is
            // shown.
            map.clear();
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_locate)).anchor(0.5f, 0.5f).title(place);
            //在地图上添加Marker，并显示
            map.addOverlay(markerOptions);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(18).build());
            map.setMapStatus(mapStatusUpdate);
        }else if (requestCode==REQUEST_CODE_FACE&&data!=null){
            // A missing "type" extra counts as true and signs in; false sends the two face image
            // paths to uploadMultiFile instead.
            boolean type = data.getBooleanExtra("type", true);
            if(type){//人脸匹配成功 ，调用签到接口
            if(isToday){
                    signin();
                }else{
                    reSignin();
                }
            }else{//上传两张人脸做比对
                String savedFace = data.getStringExtra("savedFace");
                String compareFace = data.getStringExtra("compareFace");
                uploadMultiFile(savedFace, compareFace);
            }
        }
    }

    private TimeThread mTimeThread;

    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Loops once a second until interrupted; the sleep comes before each message, so the
            // first tick shows after one second.
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    return;
                }
            } while (true);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage can update tvTime1 when that thread is the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long time=System.currentTimeMillis();
                    Date d1=new Date(time);
                    // HH gives a 24-hour clock, so 3 pm shows as 15:00:00.
                    SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm:ss");
                    tvTime1.setText(sdf1.format(d1));
                    break;
            }
        }
    };

    /**
     * The face result branch of onActivityResult matches this code.
     */
    private int REQUEST_CODE_FACE = 1000;//请求人脸识别标识


    private void faceCompare(){
        //人脸识别API
        Map<String,String> map=new HashMap<>();
        map.put("api_key","YOUR_API_KEY");
        map.put("api_secret","YOUR_API_SECRET");
        map.put("image_file1","");
        map.put("image_file2","");
    }
 /*
   /人脸对比
    @param filePath1 保存的人脸图片文件
    @param filePath2 待比对的人脸图片文件
    */

    private void uploadMultiFile(String filePath1,String filePath2) {
        Log.i(TAG, "uploadMultiFile()0");
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("api_key","YOUR_API_KEY");
        paramMap.put("api_secret","YOUR_API_SECRET");
        File file1=new File(filePath1);
        File file2=new File(filePath2);
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        // The files are read when OkHttp writes the body during the call, not here.
        RequestBody fileBody1 = RequestBody.create(MEDIA_TYPE_PNG, file1);
        RequestBody fileBody2 = RequestBody.create(MEDIA_TYPE_PNG, file2);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody paramBody = RequestBody.create(MEDIA_TYPE_JSON,new Gson().toJson(paramMap) );

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.MIXED)
                .addFormDataPart("image_file1", "image_file1.jpg", fileBody1)
                .addFormDataPart("image_file2", "image_file2.jpg", fileBody2)
                .addPart(paramBody)
                .build();
//文件上传  paramBody：上传文件的其他相关参数
        Request request = new Request.Builder()
                .url("https://api-cn.faceplusplus.com/facepp/v3/compare")
                .post(requestBody)
                .build();
        // A fresh client is built for each upload.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Log.i(TAG, "uploadMultiFile()1");
        // Callbacks run on an OkHttp background thread; both only log, and neither one touches
        // views or starts a sign-in.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "uploadMultiFile() e="+e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                Log.i(TAG, "uploadMultiFile() response="+response.body().string());
            }
        });
    }

}
