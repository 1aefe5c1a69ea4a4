/*
 * Talks to the invoice endpoints for ZYPresent: getinfo fetches the record and setinfo sends the
 * ten form values, each with a Bearer header built from the token. Both run the request on the io
 * scheduler and deliver results on the main thread. Each reads the body's code field in onNext,
 * and only a code-200 body is stored (in zyBean or baseBean). For a stored body, onComplete turns
 * it into a success or failure callback. Other codes set msg and go through onError, and a fixed
 * set of codes also calls goMain.
 */
package com.zalrabex.hqky.ui.ac_invoice.zy;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.ZYBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ZYModelImpl extends BaseModel implements ZYModel {
    /**
     * The bean fields hold a request's result from onNext until onComplete of the same request.
     */
    private String TAG = "ZYModelImpl";
    private ZYBean zyBean = null;
    private BaseBean baseBean = null;

    public ZYModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getinfo(String token, CallBack listener) {
        try {
            // The subscribeOn/observeOn pair keeps the network work off the main thread and runs
            // the callbacks on it, where the presenter touches views.
            httpConfig.invoice_special("Bearer " + token).subscribeOn(Schedulers.io())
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
                            // The body is parsed as a JSON object just to read code before
                            // choosing a bean type; a body that is not an object throws here.
                            JsonObject jsonObject = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code = jsonObject.get("code").getAsInt();

                            // A 200 stores the bean and returns without a callback; onComplete
                            // reports it.
                            if (code == 200) {

                                zyBean = gson.fromJson(StringProcess.responsetoString(value), ZYBean.class);
                                return;

                            } else if (code == 2000 || code == 2001 ||
                                    code == 2002 ||
                                    code == 2003 ||
                                    code == 2004 ||
                                    code == 1008) {

                                // Reached for the six codes above: msg gets the account text, and
                                // goMain from BaseModel is called before the failure is reported.
                                msg = "此账号请重新登录";
                                goMain();

                            } else {

                                msg = "网络连接失败";
                            }
                            // Calls this observer's own onError, so the listener gets msg through
                            // the same path as transport errors.
                            onError(new RuntimeException("error"));
                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.w(e.getMessage());

                            // msg is the field set in onNext. A failed connection or HTTP status
                            // sets none, so it gets the network text.
                            listener.ongetInfoFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);

                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null means onNext never stored a code-200 bean, so the fixed network
                            // text is reported instead.
                            if (zyBean == null) {
                                mDisposable.dispose();
                                listener.ongetInfoFail("网络连接失败");
                                return;
                            }

                            if (zyBean.getCode() == 200) {
                                listener.ongetInfoSuccess(zyBean);
                            } else {
                                listener.ongetInfoFail(zyBean.getMsg());
                            }

                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {

            // Only failures while building or subscribing land here; they are printed, and the
            // listener gets no callback.
            e.printStackTrace();
        }

    }

    @Override
    public void setinfo(String token, String name, String taxpayerNumber, String registeredAddress, String registeredPhone, String accountBank, String account, String receiveName, String receivePhone, String receiveRegion,String receiveAddress, CallBack listener) {
        try {
            // Keys mirror the names of the ZYBean getters read in Fragmentzy.getInfoSuccess, e.g.
            // receiveRegion for getReceiveRegion.
            HashMap map = new HashMap<>();

            map.put("unitName", name);
            map.put("taxpayerIdentificationNumber", taxpayerNumber);
            map.put("registeredAddress", registeredAddress);
            map.put("registeredPhone", registeredPhone);
            map.put("openBank", accountBank);
            map.put("bankAccount", account);
            map.put("receiveName", receiveName);
            map.put("receivePhone", receivePhone);
            map.put("receiveRegion", receiveRegion);
            map.put("receiveAddress", receiveAddress);

            // Uses the same Bearer header and threading as getinfo, but sends the map to the put
            // endpoint.
            httpConfig.invoice_special_put("Bearer " + token, map).subscribeOn(Schedulers.io())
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
                            JsonObject jsonObject = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code = jsonObject.get("code").getAsInt();

                            // Same code handling as getinfo, but a 200 body is stored as a
                            // BaseBean, since onComplete reads only its code and msg.
                            if (code == 200) {

                                baseBean = gson.fromJson(StringProcess.responsetoString(value), BaseBean.class);
                                return;

                            } else if (code == 2000 || code == 2001 ||
                                    code == 2002 ||
                                    code == 2003 ||
                                    code == 2004 ||
                                    code == 1008) {

                                msg = "此账号请重新登录";
                                goMain();

                            } else {

                                msg = "网络连接失败";
                            }
                            onError(new RuntimeException("error"));
                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.w(e.getMessage());

                            // Transport failures (IOException, HttpException) get the fixed
                            // network text; the RuntimeException raised in onNext carries the msg
                            // set there.
                            listener.onsetInfoFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);

                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // baseBean stays null unless a code-200 body arrived in onNext.
                            if (baseBean == null) {
                                mDisposable.dispose();
                                listener.onsetInfoFail("网络连接失败");
                                return;
                            }

                            if (baseBean.getCode() == 200) {
                                listener.onsetInfoSuccess();
                            } else {
                                listener.onsetInfoFail(baseBean.getMsg());
                            }

                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
