/*
 * Requests pages of posts, or deletes one, through httpConfig. The call runs on an IO thread, and
 * the result is reported to a MyHealthModel.CallBack on the main thread. Each response's code
 * field is read first. Code 200 is mapped with Gson. A set of login codes stores a re-login
 * message and calls goMain. Any other code stores a network-failure message. Both failure paths go
 * through the observer's own onError. On completion, list results have their portrait and picture
 * keys rewritten through OSSManger.preURL before the callback, and a successful delete posts an
 * EventBus message before reporting success.
 */
package com.zalrabex.hqky.ui.ac_myfb;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.HealthBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MyHealthModelImpl extends BaseModel implements MyHealthModel {
    private String TAG = "MyHealthModelImpl";

    public MyHealthModelImpl(Context context) {
        super(context);
    }

    /**
     * Shared by every call on this instance; assigned only when a response carries code 200. Each
     * list request keeps its own healthBean, so a refresh and a load-more in flight together do
     * not hand on or rewrite each other's page.
     */
    private BaseBean baseBean = null;


    @Override
    public void getListFirst(String token, int isMySend, int page, int size, CallBack listener) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("isMySend", "" + isMySend);
            map.put("page", "" + page);
            map.put("size", "" + size);
            // subscribeOn moves the request off the calling thread, and observeOn delivers every
            // Observer callback, and so every listener call, on the main thread.
            httpConfig.get_tweet("Bearer " + token, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;
                        private HealthBean healthBean = null;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            LogUtils.w(StringProcess.responsetoString(value));
                            // The code is read with a plain JsonParser first, so only bodies
                            // carrying code 200 are mapped into HealthBean. A body with no code
                            // field throws here.
                            int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();
                            switch (code) {
                                case 200:
                                    healthBean = gson.fromJson(StringProcess.responsetoString(value), HealthBean.class);
                                    break;
                                // 需重新登录
                                case 2000:
                                case 2001:
                                case 2002:
                                case 2003:
                                case 2004:
                                case 1008:
                                    msg = "此账号请重新登录";
                                    // onError is called directly from onNext, so the listener
                                    // receives the message assigned on the line above. That
                                    // assignment must come before the call.
                                    goMain();
                                    onError(new RuntimeException("error"));
                                    break;
                                default:
                                    msg = "网络连接失败";
                                    onError(new RuntimeException("error"));
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // msg holds whatever was last assigned to it on this model. For a
                            // transport error that arrives before any onNext, that is a value left
                            // over from an earlier request.
                            listener.ongetListFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null means no code-200 body has been parsed for this request.
                            if (healthBean == null) {
                                mDisposable.dispose();
                                listener.ongetListFail("网络连接失败");
                                return;
                            }
                            if (healthBean.getCode() == 200) {

                                // Null records end the loop at once, and the page is still
                                // reported as a success.
                                for (int i = 0; healthBean.getResult().getRecords() != null && i < healthBean.getResult().getRecords().size(); i++) {

                                    // Keys are rewritten in place on the parsed objects. The
                                    // records the listener receives therefore already carry the
                                    // preURL result, which the adapter loads directly.
                                    String userPortraitUrl = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getUserPortrait());
                                    healthBean.getResult().getRecords().get(i).setUserPortrait(userPortraitUrl);

                                    for (int j = 0; j < healthBean.getResult().getRecords().get(i).getPicList().size(); j++) {
                                        String url = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getPicList().get(j).getOssKey());
                                        healthBean.getResult().getRecords().get(i).getPicList().get(j).setOssKey(url);
                                    }
                                }

                                // This is the only line that differs from getListOther, which
                                // sends the same request.
                                listener.ongetListFirstSuccess(healthBean);
                            } else {
                                listener.ongetListFail(baseBean.getMsg());
                            }
                            // Disposing after the listener call releases the subscription once
                            // this single response has been handled.
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListOther(String token, int isMySend, int page, int size, CallBack listener) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("isMySend", "" + isMySend);
            map.put("page", "" + page);
            map.put("size", "" + size);
            httpConfig.get_tweet("Bearer " + token, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;
                        private HealthBean healthBean = null;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            LogUtils.w(StringProcess.responsetoString(value));
                            int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();
                            switch (code) {
                                case 200:
                                    healthBean = gson.fromJson(StringProcess.responsetoString(value), HealthBean.class);
                                    break;
                                // 需重新登录
                                case 2000:
                                case 2001:
                                case 2002:
                                case 2003:
                                case 2004:
                                case 1008:
                                    msg = "此账号请重新登录";
                                    goMain();
                                    onError(new RuntimeException("error"));
                                    break;
                                default:
                                    msg = "网络连接失败";
                                    onError(new RuntimeException("error"));
                                    break;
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
                            if (healthBean == null) {
                                mDisposable.dispose();
                                listener.ongetListFail("网络连接失败");
                                return;
                            }
                            // The success path matches getListFirst apart from the callback it
                            // calls.
                            if (healthBean.getCode() == 200) {

                                for (int i = 0; healthBean.getResult().getRecords() != null && i < healthBean.getResult().getRecords().size(); i++) {

                                    String userPortraitUrl = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getUserPortrait());
                                    healthBean.getResult().getRecords().get(i).setUserPortrait(userPortraitUrl);

                                    for (int j = 0; j < healthBean.getResult().getRecords().get(i).getPicList().size(); j++) {
                                        String url = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getPicList().get(j).getOssKey());
                                        healthBean.getResult().getRecords().get(i).getPicList().get(j).setOssKey(url);
                                    }
                                }

                                listener.ongetListOtherSuccess(healthBean);
                            } else {
                                listener.ongetListFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void del(String token, String id, CallBack listener) {
        try {
            httpConfig.deltwe("Bearer " + token, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            LogUtils.w(StringProcess.responsetoString(value));
                            int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();
                            switch (code) {
                                case 200:
                                    // The parsed result goes into the shared baseBean field, which
                                    // onComplete reads.
                                    baseBean = gson.fromJson(StringProcess.responsetoString(value), BaseBean.class);
                                    break;
                                // 需重新登录
                                case 2000:
                                case 2001:
                                case 2002:
                                case 2003:
                                case 2004:
                                case 1008:
                                    msg = "此账号请重新登录";
                                    goMain();
                                    onError(new RuntimeException("error"));
                                    break;
                                default:
                                    msg = "网络连接失败";
                                    onError(new RuntimeException("error"));
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.ondelFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // A non-null value here can also be a response stored by an earlier
                            // call on this instance, since the field is never cleared.
                            if (baseBean == null) {
                                mDisposable.dispose();
                                listener.ondelFail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                // The MessageWarp(3) event is posted on the default EventBus
                                // before ondelSuccess, so subscribers are notified before the
                                // listener hears of the delete.
                                EventBus.getDefault().post(new MessageWarp(3));

                                listener.ondelSuccess();
                            } else {
                                listener.ondelFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
