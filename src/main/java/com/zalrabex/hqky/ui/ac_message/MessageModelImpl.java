/*
 * Sends the two message requests through httpConfig and turns each response into a CallBack call.
 * Each request runs on the IO scheduler and delivers on the Android main thread. onNext reads the
 * "code" field of the raw JSON and either stores a parsed bean or reports an error; onComplete
 * then reports success or failure from the stored bean. The beans and the msg text live in fields,
 * so what one call stores stays visible to later calls on the same instance.
 */
package com.zalrabex.hqky.ui.ac_message;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class MessageModelImpl extends BaseModel implements MessageModel {
    private String TAG = "MessageModelImpl";
    /**
     * Filled by gm's onNext when the code is 200 and read by its onComplete. Null means no
     * successful gm response has been parsed on this instance.
     */
    private MessageBean messageBean = null;
    /**
     * Plays the same role for read, holding the parsed BaseBean.
     */
    private BaseBean baseBean = null;

    public MessageModelImpl(Context mContext) {
        super(mContext);
    }

    /**
     * The token is sent with a "Bearer " prefix. The observer's methods run in the order
     * onSubscribe, onNext, then onComplete or onError.
     */
    @Override
    public void gm(String token, final CallBack listener) {
        try {
            httpConfig.get_messagelist("Bearer "+token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposable = disposable;
                        }
                        // For example, a body with code 200 stores the bean in onNext. Here a bean
                        // code of 200 then goes to ongmSuccess, while a stored bean with any other
                        // code passes its own msg to ongmFail.
                        @Override
                        public void onComplete() {
                            // A null bean means onNext stored nothing, so the failure is reported
                            // with the network-failure text.
                            if (messageBean == null) {
                                mDisposable.dispose();
                                listener.ongmFail("网络连接失败");
                                return;
                            }
                            if (messageBean.getCode() == 200) {
                                listener.ongmSuccess(messageBean);
                            } else {
                                listener.ongmFail(messageBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        // Reports the inherited msg text, which onNext sets just before calling
                        // onError. For a transport error, msg keeps whatever value it last had.
                        @Override
                        public void onError(Throwable throwable) {
                            LogUtils.e(throwable.getMessage());
                            listener.ongmFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // Only the "code" member is read at first, so a non-200 body is never
                            // mapped onto MessageBean.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                messageBean = gson.fromJson(StringProcess.responsetoString(responseBody), MessageBean.class);

                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                // Codes 2000 to 2004 and 1008 take the re-login path. For example,
                                // a body with code 2001 sets msg to the re-login prompt, calls
                                // goMain, then calls onError, so the listener gets ongmFail with
                                // that prompt.
                                msg = "此账号请重新登录";
                                goMain();
                                // onError is called directly, not thrown, so the failure path runs
                                // synchronously inside onNext.
                                onError(new RuntimeException("error"));

                            } else {
                                // Any other code is reported with the network-failure text.
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building the request or subscribing land here. Failures
            // after subscription go through onError.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as gm against read_message. The id is handed back through
     * onreadSuccess so the caller knows which id succeeded.
     */
    @Override
    public void read(String token, String id, final CallBack listener) {
        try {
            httpConfig.read_message("Bearer "+token,id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposable = disposable;
                        }
                        @Override
                        public void onComplete() {
                            if (baseBean == null) {
                                mDisposable.dispose();
                                listener.onreadFail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                listener.onreadSuccess(id);
                            } else {
                                listener.onreadFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LogUtils.e(throwable.getMessage());
                            listener.onreadFail(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                            if (code == 200) {
                                // As in gm, the bean is stored only for code 200 and is checked
                                // again in onComplete.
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
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
