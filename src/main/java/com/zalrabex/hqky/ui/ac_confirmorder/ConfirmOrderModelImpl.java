/*
 * Runs the three confirm-order requests through the inherited httpConfig. Each request is sent on
 * the io scheduler and its result is handled on the main thread. Each observer first reads the
 * JSON "code" in onNext. On 200 it parses the body into a bean field and leaves the report to
 * onComplete. Session codes call goMain, and any other code fails. Failures go through the
 * observer's own onError, which passes the inherited msg field to the CallBack. The parsed beans
 * are fields of this model, so they keep their values from one call to the next.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.CommitBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ConfirmOrderModelImpl extends BaseModel implements ConfirmOrderModel {
    private String TAG="ConfirmOrderModelImpl";
    /**
     * This stays null until a ca call gets code 200, and onComplete treats null as a failed
     * request.
     */
    private AddressBean addressBean = null;
    private CommitBean commitBean;
    /**
     * Both pay beans start as fresh instances, so onComplete in pay can read their codes without a
     * null check. Each call overwrites at most one of them.
     */
    private PayBean payBean=new PayBean();
    private WXPayBean wxPayBean=new WXPayBean();
    public ConfirmOrderModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void ca(String authorization, CallBack callBack) {
        try {
            // "Bearer " is added here, so callers pass the bare token.
            Observable<ResponseBody> ar = httpConfig.addresslist(
                    "Bearer " + authorization
            );
            ar.subscribeOn(Schedulers.io())//把事件发送切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//接收事件处理结果切换到Android主线程
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is kept so that each terminal path can dispose it.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));


                            // Only the top-level integer "code" is read first, and the full body
                            // is mapped to a bean only when it is 200.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                addressBean = gson.fromJson(StringProcess.responsetoString(responseBody), AddressBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {

                                msg = "网络连接失败";
                            }
                            // Calling onError directly sends a non-200 code down the same failure
                            // path as a transport error, so oncaFail receives the msg set just
                            // above.
                            this.onError(new RuntimeException("error"));

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // For errors raised by the request itself, msg is whatever the field
                            // last held, because this method does not set it.
                            callBack.oncaFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Reaching completion with no parsed bean reports the generic
                            // network-failure text instead of a result.
                            if (addressBean == null) {
                                mDisposable.dispose();
                                callBack.oncaFail("网络连接失败");
                                return;
                            }
                            // The stored bean is reported as success only when its own code is
                            // 200; otherwise its message goes to oncaFail.
                            if (addressBean.getCode() == 200) {
                                callBack.oncaSuccess(  addressBean.getResult());
                            } else {
                                callBack.oncaFail(addressBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commit(String authorization, String receiverRegionId, String receiverAddress, String receiverName, String receiverPhone, String payMode, String merchandiseJSON, String invoiceType, String invoicePhone, String invoiceEmail, CallBack callBack) {
        try {
            Observable<ResponseBody> ar = httpConfig.commit_order(
                    "Bearer " + authorization,
                    receiverRegionId,
                    receiverAddress,
                    receiverName,
                    receiverPhone,
                    merchandiseJSON, invoiceType, invoicePhone, invoiceEmail);
            ar.subscribeOn(Schedulers.io())//把事件发送切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//接收事件处理结果切换到Android主线程
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));


                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                // The bean is stored for onComplete, which hands the whole
                                // CommitBean to oncommitSuccess.
                                commitBean = gson.fromJson(StringProcess.responsetoString(responseBody), CommitBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {

                                msg = "网络连接失败";
                            }
                            // Non-200 codes reach oncommitFail with the msg set above, through the
                            // observer's own onError.
                            this.onError(new RuntimeException("error"));

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            callBack.oncommitFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // With no parsed CommitBean, the generic network-failure text is
                            // reported.
                            if (commitBean == null) {
                                mDisposable.dispose();
                                callBack.oncommitFail("网络连接失败");
                                return;
                            }
                            if (commitBean.getCode() == 200) {
                                callBack.oncommitSuccess( commitBean);
                            } else {
                                callBack.oncommitFail(commitBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pay(String authorization, String orderId, String type, CallBack callBack) {
        try {
            Observable<ResponseBody> ar = httpConfig.pay_order(
                    "Bearer " + authorization,
                    orderId,type);
            ar.subscribeOn(Schedulers.io())//把事件发送切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//接收事件处理结果切换到Android主线程
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));


                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                // Type "1" maps the body to PayBean and any other type maps it to
                                // WXPayBean, while the other bean keeps its earlier contents. For
                                // example, type "2" with code 200 fills only wxPayBean.
                                if(type .equals("1") ) {
                                    payBean = gson.fromJson(StringProcess.responsetoString(responseBody), PayBean.class);
                                }else{
                                    wxPayBean = gson.fromJson(StringProcess.responsetoString(responseBody), WXPayBean.class);
                                }
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {

                                msg = "网络连接失败";
                            }
                            this.onError(new RuntimeException("error"));

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            callBack.onpayFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // This fails only when neither bean has code 200, and a bean filled by
                            // an earlier pay call also counts. The failure message is PayBean's
                            // msg when it is non-empty, otherwise WXPayBean's.
                            if (payBean.getCode() != 200&&wxPayBean.getCode()!=200) {
                                if (payBean.getMsg() != null&&payBean.getMsg().length()>0) {
                                    callBack.onpayFail(payBean.getMsg());
                                }else{
                                    callBack.onpayFail(wxPayBean.getMsg());
                                }
                            } else {
                                // Both beans are passed, and the receiver reads the one matching
                                // the type it requested.
                                callBack.onpaySuccess( payBean,wxPayBean);
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
