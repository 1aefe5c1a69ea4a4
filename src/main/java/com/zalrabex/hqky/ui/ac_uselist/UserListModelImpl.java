/*
 * Fetches pages of usage history over HTTP and reports them through a CallBack. Each call sends
 * the token as a Bearer header plus userId, page and size as string parameters. The request runs
 * on RxJava's io scheduler and is delivered on the Android main thread. In onNext the body's code
 * field is read first: 200 stores the parsed UseBean, session codes set a re-login message and
 * call goMain, and any other code sets a generic network message. Both error paths call the
 * observer's own onError, which passes msg to the callback. onComplete then reports success or
 * failure based on the stored bean.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.UseBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class UserListModelImpl extends BaseModel implements UserListModel {
    private String TAG = "UserListModelImpl";
    /**
     * Held for the life of the model, so it is shared between first-page and later-page requests.
     * It stays null only until the first response with code 200.
     */
    private UseBean useBean = null;

    public UserListModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getListFirst(String authorization, String userId, int page, int size,final CallBack listener) {
        // The catch covers only exceptions thrown while building and subscribing the request, not
        // failures delivered later to the observer.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            // Numbers are sent as strings. For example, page 2 and size 10 with a main account
            // give userId "", page "2" and size "10".
            map.put("page", page + "");
            map.put("size", size + "");

            httpConfig.use_history("Bearer " + authorization, map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Saved in onSubscribe so that onError and onComplete can dispose the
                        // subscription after the callback has run.
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(okhttp3.ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser parser = new JsonParser();
                            // Only the code field is examined before deciding whether to map the
                            // whole body into UseBean, so a non-200 body is never parsed as a
                            // bean.
                            int code = parser.parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                useBean = gson.fromJson(StringProcess.responsetoString(responseBody), UseBean.class);
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                                // Called directly as an ordinary method, not through the stream,
                                // so the listener hears of the failure at once.
                                onError(new RuntimeException("error"));
                            } else {
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.ongetListFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // With no stored bean, failure is reported with the generic network
                            // message. Because the field persists, a bean from an earlier request
                            // also counts here.
                            if (useBean == null) {
                                mDisposable.dispose();
                                listener.ongetListFail("网络连接失败");
                            } else {
                                // The bean's own code is checked again, and on failure its msg is
                                // passed through to the view.
                                if (useBean.getCode() == 200) {
                                    listener.ongetListFirstSuccess(useBean);
                                } else {
                                    listener.ongetListFail(useBean.getMsg());
                                }
                                mDisposable.dispose();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListOther(String authorization, String userId, int page, int size,final CallBack listener) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("page", page + "");
            map.put("size", size + "");

            httpConfig.use_history("Bearer " + authorization, map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(okhttp3.ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser parser = new JsonParser();
                            int code = parser.parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                useBean = gson.fromJson(StringProcess.responsetoString(responseBody), UseBean.class);
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                                onError(new RuntimeException("error"));
                            } else {
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.ongetListFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Unlike the first-page path, useBean is read here with no null check.
                            if (useBean.getCode() == 200) {
                                listener.ongetListOtherSuccess(useBean);
                            } else {
                                listener.ongetListFail(useBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
