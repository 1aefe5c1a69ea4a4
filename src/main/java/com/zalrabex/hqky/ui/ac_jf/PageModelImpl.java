/*
 * Fetches points history one page at a time over HTTP with RxJava: the request runs on the io
 * scheduler and its answer is handled on the Android main thread. onNext checks the JSON code and
 * keeps the parsed JFBean in a field. onComplete hands that bean to the callback and advances the
 * page number, and failures report msg through ontip. The page number and the last bean persist
 * across calls, so successive successful calls walk pages 1, 2, 3 and so on.
 */
package com.zalrabex.hqky.ui.ac_jf;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.JFBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pubilclib.SharedPreferencesManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class PageModelImpl extends BaseModel implements PageModel
{

    /**
     * This is the page number sent to the server, starting at 1, and it changes only when
     * onComplete delivers a bean.
     */
    private int current = 1;
    /**
     * The page size is sent as text along with the page number, so the first call asks for current
     * "1" and size "10".
     */
    private int size =  10;
    /**
     * Holds the last page parsed from a code-200 response, and stays null until the first one.
     */
    private JFBean jfBean=null;
    public PageModelImpl(Context context)
    {
        super(context);
    }
    @Override
    public void getData( CallBack callBack)
    {
        try
        {
            // The stored token is prefixed with "Bearer ". httpConfig, gson and msg are not
            // declared in this class.
            httpConfig.get_points_history("Bearer "+ SharedPreferencesManger.getToken(),current+"",size+"")
                    .subscribeOn(Schedulers.io())//在io线程中请求网络
                    .observeOn(AndroidSchedulers.mainThread())//转到UI线程获取数据
                    .subscribe(new Observer<ResponseBody>()
                    {
                        private Disposable mDisposable;
                        @Override
                        public void onSubscribe(Disposable d)
                        {
                            this.mDisposable = d;
                        }
                        @Override
                        public void onComplete()
                        {
                            // If no bean has ever been parsed, completion delivers nothing and the
                            // page number stays the same.
                            if(jfBean==null){
                                mDisposable.dispose();
                            }else{
                                callBack.ongetData(jfBean);
                                // The page advances only after a delivery, so after the first
                                // success current is 2.
                                current=current+1;
                                mDisposable.dispose();
                            }

                        }
                        @Override
                        public void onError(Throwable e)
                        {
                            // Reports the current msg, which onNext sets to the network-failure
                            // text before calling here itself.
                            callBack.ontip(msg);
                            mDisposable.dispose();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody)
                        {
                            try
                            {
                                LogUtils.w(StringProcess.responsetoString(responseBody));
                                JsonParser parser = new JsonParser();  //创建JSON解析器
                                JsonElement element = parser.parse(StringProcess.responsetoString(responseBody));  //创建JsonElement
                                JsonObject jsonObj = element.getAsJsonObject();  //把JsonElement转换成JsonObject
                                // A missing or non-numeric code throws and lands in the catch
                                // below, which reports the same failure text as a non-200 code.
                                int code=jsonObj.get("code").getAsInt();
                                if (code == 200)
                                {
                                    jfBean=gson.fromJson(StringProcess.responsetoString(responseBody),JFBean.class);
                                }
                                else
                                {
                                    msg = "网络连接失败";
                                    // onError is called directly, so the failure is reported from
                                    // inside onNext, and the exception passed is never read.
                                    onError(new RuntimeException("error"));
                                }
                            }
                            catch (Exception e)
                            {
                                msg = "网络连接失败";
                                onError(new RuntimeException("error"));
                            }

                        }
                    });


        }
        catch (Exception e)
        {

            // Only exceptions thrown while building or subscribing to the request land here, while
            // failures during the request go to onError.
            e.printStackTrace();
        }


    }


}
