/*
 * Sends the password change request and turns the reply into one CallBack call. mpw builds the
 * form map, runs the request on an io thread and observes the result on the main thread. onNext
 * reads the reply's code and stores a parsed MPWBean only for code 200. For other codes it puts a
 * message in the inherited msg field and calls onError. onComplete then reports from the stored
 * bean.
 */
package com.zalrabex.hqky.ui.ac_modifypassword;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.MPWBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ModifyPWModelImpl extends BaseModel implements ModifyPWModel {
    private String TAG = "ModifyPWModelImpl";
    /**
     * Kept on the model instance and checked in onComplete; a null value there means no code-200
     * reply was parsed.
     */
    private MPWBean baseBean = null;

    public ModifyPWModelImpl(Context context) {
        super(context);
    }

    @Override
    public void mpw(String authorization, String oldPw, String newPw, CallBack callBack) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("oldPassword", oldPw);
            map.put("newPassword", newPw);
            // rePassword reuses newPw because the activity has already required the two entries to
            // match.
            map.put("rePassword", newPw);
            // The token is sent with a "Bearer " prefix. Observing on the main thread lets the
            // callbacks touch the views directly.
            httpConfig.mpw("Bearer "+authorization, map).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<ResponseBody>() {

                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.w(StringProcess.responsetoString(responseBody));
                            // Only the code field is read at this point. For example, a reply with
                            // code 2001 takes the second branch without building a bean.
                            int code = new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();

                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(responseBody), MPWBean.class);
                            } else if (code == 2000||code == 2001||code == 2002 || code == 2003||code == 2004|| code == 1008) {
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
                            // Reports whatever msg holds at this moment, whether set by onNext or
                            // left over from the base model.
                            callBack.onmpwFail(msg);

                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // A null bean means the stream ended without a code-200 reply, so a
                            // generic failure message is reported.
                            if (baseBean == null){
                                mDisposable.dispose();
                                callBack.onmpwFail("网络连接失败");
                                return;
                            }
                            if (baseBean.getCode() == 200) {
                                callBack.onmpwSuccess();

                            } else {
                                callBack.onmpwFail(baseBean.getMsg());
                            }

                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
