/*
 * Implements UserModel with RxJava network calls and checks each JSON reply by its "code" field
 * before turning it into a bean. getUserInfo fetches the profile on an io thread. Then, on the
 * main thread, it copies the profile fields into SharedPreferencesManger and reports to the
 * CallBack. setAva first uploads the image file through OSSManger synchronously, then sends the
 * server the uploaded key. In both flows onNext only parses and stores a bean, or sets msg and
 * routes to onError, while onComplete decides success from the stored bean and disposes the
 * subscription.
 */
package com.zalrabex.hqky.ui.ac_main.fr_user;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.UserDeatailInfoBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;
import com.pubilclib.SharedPreferencesManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UserModelImpl extends BaseModel implements UserModel {

    private String TAG = "UserModelImpl";
    /**
     * Set in onNext only for a code 200 reply; onComplete treats null here as a failed request.
     */
    private UserDeatailInfoBean userDeatailInfoBean = null;
    /**
     * Plays the same role for setAva as userDeatailInfoBean does for getUserInfo: it is set only
     * on a code 200 reply and read in onComplete.
     */
    private BaseBean baseBean = null;

    public UserModelImpl(Context mContext) {
        super(mContext);
    }


    @Override
    public void getUserInfo(String token, UserModel.CallBack listener) {
        try {
            // The token is sent as a Bearer authorization value. The request runs on the io
            // scheduler and the callbacks below run on the Android main thread, so listener
            // methods may touch views.
            httpConfig.getUserInfo("Bearer " + token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.mDisposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            // The code is read from the raw JSON before full deserialization, so
                            // only a code 200 reply is ever mapped onto UserDeatailInfoBean.
                            int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();

                            if (code == 200) {
                                userDeatailInfoBean = gson.fromJson(StringProcess.responsetoString(value), UserDeatailInfoBean.class);

                            } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                // Codes 2000 to 2004 and 1008 mean the account must log in again:
                                // goLogin() is called and the failure goes through onError with
                                // this message. For example, a reply with code 2003 reaches the
                                // listener as ongetUserInfoFail("此账号请重新登录").
                                msg = "此账号请重新登录";
                                goLogin();
                                // onError is called directly rather than thrown, so the listener
                                // gets the msg set just above; the RuntimeException's own message
                                // is only logged.
                                onError(new RuntimeException("error"));

                            } else {
                                // Any other code, for example 500, reports the generic network
                                // failure message.
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            // Reports msg as set by onNext; the Throwable itself is only logged.
                            listener.ongetUserInfoFail(msg);
                            mDisposable.dispose();

                        }

                        @Override
                        public void onComplete() {

                            // Null means no code 200 reply was parsed, for example when the stream
                            // completes without a value, so the generic network failure is
                            // reported.
                            if (userDeatailInfoBean == null) {
                                mDisposable.dispose();
                                listener.ongetUserInfoFail("网络连接失败");
                            } else {
                                if (userDeatailInfoBean.getCode() == 200) {
                                    SharedPreferencesManger.setUID(userDeatailInfoBean.getResult().getId());
                                    SharedPreferencesManger.setIsMain(userDeatailInfoBean.getResult().isIsMain());
                                    SharedPreferencesManger.setName(userDeatailInfoBean.getResult().getName());
                                    SharedPreferencesManger.setPhone(userDeatailInfoBean.getResult().getPhone());
                                    // The portrait is stored after passing through
                                    // OSSManger.preURL, not as the raw value from the reply.
                                    SharedPreferencesManger.setPortrait(OSSManger.preURL(userDeatailInfoBean.getResult().getPortrait()));
                                    SharedPreferencesManger.setType(userDeatailInfoBean.getResult().getType());
                                    // When the account type differs from the stored home type, the
                                    // home type is updated and MessageWarp(8) is posted on the
                                    // default EventBus; an unchanged type posts nothing.
                                    if (userDeatailInfoBean.getResult().getType() != SharedPreferencesManger.getHomeType()) {
                                        SharedPreferencesManger.setHomeType(userDeatailInfoBean.getResult().getType());
                                        EventBus.getDefault().post(new MessageWarp(8));
                                    }
                                    SharedPreferencesManger.setUnitName(userDeatailInfoBean.getResult().getUnitName());
                                    SharedPreferencesManger.setUnitAddress(userDeatailInfoBean.getResult().getUnitAddress());
                                    SharedPreferencesManger.setUscc(userDeatailInfoBean.getResult().getUscc());

                                    listener.ongetUserInfoSuccess(userDeatailInfoBean);
                                } else {
                                    // Reached only if the parsed bean carries a code other than
                                    // 200, in which case the server's msg is passed on.
                                    listener.ongetUserInfoFail(userDeatailInfoBean.getMsg());
                                }

                                mDisposable.dispose();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions raised while building or subscribing the chain; errors during the
            // request itself go to onError instead.
            e.printStackTrace();
        }
    }

    @Override
    public void setAva(String token, String uid, String filepath, CallBack listener) {

        // The upload runs synchronously on the calling thread, before any network call, under the
        // key uid + "-ava". With uid "42" the key is "42-ava", and that same key is sent to mava
        // afterwards.
        int code = OSSManger.uploadSync(uid + "-ava", filepath);

        // A result of -2 is reported as a file path error and any other non-200 result as a failed
        // upload; only 200 goes on to the server call.
        if (code == -2) {
            listener.onsetAvaFail("文件路径错误");
        } else if (code != 200) {
            listener.onsetAvaFail("头像上传失败");
        } else {
            try {
                // Sends the uploaded key to the server, authorised with the Bearer token, on the
                // same io and main-thread schedulers as getUserInfo.
                httpConfig.mava("Bearer " + token, uid + "-ava")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {

                            private Disposable mDisposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                this.mDisposable = d;
                            }

                            @Override
                            public void onNext(ResponseBody value) {

                                LogUtils.w(StringProcess.responsetoString(value));
                                // As in getUserInfo, only a code 200 reply is deserialized, here
                                // into BaseBean. Login codes call goLogin(), and every other code
                                // reports the network failure.
                                int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();

                                if (code == 200) {
                                    baseBean = gson.fromJson(StringProcess.responsetoString(value), BaseBean.class);

                                } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004 || code == 1008) {
                                    msg = "此账号请重新登录";
                                    goLogin();
                                    onError(new RuntimeException("error"));

                                } else {
                                    msg = "网络连接失败";
                                    onError(new RuntimeException("error"));
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.w(e.getMessage());
                                listener.onsetAvaFail(msg);
                                mDisposable.dispose();

                            }

                            @Override
                            public void onComplete() {

                                // Null means no code 200 reply was parsed, so the generic network
                                // failure is reported.
                                if (baseBean == null) {
                                    mDisposable.dispose();
                                    listener.onsetAvaFail("网络连接失败");
                                } else {
                                    if (baseBean.getCode() == 200) {
                                        // On success MessageWarp(1) is posted on the default
                                        // EventBus before the listener is told.
                                        EventBus.getDefault().post(new MessageWarp(1));
                                        listener.onsetAvaSuccess();
                                    } else {
                                        listener.onsetAvaFail(baseBean.getMsg());
                                    }
                                    mDisposable.dispose();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
