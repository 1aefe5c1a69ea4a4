/*
 * Sends the two network calls behind phone binding, a request for a verification code and a submit
 * of phone plus code, and reports each outcome through the CallBack passed in. Each request is an
 * RxJava chain that runs on the io scheduler and delivers its callbacks on the main thread. onNext
 * parses the body into a bean kept in a field, and onComplete decides success or failure from that
 * bean. A non-200 reply instead sets the msg field and calls the observer's own onError, which
 * hands msg to the listener. A successful binding also posts MessageWarp(1) on the default
 * EventBus before the listener hears of success.
 */
package com.zalrabex.hqky.ui.ac_mphone;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageWarp;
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
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import org.greenrobot.eventbus.EventBus;

public class MPhoneModelImpl extends BaseModel implements MPhoneModel {
    private String TAG="MPhoneModelImpl";
    public MPhoneModelImpl(Context context) {
        super(context);
    }

    /**
     * These hold the last parsed response of each request. Being fields, they keep their value
     * from one call to the next, and onComplete reads what onNext stored.
     */
    private BaseBean   baseBean=null;
    private VerifyBean verifyBean=null;
    @Override
    public void vercode(String phone, CallBack listener) {
        try {
            // The request runs on the io scheduler and every observer callback runs on the main
            // thread, so the listener may touch views directly.
            httpConfig.getVer(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Kept from onSubscribe so that the terminal callbacks can dispose the
                        // subscription.
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable d) {
                            //连接
                            mDisposable=d;
                        }
                        @Override
                        public void onComplete() {
                            // Success is judged from the bean that onNext stored, not from the
                            // stream itself; for example, a body whose code is 200 makes this call
                            // onvercodeSuccess.
                            if (verifyBean.getCode()==200){
                                listener.onvercodeSuccess();
                            }else {
                                listener.onvercodeFail(verifyBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                        @Override
                        public void onError(Throwable e) {
                            //失败
                            LogUtils.e(e.getMessage());
                            // When a non-200 response led here, msg holds the server message that
                            // onNext set. A failed connection or HTTP status gets the network text.
                            listener.onvercodeFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            //成功
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser    parser     = new JsonParser();
                            // The body is parsed here only to read the integer code field, which
                            // picks the branch below. The body is then converted again and mapped
                            // onto VerifyBean.
                            JsonObject    object     = parser.parse(StringProcess.responsetoString(responseBody)).getAsJsonObject();
                            int           code       = object.get("code").getAsInt();

                            if (  code == 200) {
                                verifyBean=gson.fromJson(StringProcess.responsetoString(responseBody), VerifyBean.class);
                            } else {
                                verifyBean=gson.fromJson(StringProcess.responsetoString(responseBody), VerifyBean.class);
                                // The server's own message becomes the failure text, and calling
                                // onError directly passes it to the listener at once.
                                msg=verifyBean.getMsg();
                                onError(new RuntimeException("error"));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mphone(String token,String phone,String code, CallBack listener) {
        // The chain is assembled on a new background thread, but the request itself still runs on
        // the io scheduler and results still arrive on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The map holds exactly two entries, phone and code, and the token is sent
                    // with the prefix "Bearer ".
                    Map<String,String> map=new HashMap<>();
                    map.put("phone",phone);
                    map.put("code",code);
                    httpConfig.mphone("Bearer " + token,map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                private Disposable mDisposable;
                                @Override
                                public void onSubscribe(Disposable d) {
                                    //连接
                                    mDisposable=d;
                                }
                                @Override
                                public void onComplete() {
                                    // A null bean means no 200 reply has been stored on this
                                    // instance yet, and that case is reported to the listener as a
                                    // network failure.
                                    if (baseBean==null){
                                        mDisposable.dispose();
                                        listener.onmphoneFail("网络连接失败");
                                        return;
                                    }
                                    if (baseBean.getCode()==200){
                                        // The MessageWarp with type 1 is posted before the
                                        // listener is told of success.
                                        EventBus.getDefault().post(new MessageWarp(1));
                                        listener.onmphoneSuccess();
                                    }else {
                                        listener.onmphoneFail(baseBean.getMsg());
                                    }
                                    mDisposable.dispose();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    //失败
                                    LogUtils.e(e.getMessage());
                                    listener.onmphoneFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                                    mDisposable.dispose();
                                }
                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    //成功
                                    LogUtils.w(StringProcess.responsetoString(responseBody));
                                    JsonParser    parser     = new JsonParser();
                                    JsonObject    object     = parser.parse(StringProcess.responsetoString(responseBody)).getAsJsonObject();
                                    int           code       = object.get("code").getAsInt();

                                    if ( code == 200 ) {
                                        baseBean=gson.fromJson(StringProcess.responsetoString(responseBody),BaseBean.class);
                                    } else {
                                            // These codes replace the message with a request to
                                            // log in again and call goMain(). For example, code
                                            // 2002 takes this branch, while code 500 falls through
                                            // to the generic network message.
                                            if ( code ==2000  ||  code ==2001  ||  code ==2002  || code == 2003 || code ==2004 || code==1008 ){
                                                msg="此账号请重新登录";
                                                goMain();
                                            }else {
                                                msg="网络连接失败";
                                            }

                                        // Whichever msg was chosen above reaches the listener
                                        // through onError.
                                        onError(new RuntimeException("error"));
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
