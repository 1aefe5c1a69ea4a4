/*
 * Runs the three address requests on an IO thread and hands results to the callback on the main
 * thread. Each call prefixes the token with the Bearer scheme, reads the code field from the JSON
 * body, and on 200 parses the body into a bean field; onComplete then reports success or failure
 * from that bean. Codes 2000 to 2004 and 1008 set a re-login message and call goMain, any other
 * code sets a network-failure message, and both report failure through onError at once. Delete and
 * set-default success also post a type-2 event, which the manager screen uses to reload.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.AddressBean;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class AddressMangerModelImpl extends BaseModel implements AddressMangerModel {
    private String TAG = "AddressMangerModelImpl";
    /**
     * The three bean fields are set only when a response has code 200 and are never reset here, so
     * each holds the last successful response for its request, including across later calls on the
     * same instance.
     */
    private AddressBean addressBean = null;
    private BaseBean baseBean = null;
    private BaseBean baseBeansd = null;

    public AddressMangerModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void qAddress(String token, AddressMangerModel.CallBack callBack) {

        try {
            final AddressMangerModel.CallBack listener = callBack;
            // Only the local copy changes; for example, a token abc is sent as Bearer abc.
            token = "Bearer " + token;
            Observable<ResponseBody> observable = httpConfig.addresslist(token);
            // subscribeOn moves the request to the IO scheduler and observeOn brings every
            // callback back to the main thread, so the callbacks may touch views.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable is kept so that each ending path can dispose the
                            // subscription itself.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // The body is read as a string to pull out the code field first; a
                            // body that is not a JSON object or has no code field makes this line
                            // throw.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                addressBean = gson.fromJson(StringProcess.responsetoString(responseBody), AddressBean.class);

                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                // msg is an inherited field that onError reads, so it must be set
                                // before onError is called.
                                msg = "此账号请重新登录";
                                goMain();
                                // onError is called directly from onNext, not through the stream,
                                // so the failure reaches the callback at once with the message
                                // just set.
                                onError(new RuntimeException("error"));
                            } else {
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // For an error raised by the stream itself, msg keeps whatever value
                            // it last had.
                            listener.onqAddressFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // A null bean means no code-200 response has been parsed yet on this
                            // instance, so a generic network failure is reported.
                            if (addressBean != null) {
                                if (addressBean.getCode() == 200) {
                                    listener.onqAddressSuccess(addressBean.getResult());
                                } else {
                                    listener.onqAddressFail(addressBean.getMsg());
                                }
                            } else {
                                // Dispose comes first on this path, and the return skips the
                                // second dispose at the end.
                                mDisposable.dispose();
                                listener.onqAddressFail("网络连接失败");
                                return;
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {

            // Only exceptions thrown while building or subscribing are caught here; failures
            // during the request go to onError.
            e.printStackTrace();
        }
    }

    @Override
    public void dAddress(String token, String id, AddressMangerModel.CallBack callBack) {
        try {
            final AddressMangerModel.CallBack listener = callBack;
            token = "Bearer " + token;
            // Same flow as the address list, but sending the address id and using a separate bean
            // field, so list and delete results do not overwrite each other.
            Observable<ResponseBody> observable = httpConfig.daddress(token, id);
            observable.subscribeOn(Schedulers.io())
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
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);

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
                            listener.ondAddressFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (baseBean != null) {
                                if (baseBean.getCode() == 200) {
                                    // The type-2 event is posted before the callback, so the
                                    // manager screen's type-2 handler starts a reload alongside
                                    // the success message.
                                    EventBus.getDefault().post(new MessageWarp(2));
                                    listener.ondAddressSuccess();
                                } else {
                                    listener.ondAddressFail(baseBean.getMsg());
                                }
                            } else {
                                mDisposable.dispose();
                                listener.ondAddressFail("网络连接失败");
                                return;
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void sd(String token, String id, AddressMangerModel.CallBack callBack) {
        try {
            final AddressMangerModel.CallBack listener = callBack;
            token = "Bearer " + token;
            // Set-default mirrors delete and keeps its result in its own bean field, baseBeansd.
            Observable<ResponseBody> observable = httpConfig.sdaddress(token, id);
            observable.subscribeOn(Schedulers.io())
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
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                baseBeansd = gson.fromJson(StringProcess.responsetoString(responseBody), BaseBean.class);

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
                            listener.onsdFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (baseBeansd != null) {
                                if (baseBeansd.getCode() == 200) {
                                    // Same type-2 event as delete, so setting a default also
                                    // refreshes the list and moves the default marker.
                                    EventBus.getDefault().post(new MessageWarp(2));
                                    listener.onsdSuccess();
                                } else {
                                    listener.onsdFail(baseBeansd.getMsg());
                                }
                            } else {
                                mDisposable.dispose();
                                listener.onsdFail("网络连接失败");
                                return;
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {

            // Subscription-time exceptions are only printed, so the callback is not called in that
            // case.
            e.printStackTrace();
        }
    }
}
