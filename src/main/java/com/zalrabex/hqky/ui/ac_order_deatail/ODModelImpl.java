/*
 * Runs the order-detail network calls: load an order, cancel it, pay for it, sh, confirm it and
 * fetch its express data. Each public method sends one request with "Bearer " plus the session on
 * the IO scheduler, and handles the reply on the Android main thread in an anonymous Observer.
 * onNext reads the JSON "code" first and maps the body into a bean field only when it is 200.
 * onComplete then inspects that field and reports to the CallBack the caller passed. The bean
 * fields are instance state shared between a request's onNext and its onComplete.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.ExpressBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.bean.OrderDBean;
import com.zalrabex.hqky.bean.PayBean;
import com.zalrabex.hqky.bean.WXPayBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ODModel on top of BaseModel, whose httpConfig, gson, msg and goMain are used here
 * without being declared in this class.
 */
public class ODModelImpl extends BaseModel implements ODModel{
    private String TAG="ODModelImpl";
    /**
     * Filled by getinfo's onNext on code 200 and read in its onComplete; it keeps the last mapped
     * order between calls.
     */
    OrderDBean orderDBean;
    /**
     * Shared by cannel, sh and finish: each maps its 200 reply here, and its onComplete reads
     * whatever this field then holds.
     */
    BaseBean baseBean;
    /**
     * Created up front, together with wxPayBean, so pay's onComplete can read both codes even
     * though one reply fills only one of them; a bean the reply does not fill keeps its earlier
     * contents.
     */
    private PayBean payBean=new PayBean();
    private WXPayBean wxPayBean=new WXPayBean();
    /**
     * Filled only by getExpress, on code 200.
     */
    ExpressBean expressBean;
    public ODModelImpl(Context context) {
        super(context);
    }

    /**
     * Loads one order by id. On success the listener gets the mapped OrderDBean with each
     * merchandise picture rewritten; a non-200 reply or a transport failure reaches ongetInfoFail
     * with a text chosen as traced below.
     */
    @Override
    public void getinfo(String session, String id, CallBack listener) {
        try {
        // The session is sent as a Bearer token. The request runs on the IO scheduler and every
        // callback below runs on the Android main thread, so the listener may touch the UI.
        httpConfig.get_orderd("Bearer "+session,id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        // Kept so that each terminal path can dispose the subscription itself.
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            JsonParser parser=new JsonParser();
                            // The code is read from a generic JsonObject first, so a non-200 body
                            // is never mapped into OrderDBean.
                            JsonObject object=parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            // Gson's get returns null for a missing field and getAsInt rejects a
                            // non-numeric one, so a reply without a numeric code makes this line
                            // throw.
                            int code=object.get("code").getAsInt();
                            if (code==200){
                                orderDBean=gson.fromJson(StringProcess.responsetoString(value),OrderDBean.class);

                            }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008) {
                                // session no longer valid: send the user back to log in
                                msg="此账号请重新登录";
                                goMain();
                                // onError is called here as a plain method, not through the
                                // stream. Its RuntimeException is neither IOException nor
                                // HttpException, so the listener gets the msg set just above: code
                                // 2003 yields the re-login text, code 500 the network text.
                                onError(new RuntimeException("error"));
                            }else {
                                msg="网络连接失败";
                                onError(new RuntimeException("error"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The stream calls this on transport errors without setting msg; the
                            // listener then gets the network text.
                            LogUtils.w(e.getMessage());
                            listener.ongetInfoFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            // Disposing here ends the subscription both for stream errors and for
                            // the direct calls from onNext.
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null means no 200 body was mapped into the field, so the network
                            // text is reported.
                            if (orderDBean==null){
                                // On this path the subscription is disposed before the listener is
                                // called; on the others it is disposed after.
                                mDisposable.dispose();
                                listener.ongetInfoFail("网络连接失败");
                            }else {
                               if (orderDBean.getCode()==200){
                                   // Each merchandise picture value is replaced in place with
                                   // OSSManger.preURL of itself before the order reaches the
                                   // listener; an empty list passes through unchanged.
                                   for (int i=0;i<orderDBean.getResult().getMerchandiseList().size();i++){
                                       String pic= OSSManger.preURL(orderDBean.getResult().getMerchandiseList().get(i).getMerchandisePic());
                                       orderDBean.getResult().getMerchandiseList().get(i).setMerchandisePic(pic);
                                   }
                                    listener.ongetInfoSuccess(orderDBean);
                                }else {
                                    // A mapped bean with another code passes its own message on.
                                    listener.ongetInfoFail(orderDBean.getMsg());
                                }
                                mDisposable.dispose();
                            }
                        }
                    });

        }catch (Exception e){
            // An exception from building or subscribing the request is only printed. The listener
            // hears nothing, so the progress the presenter showed stays up.
            e.printStackTrace();
        }

    }

    /**
     * Cancels order id with the given reason. On a 200 reply it posts MessageWarp(16) on the
     * default EventBus before telling the listener, so subscribers elsewhere learn of the change.
     */
    @Override
    public void cannel(String session, String id,String reason, CallBack listener) {
        try {
            httpConfig.cannel_orderd("Bearer "+session,id,reason).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            JsonParser parser=new JsonParser();
                            JsonObject object=parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code=object.get("code").getAsInt();
                            if (code==200){
                                baseBean=gson.fromJson(StringProcess.responsetoString(value),BaseBean.class);

                            }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008) {
                                msg="此账号请重新登录";
                                goMain();
                                // Same rule as in getinfo: the RuntimeException makes onError pass
                                // on the msg just set.
                                onError(new RuntimeException("error"));
                            }else {
                                msg="网络连接失败";
                                onError(new RuntimeException("error"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            listener.oncannelFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null means no 200 reply was mapped into baseBean.
                            if (baseBean==null){
                                mDisposable.dispose();
                                listener.oncannelFail("网络连接失败");
                            }else {
                                if (baseBean.getCode()==200){
                                    // sh and finish post this same MessageWarp(16) event on
                                    // success.
                                    EventBus.getDefault().post(new MessageWarp(16));
                                    listener.oncannelSuccess();
                                }else {
                                    listener.oncannelFail(baseBean.getMsg());
                                }
                                mDisposable.dispose();
                            }
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Requests payment data for order id. payType decides which bean the 200 reply is mapped into;
     * the listener gets both beans on success and must pick the one that matches payType.
     */
    @Override
    public void pay(String session, String id, String payType, CallBack listener) {
        try {
            httpConfig.pay_order("Bearer "+session,id,payType).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            JsonParser parser=new JsonParser();
                            JsonObject object=parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code=object.get("code").getAsInt();
                            if (code==200){
                                // pay type "1" uses PayBean, any other type the WeChat bean
                                if (payType.equals("1")){
                                    payBean=gson.fromJson(StringProcess.responsetoString(value),PayBean.class);
                                }else {
                                    wxPayBean=gson.fromJson(StringProcess.responsetoString(value),WXPayBean.class);
                                }


                            }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008) {
                                msg="此账号请重新登录";
                                goMain();
                                // As in getinfo, the msg set just before decides what onError
                                // reports.
                                onError(new RuntimeException("error"));
                            }else {
                                msg="网络连接失败";
                                onError(new RuntimeException("error"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Uses the same msg rule as getinfo: a transport error passes on
                            // the network text.
                            LogUtils.e(e.getMessage());
                            listener.onpayFail(e instanceof IOException || e instanceof HttpException ? "网络连接失败" : msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // The call fails only when neither bean holds code 200. For example,
                            // payType "1" with a 200 reply sets payBean's code to 200, so this
                            // condition is false and onpaySuccess runs.
                            if (payBean.getCode()!=200&&wxPayBean.getCode()!=200){
                                // The PayBean message is preferred when it is non-empty; otherwise
                                // the WeChat bean's message is sent as it is.
                                if (payBean.getMsg()!=null&&payBean.getMsg().length()>0){
                                    listener.onpayFail(payBean.getMsg());
                                }else {
                                    listener.onpayFail(wxPayBean.getMsg());
                                }

                            }else {
                                // Both beans are passed on. The one the reply did not fill is
                                // still the initial instance or holds data from an earlier call.
                                listener.onpaySuccess(payBean,wxPayBean);
                            }
                            mDisposable.dispose();
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the sh request for order id. Its failure texts come from onNext itself, and a 200
     * reply posts the same EventBus event as cannel.
     */
    @Override
    public void sh(String session, String id, CallBack listener) {
        try {
            httpConfig.sh_orderd("Bearer "+session,id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            JsonParser parser=new JsonParser();
                            JsonObject object=parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code=object.get("code").getAsInt();
                            if (code==200){
                                baseBean=gson.fromJson(StringProcess.responsetoString(value),BaseBean.class);
                            }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008) {
                                // Unlike getinfo, cannel and pay, sh reports failures to the
                                // listener right here. Its onError tells the listener only of a
                                // transport error.
                                listener.onshFail("此账号请重新登录");
                                goMain();
                                // A bare Throwable is neither IOException nor HttpException, so
                                // onError only logs and disposes, with no second fail call.
                                onError(new Throwable());
                            }else {
                                // Any code other than 200 and the listed ones gets a fixed failure
                                // text before onError runs.
                                listener.onshFail("获取信息超时");
                                onError(new Throwable());
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.w(e.getMessage());
                            if (e instanceof IOException || e instanceof HttpException) {
                                listener.onshFail("网络连接失败");
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null means no 200 reply reached baseBean.
                            if (baseBean==null){
                                mDisposable.dispose();
                                listener.onshFail("网络连接失败");
                            }else {
                                if (baseBean.getCode()==200){
                                    EventBus.getDefault().post(new MessageWarp(16));
                                    listener.onshSuccess();
                                }else {
                                    listener.onshFail(orderDBean.getMsg());
                                }
                                mDisposable.dispose();
                            }
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Confirms order id through confirm_orderd. On a 200 reply it posts MessageWarp(16) like
     * cannel and sh, then calls onfinishSuccess.
     */
    @Override
    public void finish(String session, String id, CallBack listener) {
        try {
            httpConfig.confirm_orderd("Bearer "+session,id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            JsonParser parser=new JsonParser();
                            JsonObject object=parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code=object.get("code").getAsInt();
                            if (code==200){
                                baseBean=gson.fromJson(StringProcess.responsetoString(value),BaseBean.class);
                            }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008) {
                                // As in sh, the failure goes to the listener before onError, which
                                // itself reports only transport errors.
                                listener.onfinishFail("此账号请重新登录");
                                goMain();
                                // The listener has already been told, so this call only disposes
                                // the subscription.
                                onError(new Throwable());
                            }else {
                                listener.onfinishFail("获取信息超时");
                                onError(new Throwable());
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            if (e instanceof IOException || e instanceof HttpException) {
                                listener.onfinishFail("网络连接失败");
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            if (baseBean.getCode()==200){
                                EventBus.getDefault().post(new MessageWarp(16));
                                listener.onfinishSuccess();
                            }else {
                                listener.onfinishFail(baseBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches express data for order id and passes the mapped ExpressBean to the listener on code
     * 200. Failures follow the same pattern as sh.
     */
    @Override
    public void getExpress(String session, String id, CallBack listener) {
        try {
            httpConfig.get_express("Bearer "+session,id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(ResponseBody value) {

                            LogUtils.w(StringProcess.responsetoString(value));
                            JsonParser parser=new JsonParser();
                            JsonObject object=parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code=object.get("code").getAsInt();
                            if (code==200){
                                expressBean=gson.fromJson(StringProcess.responsetoString(value),ExpressBean.class);
                            }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008) {
                                // As in sh, the failure goes to the listener directly, and onError
                                // reports only transport errors.
                                listener.ongetExpressFail("此账号请重新登录");
                                goMain();
                                onError(new Throwable());
                            }else {
                                listener.ongetExpressFail("获取信息超时");
                                onError(new Throwable());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            if (e instanceof IOException || e instanceof HttpException) {
                                listener.ongetExpressFail("网络连接失败");
                            }
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Success is judged from the mapped bean's own code, which comes from
                            // the same body that onNext checked.
                            if (expressBean.getCode()==200){
                                listener.ongetExpressSuccess(expressBean);
                            }else {
                                listener.ongetExpressFail(expressBean.getMsg());
                            }
                            mDisposable.dispose();
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
