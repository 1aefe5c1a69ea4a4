/*
 * Sends the invoice info load and save requests through the inherited httpConfig, running on an IO
 * thread and delivering results on the main thread. For both requests, onNext first reads the JSON
 * code. Code 200 parses the body into a bean field. A set of session codes sets a re-login message
 * and calls goMain, and any other code sets a network failure message; both of these then go to
 * onError. onComplete reports success only if the stored bean exists and its own code is 200. The
 * message given to onError is passed through the inherited msg field.
 */
package com.zalrabex.hqky.ui.ac_invoice.pt;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.PTBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PTModelImpl extends BaseModel implements PTModel {
    private String TAG = "PTModelImpl";
    /**
     * Written by onNext and read by onComplete; as a field it keeps its last value for as long as
     * this model lives.
     */
    private PTBean ptBean =null;
    private BaseBean baseBean = null;
    public PTModelImpl(Context mContext) {
        super(mContext);
    }
    @Override
    public void getinfo(String token, CallBack listener) {
        try {
            // The token is prefixed with "Bearer " before being passed to the request.
            httpConfig.invoice_general("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }
                        @Override
                        public void onNext(ResponseBody s) {
                            // Logs the raw response body before it is parsed.
                            LogUtils.w(StringProcess.responsetoString(s));
                            JsonParser parse = new JsonParser();  //创建json解析器
                            JsonObject json = parse.parse(StringProcess.responsetoString(s)).getAsJsonObject();  //创建jsonObject对象
                            // Example: a body with code 200 is parsed into ptBean, code 2003 takes
                            // the re-login branch, and code 500 takes the last branch.
                            int code = json.get("code").getAsInt();
                            if (code == 200) {
                                ptBean = gson.fromJson(StringProcess.responsetoString(s), PTBean.class);
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code ==1008) { //此账号请重新登录
                                // Codes 2000 to 2004 and 1008 are treated as needing a new login:
                                // goMain is called and the failure is reported with this message.
                                msg = "此账号请重新登录";
                                goMain();
                                // Calls this observer's own onError directly, so the listener
                                // receives the msg value set just above.
                                onError(new RuntimeException("error"));
                            } else {
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            // msg is the inherited field, so it carries whatever message the
                            // branch in onNext last assigned.
                            listener.ongetInfoFail(msg);
                            mDisposable.dispose();
                        }
                        @Override
                        public void onComplete() {
                            // A null bean means no code-200 body was parsed, so a generic network
                            // failure is reported instead.
                            if (ptBean == null) {
                                mDisposable.dispose();
                                listener.ongetInfoFail("网络连接失败");
                                return;
                            }
                            // The parsed bean's own code is checked again; anything other than 200
                            // forwards the bean's msg as the failure.
                            if (ptBean.getCode() == 200) {
                                listener.ongetInfoSuccess(ptBean);
                            } else {
                                listener.ongetInfoFail(ptBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building or subscribing to the request are only printed, and
            // the listener is not called in that case.
            e.printStackTrace();
        }
    }
    @Override
    public void setinfo(String token, String unitName, String taxpayerIdentificationNumber, String receiveName, String receivePhone, CallBack listener) {
        try {
            // The four values are sent as a map keyed by the field names the save request expects.
            Map<String, String> params = new HashMap<String, String>();
            params.put("unitName", unitName);
            params.put("taxpayerIdentificationNumber", taxpayerIdentificationNumber);
            params.put("receiveName", receiveName);
            params.put("receivePhone", receivePhone);
            // The save request follows the same code handling as getinfo, but its results go to
            // the onsetInfo callbacks.
            httpConfig.invoice_general_put("Bearer " + token, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }
                        @Override
                        public void onNext(ResponseBody s) {
                            LogUtils.w(StringProcess.responsetoString(s));
                            JsonParser parse = new JsonParser();  //创建json解析器
                            JsonObject json = parse.parse(StringProcess.responsetoString(s)).getAsJsonObject();  //创建jsonObject对象
                            int code = json.get("code").getAsInt();
                            if (code == 200) {
                                // Only the base response is parsed here, because onComplete reads
                                // nothing but code and msg from it.
                                baseBean = gson.fromJson(StringProcess.responsetoString(s), BaseBean.class);
                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code ==1008) { //此账号请重新登录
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
                            LogUtils.w(e.getMessage());
                            listener.onsetInfoFail(msg);
                            mDisposable.dispose();
                        }
                        @Override
                        public void onComplete() {
                            // No parsed body means a generic network failure is reported.
                            if (baseBean == null) {
                                mDisposable.dispose();
                                listener.onsetInfoFail("网络连接失败");
                                return;
                            }
                            // A successful save passes no data back; the caller still has the
                            // values it sent.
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
