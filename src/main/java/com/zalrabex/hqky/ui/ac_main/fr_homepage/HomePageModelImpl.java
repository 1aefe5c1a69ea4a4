/*
 * Fetches the home page's products and videos over HTTP with RxJava and reports each result to a
 * callback on the main thread. Both methods follow the same path: onNext parses the body, keeps it
 * in a field when its code is 200 and otherwise reports failure through onError. onComplete then
 * checks the kept bean, rewrites its picture or video keys into full URLs with OSSManger.preURL,
 * and calls the success or failure callback. The beans are instance fields, so a result stays on
 * the model after its request ends.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.HomeProBean;
import com.zalrabex.hqky.bean.VideoBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class HomePageModelImpl extends BaseModel implements HomePageModel {
    public HomePageModelImpl(Context context) {
        super(context);
    }

    private String TAG = "HomePageModelImpl";

    @Override
    public void getp(int type, CallBack callBack) {
        try {
            // The type is sent as a string; if building or subscribing the request throws, the
            // catch below only prints the exception and no callback runs.
            Observable<ResponseBody> request = httpConfig.getProduct("" + type);
            // Network work runs on an IO thread, while every observer method, and so every
            // callback, runs on the main thread.
            request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Kept from onSubscribe so each terminal path can dispose the subscription
                        // itself.
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            LogUtils.w(StringProcess.responsetoString(value));

                            JsonParser parser = new JsonParser();
                            JsonObject json = parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int ret = json.get("code").getAsInt();
                            // Only code 200 keeps the parsed bean; any other code reports a
                            // failure straight away.
                            if (ret == 200) {
                                homeProBean = gson.fromJson(StringProcess.responsetoString(value), HomeProBean.class);
                            } else {
                                msg = "网络连接失败";
                                // Calls this observer's own onError, so the callback receives the
                                // message set just above and the subscription is disposed.
                                onError(new RuntimeException("error"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            // Reports msg, which holds the text set on a non-200 code; for other
                            // errors it carries whatever msg held before.
                            callBack.ongetpFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null means no response with code 200 has been kept on this model, so
                            // completion counts as a failure.
                            if (homeProBean == null) {
                                mDisposable.dispose();
                                callBack.ongetpFail("网络连接失败");
                                return;
                            }

                            if (homeProBean.getCode() == 200) {
                                for (int i = 0; i < homeProBean.getResult().size(); i++) {
                                    // Stored keys become full URLs before the view sees them: pic
                                    // feeds the picture preview and smallPic the banner.
                                    String url = OSSManger.preURL(homeProBean.getResult().get(i).getPic());
                                    homeProBean.getResult().get(i).setPic(url);
                                    url=OSSManger.preURL(homeProBean.getResult().get(i).getSmallPic());
                                    homeProBean.getResult().get(i).setSmallPic(url);
                                }
                                callBack.ongetpSuccess(homeProBean);
                            } else {
                                // The server's own message is passed on when the parsed code is
                                // not 200.
                                callBack.ongetpFail(homeProBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getVideo(CallBack callBack) {

        try {
            // Same flow as getp, with the video endpoint and the video callbacks.
            Observable<ResponseBody> request = httpConfig.getVideo();
            request.subscribeOn(Schedulers.io())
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

                            JsonParser parser = new JsonParser();
                            JsonObject json = parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int ret = json.get("code").getAsInt();
                            if (ret == 200) {
                                videoBean = gson.fromJson(StringProcess.responsetoString(value), VideoBean.class);
                            } else {
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            callBack.ongetVideFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (videoBean == null) {
                                mDisposable.dispose();
                                callBack.ongetVideFail("网络连接失败");
                                return;
                            }

                            if (videoBean.getCode() == 200) {
                                for (int i = 0; i < videoBean.getResult().size(); i++) {
                                    // The video key becomes the address handed to the web view on
                                    // item click, and smallPic becomes the grid thumbnail.
                                    String url = OSSManger.preURL(videoBean.getResult().get(i).getOssKey());
                                    videoBean.getResult().get(i).setOssKey(url);
                                    url = OSSManger.preURL(videoBean.getResult().get(i).getSmallPic());
                                    videoBean.getResult().get(i).setSmallPic(url);
                                }
                                callBack.ongetVideoSuccess(videoBean);
                            } else {
                                callBack.ongetVideFail(videoBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These are fields rather than locals, so onNext and onComplete share them; a bean from an
     * earlier request stays until a new 200 response replaces it.
     */
    private HomeProBean homeProBean = null;
    private VideoBean videoBean = null;
}
