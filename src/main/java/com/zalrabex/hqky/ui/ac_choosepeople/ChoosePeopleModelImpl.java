/*
 * Loads the users tied to an hid and saves a chosen subset of them, each with one HTTP call from
 * httpConfig run as an RxJava Observable. Both calls take the same path. onNext reads the
 * response's code and keeps the parsed bean on 200; any other code sets msg and sends the observer
 * into its own onError. onComplete then turns the kept bean into the callBack's success or
 * failure. The beans sit in instance fields shared between onNext and onComplete, and each
 * callback that ends the call disposes the subscription.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.UserInfoBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class ChoosePeopleModelImpl extends BaseModel implements ChoosePeopleModel {
    private String TAG = "ChoosePeopleModelImpl";
    /**
     * Set only when getList's onNext sees code 200, and read by onComplete; null there means no
     * 200 body was parsed.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Same role as userInfoBean, for save's response.
     */
    private BaseBean baseBean = null;
    public ChoosePeopleModelImpl(Context mContext) {
        super(mContext);
    }

    /**
     * Fetches the user list for hid and reports it through callBack.ongetListSuccess or
     * ongetListFail.
     */
    @Override
    public void getList(String token, String hid, final CallBack callBack) {
        Observable<ResponseBody> api = null;
        try {
            api = httpConfig.sq_device_user("Bearer " + token, hid);
            // The request runs on the io scheduler, and its callbacks are delivered on the Android
            // main thread so that callBack can touch views.
            api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                private Disposable mDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that onError and onComplete can dispose the subscription when they
                    // finish.
                    this.mDisposable = d;
                }

                @Override
                public void onNext(ResponseBody value) {
                    LogUtils.w(StringProcess.responsetoString(value));
                    int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();
                    // On 200 the whole body becomes the bean and the method returns, so success is
                    // reported only later from onComplete.
                    if (code == 200) {
                        userInfoBean = gson.fromJson(StringProcess.responsetoString(value),UserInfoBean.class);
                        return;
                    } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004||code==1008) {
                        msg =  "此账号请重新登录";
                        goMain();
                    } else {
                        msg =  "网络连接失败";
                    }
                    // Calls this observer's own onError, so the msg chosen above reaches
                    // callBack.ongetListFail.
                    onError(new RuntimeException("error"));
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                    callBack.ongetListFail(msg);
                    mDisposable.dispose();
                }

                @Override
                public void onComplete() {
                    // No bean kept means no 200 response arrived, so a fixed failure text is
                    // reported instead of msg.
                    if (userInfoBean == null) {
                        mDisposable.dispose();
                        callBack.ongetListFail("网络连接失败");
                        return;
                    } else {
                        if (userInfoBean.getCode() == 200) {
                            // Each user's portrait is replaced in place by OSSManger.preURL's
                            // result before the bean is handed over; with 3 users, 3 portraits are
                            // rewritten.
                            for (int i = 0;i<userInfoBean.getResult().size();i++){
                                String url = OSSManger.preURL(userInfoBean.getResult().get(i).getPortrait());
                                userInfoBean.getResult().get(i).setPortrait(url);
                            }
                            callBack.ongetListSuccess(userInfoBean);
                        } else {
                            callBack.ongetListFail(userInfoBean.getMsg());
                        }
                    }
                    mDisposable.dispose();
                }
            });
        } catch (Exception e) {
            // An exception while building or subscribing is only printed, so callBack gets neither
            // success nor failure.
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen user ids for hid and reports through onsaveSuccess or onsaveFail.
     */
    @Override
    public void save(String token, String hid, List<String> userList, final CallBack callBack) {
        Observable<ResponseBody> api = null;
        try {
            // Joins the ids with commas. For ["a","b"] the loop builds ",a" and then ",a,b", and
            // substring(1) drops the leading comma to give "a,b". An empty list leaves "".
            String uid = "";
            for (int i = 0; i<userList.size(); i++){
                uid = uid + ","+userList.get(i);
            }
            if (uid.length()>0){
                uid = uid.substring(1);
            }
            LogUtils.w(uid);
            api = httpConfig.sq_device("Bearer " + token, hid,uid);
            api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                private Disposable mDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    this.mDisposable = d;
                }

                @Override
                public void onNext(ResponseBody value) {
                    LogUtils.w(StringProcess.responsetoString(value));
                    int code = new JsonParser().parse(StringProcess.responsetoString(value)).getAsJsonObject().get("code").getAsInt();
                    // Same code handling as getList: 200 keeps a BaseBean, and any other code sets
                    // msg and goes to onError.
                    if (code == 200) {
                        baseBean = gson.fromJson(StringProcess.responsetoString(value),BaseBean.class);
                        return;
                    } else if (code == 2000 || code == 2001 || code == 2002 || code == 2003 || code == 2004||code==1008) {
                        msg =  "此账号请重新登录";
                        goMain();
                    } else {
                        msg =  "网络连接失败";
                    }
                    onError(new RuntimeException("error"));
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                    callBack.onsaveFail(msg);
                    mDisposable.dispose();
                }

                @Override
                public void onComplete() {
                    // A null bean gives the fixed failure text. Otherwise the bean's own code
                    // decides between success and its msg.
                    if (baseBean == null) {
                        mDisposable.dispose();
                        callBack.onsaveFail("网络连接失败");
                        return;
                    } else {
                        if (baseBean.getCode() == 200) {
                            callBack.onsaveSuccess();
                        } else {
                            callBack.onsaveFail(baseBean.getMsg());
                        }
                    }
                    mDisposable.dispose();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
