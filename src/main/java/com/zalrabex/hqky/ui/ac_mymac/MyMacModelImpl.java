/*
 * Fetches device lists and adds or removes devices by sn through the httpConfig service, running
 * each request on an IO thread and delivering results on the Android main thread. Every method
 * builds a "Bearer " + token header, subscribes an anonymous Observer, reads the JSON body's code
 * in onNext, and reports to the CallBack from onError or onComplete. The parsed list and
 * add/remove results are kept in the macBean and baseBean fields, which onComplete then reads.
 * Error text travels through the inherited msg field from onNext to onError.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MacBean;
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

public class MyMacModelImpl extends BaseModel implements MyMacModel {
    private String TAG = "MyMacModelImpl";
    /**
     * Holds the last list body parsed with code 200; onNext sets it and onComplete reads it, and
     * nothing resets it between calls, so it keeps the value from an earlier request.
     */
    private MacBean macBean = null;
    /**
     * Plays the same role as macBean for the add and remove calls, shared by mac and delmac.
     */
    private BaseBean baseBean = null;

    public MyMacModelImpl(Context context) {
        super(context);
    }

    /**
     * Requests one page of devices filtered by sn and reports through ongetListFirstSuccess or
     * ongetListFail. For page 2 and size 10 the query map holds "page"="2", "size"="10" and
     * "sn"=sn, all as strings because the map is String to String.
     */
    @Override
    public void getListFirst(String token, int page, int size, String sn, CallBack listener) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("size", size + "");
            map.put("sn", sn);
            // subscribeOn runs the network call on an IO thread, and observeOn moves every
            // Observer callback to the main thread, so the listener can update the UI.
            httpConfig.get_device("Bearer " + token, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Kept from onSubscribe so each terminal callback can dispose the
                        // subscription.
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser jsonParser = new JsonParser();
                            String body = StringProcess.responsetoString(responseBody);

                            // Only the code field is read first; the full body is mapped to
                            // MacBean just when code is 200, so a failing body never reaches
                            // macBean.
                            JsonObject object = jsonParser.parse(body).getAsJsonObject();
                            int code = object.get("code").getAsInt();
                            if (code== 200) {
                                macBean = gson.fromJson(StringProcess.responsetoString(responseBody), MacBean.class);
                            }else {
                                // For the codes in this list msg becomes the login-again text and
                                // goMain is called; any other non-200 code gets the generic
                                // network-failure text.
                                if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                                    msg = "此账号请重新登录";
                                    goMain();
                                }else{
                                    msg="网络连接失败";
                                }
                                // onError is called directly with a RuntimeException, so the type
                                // check in onError passes msg on rather than the generic text.
                                // Example: code 2003 sets the login text, and the listener
                                // receives it through ongetListFail.
                                onError(new RuntimeException("error"));
                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.e(e.getMessage());
                            // Transport failures, an IOException or a retrofit HttpException, map
                            // to the generic text whatever msg holds; any other throwable reports
                            // msg.
                            listener.ongetListFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // A null macBean means no 200 body has been parsed by this instance
                            // yet, which is reported as a network failure instead of being
                            // dereferenced.
                            if (macBean == null) {
                                mDisposable.dispose();
                                listener.ongetListFail("网络连接失败");
                                return;
                            }
                            if (macBean.getCode() == 200) {
                                listener.ongetListFirstSuccess(macBean);
                            } else {
                                listener.ongetListFail(macBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            // The catch covers only exceptions thrown while building the request and subscribing;
            // failures during the request arrive later in onError on the main thread.
            e.printStackTrace();
        }
    }

    /**
     * Same request, parsing and error mapping as getListFirst, but success is reported through
     * ongetListOtherSuccess so the presenter can handle later pages apart from the first.
     */
    @Override
    public void getListOther(String token, int page, int size, String sn, CallBack listener) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("size", size + "");
            map.put("sn", sn);
            httpConfig.get_device("Bearer " + token, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser jsonParser = new JsonParser();
                            String body = StringProcess.responsetoString(responseBody);

                            JsonObject object = jsonParser.parse(body).getAsJsonObject();
                            int code = object.get("code").getAsInt();
                            if (code== 200) {
                                macBean = gson.fromJson(StringProcess.responsetoString(responseBody), MacBean.class);
                            }else {
                                if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                                    msg = "此账号请重新登录";
                                    goMain();
                                }else{
                                    msg="网络连接失败";
                                }
                                onError(new RuntimeException("error"));
                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.e(e.getMessage());
                            listener.ongetListFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (macBean.getCode() == 200) {
                                listener.ongetListOtherSuccess(macBean);
                            } else {
                                listener.ongetListFail(macBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a device by sn. On a failure that is not a login code, the server's own msg is
     * shown.
     */
    @Override
    public void mac(String token, String sn, CallBack listener) {
        try {
            // amac receives the Bearer header and the raw sn; for token "abc" the header is
            // "Bearer abc".
            httpConfig.amac("Bearer " + token, sn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser jsonParser = new JsonParser();
                            String body = StringProcess.responsetoString(responseBody);

                            JsonObject object = jsonParser.parse(body).getAsJsonObject();
                            int code = object.get("code").getAsInt();
                            if (code== 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);
                            }else {
                                if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                                    msg = "此账号请重新登录";
                                    goMain();
                                }else{
                                    // The generic text is used when msg is missing or null.
                                    if (object.get("msg") == null || object.get("msg").isJsonNull()) {
                                        msg = "网络连接失败";
                                    } else {
                                        msg = object.get("msg").getAsString();
                                    }
                                }
                                // As in the list calls, calling onError directly makes it report
                                // msg; for code 500 with msg "x" the listener receives "x" through
                                // onmacFail.
                                onError(new RuntimeException("error"));


                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.onmacFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // baseBean is only assigned for code 200, so success reports the fixed
                            // add-success text rather than the server's msg.
                            if (baseBean.getCode() == 200) {
                                listener.onmacSuccess("添加设备成功");
                            } else {
                                listener.onmacFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a device by sn. It follows the same flow as mac but reports through the
     * delmac callbacks.
     */
    @Override
    public void delmac(String token, String sn, CallBack listener) {
        try {
            httpConfig.dmac("Bearer " + token, sn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            JsonParser jsonParser = new JsonParser();
                            String body = StringProcess.responsetoString(responseBody);

                            JsonObject object = jsonParser.parse(body).getAsJsonObject();
                            int code = object.get("code").getAsInt();
                            if (code== 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);

                            }else {
                                if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                                    msg = "此账号请重新登录";
                                    goMain();
                                }else{
                                    // Same fallback rule as mac: an absent or JSON-null msg gives
                                    // the generic text, otherwise the server's msg is passed on.
                                    if (object.get("msg") == null || object.get("msg").isJsonNull()) {
                                        msg = "网络连接失败";
                                    } else {
                                        msg = object.get("msg").getAsString();
                                    }
                                }
                                onError(new RuntimeException("error"));



                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.ondelmacFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (baseBean.getCode() == 200) {
                                // The success text is fixed and does not come from the server
                                // body.
                                listener.ondelmacSuccess("删除设备成功");
                            } else {
                                listener.ondelmacFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            // As in the other methods, only failures raised while building the call or subscribing
            // land here.
            e.printStackTrace();
        }
    }

}
