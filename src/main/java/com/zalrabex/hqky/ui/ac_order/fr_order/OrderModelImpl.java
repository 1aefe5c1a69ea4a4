/*
 * Fetches a page of orders from the server and reports the result to a CallBack; getListFirst and
 * getListOther differ only in which success callback they fire. Each call sends the token as a
 * Bearer header, with type, page and page size as strings. The request runs on an io thread and
 * the reply is handled on the Android main thread. onNext checks the JSON code and keeps a parsed
 * OrderBean when it is 200; any other code goes to onError with a message stored in the inherited
 * msg field. onComplete then passes every merchandise picture through OSSManger.preURL before
 * handing the bean on.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.OrderBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class OrderModelImpl extends BaseModel implements OrderModel {
    private String TAG = "OrderModelImpl";
    /**
     * Starts null and is assigned only on a code-200 reply; both request methods share it and
     * nothing here clears it.
     */
    private OrderBean orderBean = null;

    public OrderModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getListFirst(String token, int type, int page, int number, final CallBack listener) {
        try {
            // With type 1, page 2 and number 10 this sends "Bearer " + token and the strings "1",
            // "2" and "10". The io scheduler keeps the network call off the main thread, and
            // observeOn delivers every callback below on the main thread so listeners can touch
            // views.
            httpConfig.get_order("Bearer "+token, type + "", page + "", number + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that each ending path can dispose the subscription after it
                            // reports.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // The code is read from a generic JSON tree before any binding, so
                            // only a body whose code is 200 is converted to OrderBean.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                orderBean = gson.fromJson(StringProcess.responsetoString(responseBody), OrderBean.class);
                                // Returning skips the direct onError call below; the list is
                                // handed over later, in onComplete.
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                // These six codes show a message asking the user to log in to this
                                // account again and call goMain from BaseModel; any other code
                                // gets the network-failure text.
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            // onError is called directly with a plain RuntimeException, so onError
                            // falls back to the msg just set, because only IOException and
                            // HttpException map to the fixed text.
                            onError(new RuntimeException("error"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            // Transport errors (IOException or HttpException) always report
                            // "网络连接失败" (network connection failed); any other error reports
                            // whatever msg holds.
                            listener.ongetListFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // A null bean means no code-200 body has yet been parsed on this
                            // instance, and that is reported as a network failure.
                            if (orderBean == null) {
                                mDisposable.dispose();
                                listener.ongetListFail("网络连接失败");
                                return;
                            }
                            if (orderBean.getCode() == 200) {
                                // Every picture of every merchandise item in every record is
                                // replaced with OSSManger.preURL applied to its stored value
                                // before the bean reaches the listener. An empty record list goes
                                // straight to success.
                                for (int i = 0; i < orderBean.getResult().getRecords().size(); i++) {
                                    for (int j = 0; j < orderBean.getResult().getRecords().get(i).getMerchandiseList().size(); j++) {
                                        orderBean.getResult().getRecords().get(i).getMerchandiseList().get(j).setMerchandisePic(OSSManger.preURL(orderBean.getResult().getRecords().get(i).getMerchandiseList().get(j).getMerchandisePic()));

                                    }
                                }
                                listener.ongetListFirstSuccess(orderBean);

                            } else {
                                listener.ongetListFail(orderBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing land here; failures during the
            // request arrive through onError instead.
            e.printStackTrace();
        }

    }

    /**
     * Same request and handling as getListFirst, except that a good reply is reported through
     * ongetListOtherSuccess, so the caller can treat the two results separately.
     */
    @Override
    public void getListOther(String token, int type, int page, int number, final CallBack listener) {
        try {
            httpConfig.get_order("Bearer "+token, type + "", page + "", number + "")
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
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                orderBean = gson.fromJson(StringProcess.responsetoString(responseBody), OrderBean.class);
                                return;
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            onError(new RuntimeException("error"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.ongetListFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (orderBean == null) {
                                mDisposable.dispose();
                                listener.ongetListFail("网络连接失败");
                                return;
                            }
                            // Pictures are rewritten as in getListFirst.
                            if (orderBean.getCode() == 200) {
                                for (int i = 0; i < orderBean.getResult().getRecords().size(); i++) {
                                    for (int j = 0; j < orderBean.getResult().getRecords().get(i).getMerchandiseList().size(); j++) {
                                        orderBean.getResult().getRecords().get(i).getMerchandiseList().get(j).setMerchandisePic(OSSManger.preURL(orderBean.getResult().getRecords().get(i).getMerchandiseList().get(j).getMerchandisePic()));
                                    }
                                }
                                listener.ongetListOtherSuccess(orderBean);
                            } else {
                                listener.ongetListFail(orderBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
