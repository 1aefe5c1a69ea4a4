/*
 * Posts the phone and password through httpConfig.postLogin on an io thread and handles the reply
 * on the main thread, turning it into CallBack calls. Success stores the returned token and posts
 * a sticky MessageWarp event before notifying the listener. loginBean and baseBean are instance
 * fields, so the parsed reply is kept between onNext and onComplete.
 */
package com.zalrabex.hqky.ui.ac_login;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.LoginBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.SharedPreferencesManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class LoginModelImpl extends BaseModel implements LoginModel {
    /**
     * Stays null unless a reply with code 200 was parsed, which onComplete treats as a connection
     * failure.
     */
    private LoginBean loginBean = null;
    private BaseBean baseBean = null;
    private String TAG = "LoginModelImpl";

    public LoginModelImpl(Context context) {
        super(context);
    }

    @Override
    public void login(String phone, String pass, final CallBack listener) {
        try {
            final HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("phone", phone);
            hashMap.put("password", pass);
            httpConfig.postLogin(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                private Disposable mDisposable;

                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    JsonParser jsonParser = new JsonParser();
                    // The code field decides the bean class: 200 parses into LoginBean, anything
                    // else into BaseBean only to extract its message.
                    int code = jsonParser.parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                    if (code == 200) {
                        loginBean = gson.fromJson(StringProcess.responsetoString(responseBody), LoginBean.class);
                    } else {
                        // A non-200 code is reported through onError with the server's message
                        baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                        // msg is not declared in this class; it is set here and then handed to
                        // onLoginFail by onError.
                        msg = baseBean.getMsg();
                        onError(new RuntimeException("error"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                    listener.onLoginFail(msg);
                    mDisposable.dispose();
                }

                @Override
                public void onComplete() {
                    // Completion without a parsed LoginBean is reported with a fixed
                    // connection-failure message.
                    if (loginBean == null) {
                        mDisposable.dispose();
                        listener.onLoginFail("网络连接失败");
                        return;
                    }
                    if (loginBean.getCode() == 200) {
                        // The token is saved before the sticky event and the success callback, so
                        // anything reacting to either finds it already stored.
                        SharedPreferencesManger.setToken(loginBean.getResult().getToken());
                        EventBus.getDefault().postSticky(new MessageWarp(10));
                        listener.onLoginSuccess(loginBean);
                    } else {
                        listener.onLoginFail(loginBean.getMsg());
                    }
                    mDisposable.dispose();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
