/*
 * Sends the licence request for a scanned device code over HTTP and turns the JSON reply into a
 * success or failure callback. The call is subscribed on the IO scheduler and observed on the main
 * thread, so the callbacks reach the presenter on the UI thread. onNext reads the reply's code
 * field: 200 stores the parsed bean, session codes send the user to the main screen, and any other
 * code reports a network error. onComplete then decides the outcome from the stored bean.
 */
package com.zalrabex.hqky.ui.ac_scanf;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.LicenceBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ScanfModelImpl extends BaseModel implements ScanfModel {

    private String TAG = "SetModelImpl";

    /**
     * Kept on the model between calls; it is set only in onNext when the reply code is 200 and
     * read in onComplete.
     */
    private LicenceBean licenceBean = null;

    public ScanfModelImpl(Context context) {
        super(context);
    }

    @Override
    public void licence(String token, String mdid, String mcode, CallBack callBack) {
        try {
            // The token is sent with a Bearer prefix; the outer try catches only errors thrown
            // while building the call, not those delivered to onError.
            httpConfig.licence_device("Bearer " + token, mdid, mcode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        //保存Disposable,用于关闭消息管道
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            LogUtils.w(StringProcess.responsetoString(value));
                            // The body is first parsed as a generic JSON tree only to read code,
                            // before deciding whether to map it to LicenceBean.
                            int calculate = new JsonParser().parse(StringProcess.responsetoString(value))
                                    .getAsJsonObject().get("code").getAsInt();
                            if (calculate == 200) {
                                //订阅者解析服务器发来的数据
                                licenceBean = gson.fromJson(StringProcess.responsetoString(value), LicenceBean.class);
                            } else if (calculate == 2000 || calculate == 2001 || calculate == 2002 || calculate == 2003 || calculate == 2004) {
                                // Codes 2000 to 2004 and 1008 ask for a new login; msg is set
                                // before onError because onError passes msg on to the callback.
                                msg = "此账号请重新登录";
                                goMain();
                                onError(new RuntimeException("error"));
                            } else if (calculate == 1008) {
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
                            // Passes the inherited msg, so the text chosen in onNext is what the
                            // user sees; a transport error passes whatever msg already held.
                            callBack.onlicenceFail(msg);
                            mDisposable.dispose();
                        }

                        // A null bean gives the generic network failure; otherwise the bean's own
                        // code chooses between success and its msg.
                        @Override
                        public void onComplete() {
                            //根据解析结果回调
                            if (licenceBean == null) {
                                mDisposable.dispose();
                                callBack.onlicenceFail("网络连接失败");
                                return;
                            }
                            if (licenceBean.getCode() == 200)
                                callBack.onlicenceSuccess(licenceBean);
                            else
                                callBack.onlicenceFail(licenceBean.getMsg());

                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
