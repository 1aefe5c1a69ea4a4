/*
 * Sends the nickname change as an HTTP request on an io thread and handles the reply on the main
 * thread. onNext reads the JSON code. Code 200 stores the parsed BaseBean for onComplete, a set of
 * session codes sets a re-login message and calls goMain, and any other code sets a network
 * message; the last two cases report through onError. onComplete reports success, after posting a
 * MessageWarp(1) event, or failure.
 */
package com.zalrabex.hqky.ui.ac_mname;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MNameModelImpl extends BaseModel implements MNameModel {
    private String TAG = MNameModelImpl.class.getSimpleName();

    /**
     * Shared by every call on this instance; onComplete treats null as "no 200 body was parsed".
     */
    private BaseBean baseBean = null;

    public MNameModelImpl(Context context) {
        super(context);
    }

    @Override
    public void mname(String token, String name, CallBack listener) {
        try {
            // The token is sent with a "Bearer " prefix; the request runs on the io scheduler and
            // callbacks on the main thread, so the listener can update views.
            httpConfig.mname("Bearer " + token, name)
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
                            JsonParser parser = new JsonParser();
                            // The code field is read from a generic JSON tree first, so replies
                            // other than 200 need only that field and are never mapped to
                            // BaseBean.
                            JsonObject object = parser.parse(StringProcess.responsetoString(responseBody)).getAsJsonObject();
                            int code = object.get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002
                                    || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            // onError is called directly with a placeholder exception so that
                            // rejected replies take the same failure path as transport errors; the
                            // listener receives msg, not the exception text.
                            onError(new RuntimeException("error"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.onmnameFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // A null baseBean here means no 200 reply was stored, so the generic
                            // network-failure text is sent.
                            if (baseBean == null) {
                                mDisposable.dispose();
                                listener.onmnameFail("网络连接失败");
                            } else {
                                // BaseBean's own code is checked again; a value other than 200
                                // passes the server's msg to the listener.
                                if (baseBean.getCode() == 200) {
                                    // Posts MessageWarp(1) on the default EventBus before the
                                    // success callback, so subscribers elsewhere hear of the
                                    // change.
                                    EventBus.getDefault().post(new MessageWarp(1));
                                    listener.onmnameSuccess();
                                } else {
                                    listener.onmnameFail(baseBean.getMsg());
                                }
                                mDisposable.dispose();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building or subscribing are only printed, and the listener is not
            // called in that case.
            e.printStackTrace();
        }
    }

}
