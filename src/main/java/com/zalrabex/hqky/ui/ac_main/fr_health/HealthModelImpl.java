/*
 * Fetches one page of posts with httpConfig.get_tweet on an IO thread and handles the result on
 * the main thread. onNext reads the top-level JSON code. A code of 200 is parsed into the
 * healthBean field; a listed set of codes sets a re-login message and calls goLogin; any other
 * code sets a network-failure message; and both of these go through onError to ongetListFail. On
 * completion, every record's portrait and every picture key is rewritten through OSSManger.preURL
 * before the success callback runs. The two methods are identical apart from the success callback
 * they call.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.HealthBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 健言碎语实现层
 */
public class HealthModelImpl extends BaseModel implements HealthModel {
    private String TAG = "HealthModelImpl";
    private BaseBean baseBean = null;
    /**
     * Instance state written by the onNext of either method and read by both onComplete handlers.
     */
    private HealthBean healthBean = null;

    public HealthModelImpl(Context context) {
        super(context);

    }

    @Override
    public void getListFirst(String token, int isMySend, int page, int size, CallBack callBack) {
        try {

            // Parameters are sent as strings: page 2 with size 6 becomes "2" and "6", and isMySend
            // 0 becomes "0".
            HashMap map = new HashMap<>();
            map.put("isMySend", "" + isMySend);
            map.put("page", "" + page);
            map.put("size", "" + size);

            // The token is sent with a "Bearer " prefix.
            httpConfig.get_tweet(("Bearer " + token), map)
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
                            // Only the code field is read first, so a body with a non-200 code is
                            // never mapped onto HealthBean.
                            int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                healthBean = gson.fromJson(StringProcess.responsetoString(value), HealthBean.class);
                            } else {
                                // These codes are treated as login problems: the message is set
                                // and goLogin runs before the failure reaches the presenter.
                                if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                    msg = "此账号请重新登录";
                                    goLogin();
                                } else {
                                    msg = "网络连接失败";
                                }
                                // Calls this observer's own onError, so the callback gets msg and
                                // the subscription is disposed.
                                onError(new RuntimeException("error"));
                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.e(e.getMessage());

                            // msg is inherited state set in onNext; for an error raised by the
                            // network layer itself, it is whatever msg holds at that moment.
                            callBack.ongetListFail(msg);
                            mDisposable.dispose();

                        }

                        @Override
                        public void onComplete() {

                            // Without a parsed bean, a generic failure message is reported.
                            if (healthBean == null) {
                                mDisposable.dispose();
                                callBack.ongetListFail("网络连接失败");
                                return;
                            } else {
                                if (healthBean.getCode() == 200) {
                                    // Each record needs one preURL call for its portrait plus one
                                    // per picture: a record with 3 pictures takes 4 calls.
                                    for (int i = 0; i < healthBean.getResult().getRecords().size(); i++) {

                                        String heandurl = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getUserPortrait());
                                        healthBean.getResult().getRecords().get(i).setUserPortrait(heandurl);

                                        for (int j = 0; j < healthBean.getResult().getRecords().get(i).getPicList().size(); j++) {
                                            String itemurl = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getPicList().get(j).getOssKey());
                                            healthBean.getResult().getRecords().get(i).getPicList().get(j).setOssKey(itemurl);
                                        }


                                    }


                                    // Runs only after all URLs are rewritten, so the adapter
                                    // receives finished URLs.
                                    callBack.ongetListFirstSuccess(healthBean);

                                } else {
                                    callBack.ongetListFail(baseBean.getMsg());

                                }

                                // Disposes after the callback in both the success and the non-200
                                // branches.
                                mDisposable.dispose();

                            }


                        }
                    });
        } catch (Exception e) {
            // An exception while building the request is only printed, and no callback reaches the
            // presenter.
            e.printStackTrace();
        }
    }

    @Override
    public void getListOther(String token, int isMySend, int page, int size, CallBack callBack) {
        try {

            HashMap map = new HashMap<>();
            map.put("isMySend", "" + isMySend);
            map.put("page", "" + page);
            map.put("size", "" + size);
            httpConfig.get_tweet(("Bearer " + token), map)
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
                            if (code == 200) {
                                healthBean = gson.fromJson(StringProcess.responsetoString(value), HealthBean.class);
                            } else {
                                if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                    msg = "此账号请重新登录";
                                    goLogin();
                                } else {
                                    msg = "网络连接失败";
                                }
                                onError(new RuntimeException("error"));
                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.e(e.getMessage());

                            callBack.ongetListFail(msg);
                            mDisposable.dispose();

                        }

                        @Override
                        public void onComplete() {

                            if (healthBean == null) {
                                mDisposable.dispose();
                                callBack.ongetListFail("网络连接失败");
                                return;
                            } else {
                                if (healthBean.getCode() == 200) {
                                    for (int i = 0; i < healthBean.getResult().getRecords().size(); i++) {

                                        String heandurl = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getUserPortrait());
                                        healthBean.getResult().getRecords().get(i).setUserPortrait(heandurl);

                                        for (int j = 0; j < healthBean.getResult().getRecords().get(i).getPicList().size(); j++) {
                                            String itemurl = OSSManger.preURL(healthBean.getResult().getRecords().get(i).getPicList().get(j).getOssKey());
                                            healthBean.getResult().getRecords().get(i).getPicList().get(j).setOssKey(itemurl);
                                        }


                                    }
                                    // The only difference from getListFirst: later pages go to
                                    // ongetListOtherSuccess so the fragment appends instead of
                                    // replacing.
                                    callBack.ongetListOtherSuccess(healthBean);
                                } else {
                                    callBack.ongetListFail(baseBean.getMsg());
                                }

                                mDisposable.dispose();

                            }


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
