/*
 * Sends the verification-code and registration requests through the HTTP client inherited from
 * BaseModel and turns each response into a CallBack call. Both methods follow the same path. The
 * request runs on the io scheduler and results arrive on the main thread. onNext reads the JSON
 * code field and either keeps the parsed bean or stores the server message and reports failure.
 * onComplete then reports success or failure from the kept bean. The beans and the message are
 * fields that both requests share.
 */
package com.zalrabex.hqky.ui.ac_reg;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.RegBean;
import com.zalrabex.hqky.bean.VerifyBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class RegModelImpl extends BaseModel implements RegModel {
    private String TAG = "RegModelImpl";
    /**
     * These stay null until a response with code 200 arrives, and that is how onComplete tells
     * that no good reply came.
     */
    private VerifyBean verifyBean=null;
    private RegBean regBean=null;
    /**
     * Holds the error reply whose message is copied into the inherited msg field before the
     * failure is reported.
     */
    private BaseBean baseBean=null;

    public RegModelImpl(Context context) {
        super(context);
    }

    @Override
    public void vercode(String phoneNumber, CallBack callBack) {
        try {
            httpConfig.getVer(phoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Set in onSubscribe and disposed in whichever terminal method runs.
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // The body is first parsed into a generic JsonObject only to read
                            // code, then parsed again into the bean that fits that code.
                            JsonObject jsonObject = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject();
                            int i = jsonObject.get("code").getAsInt();
                            // With code 200, a VerifyBean is kept for onComplete. With any other
                            // code, for example 500, the server message is copied into msg and
                            // onError is called from here, so the callback receives the server
                            // text.
                            if (i == 200) {
                                verifyBean = gson.fromJson(StringProcess.responsetoString(responseBody), VerifyBean.class);
                            } else {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                msg = baseBean.getMsg();
                                onError(new RuntimeException("error"));
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // On transport errors nothing in this observer sets msg, so they get
                            // the network text.
                            callBack.onvercodeFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }


                        @Override
                        public void onComplete() {
                            // A stream that completes without a 200 reply leaves verifyBean null,
                            // so the user sees the network text.
                            if (verifyBean == null) {
                                mDisposable.dispose();
                                callBack.onvercodeFail("网络连接失败");
                            } else {
                                if (verifyBean.getCode() == 200) {
                                    callBack.onvercodeSuccess();

                                } else {
                                    callBack.onvercodeFail(verifyBean.getMsg());
                                }
                                mDisposable.dispose();
                            }

                        }
                    });
        } catch (Exception e) {
            // A failure while building or subscribing to the request is only printed. No callback
            // is made, so the presenter gets no result.
            e.printStackTrace();
        }
    }


    @Override
    public void reg(String phone, String code,  String pass,  String unit,String sn, CallBack callBack) {
        try {
            // rePassword gets the same value as password because RegActivity has already required
            // the two entries to match.
            HashMap<String, String> map = new HashMap<>();
            map.put("regPhone", phone);
            map.put("code", code);
            map.put("password", pass);
            map.put("rePassword", pass);
            map.put("unitName", unit);
            // sn carries the serial list, whose full-width commas RegActivity has already
            // replaced.
            map.put("sn", sn);
            httpConfig.regUser(map)
                    .subscribeOn(Schedulers.io())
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
                            JsonObject jsonObject = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject();
                            int i = jsonObject.get("code").getAsInt();
                            if (i == 200) {
                                regBean = gson.fromJson(StringProcess.responsetoString(responseBody), RegBean.class);
                            } else {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                msg = baseBean.getMsg();
                                // The RuntimeException is neither an IOException nor an
                                // HttpException, so onError shows the server's message rather than
                                // the network text.
                                onError(new RuntimeException("error"));
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // Network failures and HTTP status failures show the network text.
                            // Anything else shows msg from the last non-200 reply.
                            callBack.onvregFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }


                        @Override
                        public void onComplete() {
                            // If no 200 reply was kept, the result is a failure with the network
                            // text, even though the stream ended normally.
                            if (regBean == null) {
                                mDisposable.dispose();
                                callBack.onvregFail("网络连接失败");
                            } else {
                                if (regBean.getCode() == 200) {
                                    callBack.onregSuccess();

                                } else {
                                    callBack.onvregFail(regBean.getMsg());
                                }
                                mDisposable.dispose();
                            }

                        }
                    });
        } catch (Exception e) {
            // As in vercode, a failure during setup is printed and no callback is made.
            e.printStackTrace();
        }
    }
}
