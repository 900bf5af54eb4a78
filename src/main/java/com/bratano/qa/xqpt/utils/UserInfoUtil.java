/*
 * Every getter reads the "user" entry of the private preferences file afresh and parses it with
 * Gson. Nothing is cached, so the next call sees a saveUser or a clear at once. The role stored
 * inside that JSON decides which typed view, student or teacher, is handed back.
 */
package com.bratano.qa.xqpt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratano.qa.xqpt.common.bean.reponseBean.LoginResult;
import com.bratano.qa.xqpt.student.bean.reponse.LoginStudentData;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.LoginTeacherData;
import com.google.gson.Gson;

/**
 * Keeps the login answer (one JSON) and the time of the last unread-count fetch.
 */
public class UserInfoUtil {
    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_SYS_OBTAIN_TIME = "sys_obtain_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The same stored JSON is parsed into whichever class is asked for. One saved login answer
     * therefore serves LoginResult, LoginStudentData and LoginTeacherData alike, and the result is
     * null when nothing is stored.
     */
    private static <T> T read(Context context, Class<T> type) {
        String json = prefs(context).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void saveUser(Context context, String json) {
        // commit writes at once, before returning, so a read straight after this call finds the
        // new JSON.
        prefs(context).edit().putString(KEY_USER, json).commit();
    }

    public static LoginResult getUser(Context context) {
        return read(context, LoginResult.class);
    }

    public static String getUserType(Context context) {
        LoginResult user = getUser(context);
        return user == null || user.getData() == null ? null : user.getData().getRole();
    }

    public static boolean isTeacher(Context context) {
        return Constants.ROLE_TEACHER.equals(getUserType(context));
    }

    /** The stored user as a student, or null when the user is not one. */
    public static LoginStudentData getStudentInfo(Context context) {
        return Constants.ROLE_STUDENT.equals(getUserType(context)) ? read(context, LoginStudentData.class) : null;
    }

    /** The stored user as a teacher, or null when the user is not one. */
    public static LoginTeacherData getTeacherInfo(Context context) {
        return isTeacher(context) ? read(context, LoginTeacherData.class) : null;
    }

    public static String getToken(Context context) {
        LoginResult user = getUser(context);
        // With no stored user, or no token in it, this returns an empty string rather than null.
        return user == null || user.getData().getToken() == null ? "" : user.getData().getToken();
    }

    public static void clearUser(Context context) {
        // Removes only the login answer and keeps sys_obtain_time. clearSharedPreference below
        // drops both entries.
        prefs(context).edit().remove(KEY_USER).commit();
    }

    public static void clearSharedPreference(Context context) {
        prefs(context).edit().clear().commit();
    }

    public static String getSysObtainTime(Context context) {
        return prefs(context).getString(KEY_SYS_OBTAIN_TIME, null);
    }

    public static void saveSysObtainTime(Context context, String time) {
        prefs(context).edit().putString(KEY_SYS_OBTAIN_TIME, time).commit();
    }
}
