/*
 * Loads the shopping-cart merchandise list and hands it to a ShopCarModel.CallBack. It sends the
 * token with a "Bearer " prefix through the inherited httpConfig, runs the request on the io
 * scheduler and delivers the callbacks on the Android main thread. onNext reads the response code:
 * a 200 body is mapped into the shopCarBean field, and any other code sets the inherited msg and
 * goes through onError. The result is not reported from onNext; onComplete later reads
 * shopCarBean, rewrites each picture URL and calls ongetMerSuccess, or reports a failure when no
 * bean was stored.
 */
package com.zalrabex.hqky.ui.ac_main.fr_shopcar;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.ShopCarBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ShopCarModelImpl extends BaseModel implements ShopCarModel{

    private String TAG="ShopCarModelImpl";
    /**
     * Shared between the two callbacks: onNext assigns it only for a 200 response, and onComplete
     * reads it to choose between success and failure.
     */
    private ShopCarBean shopCarBean=null;


    public ShopCarModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getMer(String token, ShopCarModel.CallBack listener) {
        try {
            // Because observeOn is the main thread, every listener call below happens on the UI
            // thread, so the presenter can update views directly.
            httpConfig.get_merchandise("Bearer "+token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                private Disposable mDisposable;

                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable=d;
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    LogUtils.w(StringProcess.responsetoString(responseBody));
                    // The body is first parsed as a plain JSON object only to read "code"; the
                    // full ShopCarBean mapping below runs just for 200, so error payloads are
                    // never mapped into the bean.
                    int code=new JsonParser().parse(StringProcess.responsetoString(responseBody)).getAsJsonObject().get("code").getAsInt();
                    if (code==200){
                        shopCarBean=gson.fromJson(StringProcess.responsetoString(responseBody),ShopCarBean.class);
                        return;
                    }else if (code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                        // these codes mean the session is no longer valid
                        msg="此账号请重新登录";
                        goLogin();
                    }else {
                        msg="网络连接失败";
                    }
                    // Every non-200 code ends here, for example 2003 after goLogin or 500 from the
                    // else branch; calling onError directly passes the msg set above to the
                    // listener and disposes the subscription.
                    onError(new RuntimeException("error"));
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.w(e.getMessage());
                    listener.ongetMerFail(msg);
                    mDisposable.dispose();
                }

                @Override
                public void onComplete() {
                    // Still null when no 200 body was stored before completion, so a fixed failure
                    // message is sent instead of a bean.
                    if (shopCarBean==null){
                        mDisposable.dispose();
                        listener.ongetMerFail("网络连接失败");
                        return;
                    }
                    if (shopCarBean.getCode()==200){
                        // Each item's pic is replaced in place with the result of OSSManger.preURL
                        // before the bean is passed on, so the view only ever receives the
                        // processed URLs.
                        for (int i=0;i<shopCarBean.getResult().size();i++){
                            String url=OSSManger.preURL(shopCarBean.getResult().get(i).getPic());
                            shopCarBean.getResult().get(i).setPic(url);

                        }
                        listener.ongetMerSuccess(shopCarBean);
                    }else {
                        listener.ongetMerFail(shopCarBean.getMsg());
                    }
                    mDisposable.dispose();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
