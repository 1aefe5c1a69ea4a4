/*
 * Runs the main screen's network requests and reports their results through the MainModel.CallBack
 * passed in. getDevice blocks on a Retrofit call inside a thread of its own. ymtoken and getOSS
 * subscribe to RxJava observables on the io scheduler and observe them on the main thread.
 * httpConfigsync, httpConfig, gson, msg and mContext are not declared in this class, so they are
 * inherited. Parsed replies are kept in the deviceBean and ossBean fields, so each call overwrites
 * the result of the one before it.
 */
package com.zalrabex.hqky.ui.ac_main;

import android.content.Context;
import android.os.Looper;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.DeviceBean;
import com.zalrabex.hqky.bean.OSSBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;
import com.pubilclib.SharedPreferencesManger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MainModelImpl  extends BaseModel implements MainModel {
    private String TAG = MainModelImpl.class.getSimpleName();
    private DeviceBean deviceBean = null;
    /**
     * getOSS's onNext sets this field and its onComplete reads it; the field is null until a reply
     * is first parsed into it on this instance.
     */
    private OSSBean ossBean = null;

    public MainModelImpl(Context mContext) {
        super(mContext);
    }

    /**
     * Passes "Bearer " plus the token to get_devices and runs call.execute on a new thread, so the
     * caller returns at once. Every listener callback here runs on that worker thread, not the
     * main thread. Success needs both a 2xx HTTP status and a body code of 200.
     */
    @Override
    public void getDevice(String token, CallBack listener) {

        Call<ResponseBody> call = httpConfigsync.get_devices("Bearer " + token);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<ResponseBody> response = call.execute();
                    // A non-2xx status logs the error body and reports a fixed message without
                    // parsing the body.
                    if (!response.isSuccessful()) {
                        LogUtils.w(response.errorBody().string());
                        // Looper.prepare gives this worker thread a message queue for the failure
                        // callback. The queue is quit first, so Looper.loop runs what the callback
                        // queued and returns, and the thread ends.
                        Looper.prepare();
                        listener.ongetDeviceFail("获取订购信息失败");
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                        return;
                    }
                    // The body is parsed as plain JSON only to read its numeric code, which picks
                    // the branch below; a body without a code field throws and ends in the catch.
                    JsonObject jsonObject = new JsonParser().parse(StringProcess.responsetoString(response.body())).getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 200) {
                        deviceBean = gson.fromJson(StringProcess.responsetoString(response.body()), DeviceBean.class);
                        listener.ongetDeviceSuccess(deviceBean);
                    } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                        // Codes 2000 to 2004 and 1008 are handled alike: the listener gets the
                        // re-login message first, then goLogin runs.
                        msg = "此账号请重新登录";
                        listener.ongetDeviceFail(msg);
                        //跳转至登录页
                        goLogin();
                    } else {
                        // Any other code, e.g. 500 in the body of an HTTP 200 reply, gets the
                        // generic network message.
                        msg = "网络连接失败";
                        listener.ongetDeviceFail(msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception from execute, from reading the body or from JSON parsing
                    // reports the same network message, also on the worker thread.
                    listener.ongetDeviceFail("网络连接失败");
                }

            }
        }).start();
    }

    /**
     * Sends ymToken together with the app token as Bearer; the reply is only logged and no
     * callback runs either way. The try catches only what is thrown while building and
     * subscribing, and request errors arrive in onError.
     */
    @Override
    public void ymtoken(String appToken, String ymToken) {
        try {
            Observable<ResponseBody> observable = httpConfig.ymtoken("Bearer " + appToken, ymToken);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            mDisposable.dispose();
                        }

                    });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onNext only parses, and onComplete decides the outcome after the stream ends. Failure
     * callbacks run on the main thread, while ongetOSSSuccess runs on a separate thread.
     */
    @Override
    public void getOSS(CallBack listener) {
        try {
            Observable<ResponseBody> observable = httpConfig.getOSS();
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            ossBean = gson.fromJson(StringProcess.responsetoString(responseBody), OSSBean.class);
                        }

                        // A request error reports the generic network message, with no retry.
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            mDisposable.dispose();
                            listener.ongetOSSFail("网络连接失败");
                        }

                        @Override
                        public void onComplete() {
                            // The field is still null if nothing has been parsed on this instance
                            // or if gson read an empty body as null; both count as a network
                            // failure.
                            if (ossBean == null) {
                                mDisposable.dispose();
                                listener.ongetOSSFail("网络连接失败");
                                return;
                            }

                            // Only a body code of 200 saves the six result values. The writes
                            // finish on the main thread before the thread below starts, so
                            // OSSManger.init runs after all of them.
                            if (ossBean.getCode() == 200) {
                                SharedPreferencesManger.setAccessKeyId(ossBean.getResult().getAccessKeyId());
                                SharedPreferencesManger.setAccessKeySecret(ossBean.getResult().getAccessKeySecret());
                                SharedPreferencesManger.setBucketName(ossBean.getResult().getBucketName());
                                SharedPreferencesManger.setEndPoint(ossBean.getResult().getEndPoint());
                                SharedPreferencesManger.setExpiration(ossBean.getResult().getExpiration());
                                SharedPreferencesManger.setSecurityToken(ossBean.getResult().getSecurityToken());

                                // ongetOSSSuccess is delivered on this new thread and only after
                                // OSSManger.init has returned.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        OSSManger.init(mContext);
                                        listener.ongetOSSSuccess();
                                    }
                                }).start();
                            } else {
                                // Any other code passes the server's own msg to the listener.
                                listener.ongetOSSFail(ossBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                    });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
