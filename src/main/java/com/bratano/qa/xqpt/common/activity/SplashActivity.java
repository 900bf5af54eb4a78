/*
 * Shows a splash screen for three seconds, then chooses the next screen and closes itself. When
 * the delay ends it sets up a handler on the main looper. It then decides between the guide, login
 * and main screens. That choice uses the app version stored in shared preferences, then the saved
 * user, its role and the profile for that role. The version check also saves the installed
 * version, so the guide appears on the first run and again after each version change.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.hx.EaseHelper;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

/**
 * 项目名称：ISAXQPT
 * 类描述：入口页面
 */

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before routing; 3000 ms is three seconds.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000; // 延迟三秒
    private String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The Handler is created in initView on the UI thread, so the runnable runs on the main
        // thread after the delay. finish() comes after startAct so the splash is not left behind
        // the next screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 初始化环信Hand
                EaseHelper.getInstance().initHandler(getMainLooper());

                startAct();

                finish();
            }
        }, SPLASH_DISPLAY_LENGHT);
    }



    /**
     * Routing order: the guide is checked first, then whether a user is saved, then the role. A
     * student goes to MainActivity only with saved student info, and a teacher only with saved
     * teacher info. Otherwise the user goes to LoginActivity, as when the type is null.
     */
    private void startAct(){
        // 是否是首次安装或版本更新后的应用
        if(isShowGuideActivity()){
            forward(GuideActivity.class, TAG);
        }else{
            if(UserInfoUtil.getUser(SplashActivity.this)==null){
                forward(LoginActivity.class, TAG);
            }else{
                String type = UserInfoUtil.getUserType(SplashActivity.this);
                if(type!=null){
                    if(type.equals(Constants.ROLE_STUDENT)){
                        if(UserInfoUtil.getStudentInfo(SplashActivity.this)!=null){
                            forward(MainActivity.class, TAG);
                        }else{
                            forward(LoginActivity.class, TAG);
                        }
                    }else if(type.equals(Constants.ROLE_TEACHER)){
                        if(UserInfoUtil.getTeacherInfo(SplashActivity.this)!=null){
                            forward(MainActivity.class, TAG);
                        }else{
                            forward(LoginActivity.class, TAG);
                        }
                    }
                }else{
                    forward(LoginActivity.class, TAG);
                }
            }
        }
    }

    /**
     * 判断是否启动导航页面
     */
    private boolean isShowGuideActivity(){
        // Returns true when no version is saved yet or when the installed versionName differs from
        // the saved one. For example, saved "1.0" and installed "1.1" gives true and stores "1.1";
        // on the next launch both are "1.1", so it gives false.
        boolean ret = false;
        SharedPreferences sp  = getSharedPreferences("appVersion",MODE_PRIVATE);
        String saveAppVersion = sp.getString("savedAppVersion", null);
        PackageManager pm = getPackageManager();
        String appVersion = null;
        try {
            PackageInfo infoe = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            appVersion = infoe.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the package lookup failed, appVersion stays null; the guide then shows only when no
        // version was saved before.
        if(saveAppVersion==null || (appVersion!=null&&!saveAppVersion.equals(appVersion))){
            ret = true;
            // commit() writes synchronously, so the new version is stored before navigation
            // starts.
            sp.edit().putString("savedAppVersion", appVersion).commit();
        }
        return ret;
    }

    private void startMain() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down event is consumed, including back, so the user cannot leave the splash
        // early; other key actions go to the default handling.
        if (KeyEvent.ACTION_DOWN == event.getAction()) {
            // 按键按下时无任何操作
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
