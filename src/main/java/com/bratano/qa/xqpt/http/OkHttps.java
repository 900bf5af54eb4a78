/*
 * Sends HTTP requests through one shared OkHttpClient and delivers the outcome on the main thread.
 * get, post, put, delete and postImage each build an okhttp Request, with an optional "token"
 * header, and hand it to allRequest. allRequest calls onRequestBefore, enqueues the call and
 * judges the response on OkHttp's background thread. A result counts as success only when the HTTP
 * status is 2xx and the body parses as JSON whose code is 200. Every outcome is posted through a
 * main-looper Handler, so callbacks may touch views.
 */
package com.bratano.qa.xqpt.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.bratano.qa.xqpt.XqptApplication;
import com.bratano.qa.xqpt.base.BaseReturnData;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.DebugLog;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttps {
    enum HttpMethodType {
        GET, POST, DELETE, PUT
    }

    public static String TAG = "OkHttps";
    /**
     * volatile, together with the double-checked lock in getInstance, makes a fully built instance
     * visible to every thread.
     */
    private static volatile OkHttps mOkHttps;
    /**
     * Static and set by each constructor call; every request uses the client stored here at the
     * time of the call.
     */
    private static OkHttpClient mClientInstance;
    /**
     * Bound to the main looper, so callbackError and callbackSuccess run callbacks on the UI
     * thread.
     */
    private Handler mHandler;
    private Gson mGson;

    /**
     * The first check skips the lock once the instance exists; the second check, inside the lock,
     * stops two threads that both saw null from each making an instance.
     */
    public static OkHttps getInstance() {
        if (mOkHttps == null) {
            synchronized (OkHttps.class) {
                if (mOkHttps == null) {
                    mOkHttps = new OkHttps();
                }
            }
        }
        return mOkHttps;
    }

    /**
     * Params go into the query string, not a body; with null params the URL is used as given.
     * Example: url "a" with {k: "v w"} becomes "a?&k=v%20w".
     */
    public void get(String url, Map<String, String> params, OkHttpCallBack callBack, boolean hasToken) {
        Request request = buildRequest(url, null, HttpMethodType.GET, hasToken);
        if (params != null) {
            request = buildRequest(withParamsUrl(url, params, true), null, HttpMethodType.GET, hasToken);
        }
        allRequest(request, callBack);
    }

    /**
     * Values are URL encoded, and each pair starts with "&", so a URL ending in "?" becomes e.g.
     * "a?&k=v&k2=v2". Only GET adds anything; otherwise the URL is returned unchanged.
     */
    private String withParamsUrl(String url, Map<String, String> params, boolean isGet) {
        if (isGet) {
            if (!url.contains("?")) {
                url = url + "?";
            }
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    url = url + "&" + key + "=" + Uri.encode(value);
                }
            }
        }
        return url;
    }

    /**
     * params are sent as a JSON body built by buildRequestBody; the token header is added only
     * when hasToken is true.
     */
    public void post(String url, Map<String, String> params, OkHttpCallBack callBack, boolean hasToken) {
        allRequest(buildRequest(url, params, HttpMethodType.POST, hasToken), callBack);
    }

    /**
     * Sends the file as a multipart part typed image/png under its own file name, together with
     * the target fields and the token.
     */
    public void postImage(String schoolId,String target_type,String target_id, File file, OkHttpCallBack callBack) {
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("target_type", target_type)
                .addFormDataPart("target_id",target_id)
                .addFormDataPart("token", UserInfoUtil.getToken(XqptApplication.getContext()))
                .addFormDataPart("file", file.getName(),RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        // Fills the "school_id" placeholder of the upload URL with schoolId; the token travels in the
        // form body, not a header.
        String upUrl = StringUtil.updateStr(Constants.URL_POST_IMAGE,"school_id",schoolId);
        Request request = new Request.Builder()
                .url(upUrl)
                .post(requestBody)
                .build();
        allRequest(request,callBack);
    }

    /**
     * Same as post but with the PUT method, so the body is again the JSON of params.
     */
    public void put(String url, Map<String, String> params, OkHttpCallBack callBack, boolean hasToken) {
        allRequest(buildRequest(url, params, HttpMethodType.PUT, hasToken), callBack);
    }

    /**
     * DELETE carries no body, so any parameters must already be in url.
     */
    public void delete(String url, OkHttpCallBack callBack, boolean hasToken) {
        allRequest(buildRequest(url, null, HttpMethodType.DELETE, hasToken), callBack);
    }

    /**
     * Logs params as JSON; Gson writes a null map as the text "null".
     */
    private void logParams(Map<String, String> params) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.enableComplexMapKeySerialization().create();
        String s = gson.toJson(params);
        DebugLog.i(TAG,"url----"+"params: " + s);
    }

    private Request buildRequest(String url, Map<String, String> params, HttpMethodType httpMethodType, boolean hasToken) {
        logParams(params);
        Request.Builder builder;
        // The token is read when the request is built, so a request built after login carries the
        // current token.
        if (hasToken) {
            builder = new Request.Builder().header("token", UserInfoUtil.getToken(XqptApplication.getContext()));
        } else {
            builder = new Request.Builder();
        }
        builder.url(url);

        // Only POST and PUT get a body; GET and DELETE send none.
        if (httpMethodType == HttpMethodType.GET) {
            builder.get();
        } else if (httpMethodType == HttpMethodType.POST) {
            builder.post(buildRequestBody(params));
        } else if (httpMethodType == HttpMethodType.DELETE) {
            builder.delete();
        } else if (httpMethodType == HttpMethodType.PUT) {
            builder.put(buildRequestBody(params));
        }
        return builder.build();
    }

    /**
     * create here is RequestBody's static factory, so the body is the JSON text of params with a
     * JSON content type, for example {"a":"1"}, or "null" when params is null.
     */
    private RequestBody buildRequestBody(Map<String, String> params) {

        return FormBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(params)
        );
    }

    public OkHttps() {
        mClientInstance = new OkHttpClient();
        mHandler = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    private void allRequest(final Request request, final OkHttpCallBack callBack) {
        // Each request gets a new Call, because a Call can be executed only once.
        final Call call = mClientInstance.newCall(request);
        DebugLog.i(TAG,"url----"+request.method() + "---" + request.url());
        // The wait dialog is always requested, with an empty url, and before the call is queued,
        // so it is already shown before any callback can hide it.
        callBack.onRequestBefore("",true);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures carry the exception text, which OkHttpCallBack matches
                // against names such as java.net.ConnectException.
                callbackError(callBack, false,e.toString() );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once here; calling string() again on the same response
                    // would fail. A read that breaks off is a transport failure.
                    String s;
                    try {
                        s = response.body().string();
                    } catch (IOException e) {
                        callbackError(callBack, false, e.toString());
                        return;
                    }
                    try {
                        //自定义类
                        BaseReturnData baseReturnData = mGson.fromJson(s, BaseReturnData.class);
                        // An empty body is a failed response. HTTP success still fails when the
                        // JSON code is not 200; the leading space keeps a null message from being
                        // the whole text.
                        if (baseReturnData == null) {
                            callbackError(callBack, false, "response.error");
                        } else if (baseReturnData.getCode() != 200) {//代表失败
                            callbackError(callBack, true," "+baseReturnData.getMessage());
                        } else { //200 代表成功
                            callbackSuccess(callBack, s);
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        // Malformed JSON is reported as a non-server error carrying the parser's
                        // message.
                        callbackError(callBack, false, e.toString());
                    }
                } else {
                    // For a non-2xx status, OkHttpCallBack looks for this fixed text
                    // "response.error".
                    callbackError(callBack, false, "response.error");
                }
            }
        });
    }

    /**
     * This runs on OkHttp's background thread; posting moves onError onto the main thread.
     */
    private void callbackError(final OkHttpCallBack callback, final boolean isServerError, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(isServerError, msg);
            }
        });
    }

    /**
     * Success passes the raw body text rather than the parsed object, so callers parse it again
     * for their own fields.
     */
    private void callbackSuccess(final OkHttpCallBack callback, final String s) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(s);
            }
        });
    }
}
