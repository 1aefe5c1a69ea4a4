/*
 * Publishes a post in two stages. Each local image is first uploaded synchronously through
 * OSSManger on the caller's thread. The text and the comma-joined uploaded names are then sent to
 * fb_tweet, with the request on an IO thread and the results on the main thread. In the response,
 * code 200 stores a parsed BaseBean for onComplete to judge, a set of account codes calls goMain,
 * and anything else fails. Failures reach the listener through onfbFail, with a message chosen by
 * each path.
 */
package com.zalrabex.hqky.ui.ac_mypublish;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.BaseBean;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.StringProcess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pubilclib.OSSManger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MyPublishModelImpl extends BaseModel implements MyPublishModel {
    private String TAG = "MyPublishModelImpl";
    /**
     * Set only when a response has code 200, and read in onComplete, where null means failure.
     */
    private BaseBean baseBean = null;

    public MyPublishModelImpl(Context context) {
        super(context);
    }

    @Override
    public void fb(String token, String content, List<String> pathList,final MyPublishModel.CallBack listener) {
        try {
            String pic = "";
            // Uploads run one at a time, in order, before any request is made. No scheduler
            // applies until the Rx chain below.
            for (int i = 0; i < pathList.size(); i++) {
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd-HH:mm:ss");
                // Builds the name as timestamp, "-", a random UUID, then the index with no
                // separator, then ".img". For index 1 this gives "<timestamp>-<uuid>1.img".
                String name = dateFormat.format(date) + "-" + UUID.randomUUID().toString() + i + ".img";
                int code = OSSManger.uploadSync(name, pathList.get(i));
                // Any non-200 upload stops the loop. The remaining images are skipped and no post
                // request is sent.
                if (code != 200) {
                    listener.onfbFail("图片上传失败");
                    return;
                }
                // Each name is added with a leading comma. Names a and b give ",a,b", which the
                // check below trims to "a,b".
                pic = pic + "," + name;
            }
            // An empty pathList leaves pic as "", so the length check skips the substring.
            if (pic.length() > 1) {
                pic = pic.substring(1);
            }

            Map map = new HashMap();
            map.put("content", content);
            map.put("pics", pic);

            // The token gets a "Bearer " prefix. Observer callbacks run on the main thread because
            // of observeOn.
            httpConfig.fb_tweet("Bearer " + token, map)
                    .subscribeOn(Schedulers.io())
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
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(StringProcess.responsetoString(value)).getAsJsonObject();
                            int code = object.get("code").getAsInt();
                            if (code == 200) {
                                baseBean = gson.fromJson(StringProcess.responsetoString(value), BaseBean.class);
                                // Returns without reporting, leaving the success decision to
                                // onComplete.
                                return;
                            } else if (code == 2000 ||
                                    code == 2001 ||
                                    code == 2002 ||
                                    code == 2003 ||
                                    code == 2004 ||
                                    code == 1008) {
                                // msg is a BaseModel field that onError later passes to the
                                // listener.
                                msg = "此账号请重新登录";
                                goMain();
                            } else {
                                msg = "网络连接失败";
                            }
                            // Calls this observer's own onError directly, so both failure branches
                            // report the msg set just above.
                            onError(new RuntimeException("error"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            listener.onfbFail(msg);
                            // Disposed after the failure is reported.
                            mDisposable.dispose();
                        }

                        @Override
                        public void onComplete() {
                            // Null here means no response with code 200 was parsed, which is
                            // reported as a connection failure.
                            if (baseBean == null) {
                                mDisposable.dispose();
                                listener.onfbFail("网络连接失败");
                                return;
                            }
                            {//表明成功获取数据
                                // Checks the bean's own code again. On success it posts
                                // MessageWarp(3) on EventBus before notifying the listener.
                                if (baseBean.getCode() == 200) {
                                    //发送更新消息
                                    EventBus.getDefault().post(new MessageWarp(3));
                                    //通知界面更新
                                    listener.onfbSuccess();
                                } else {
                                    listener.onfbFail(baseBean.getMsg());
                                }
                            }
                            mDisposable.dispose();
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown by the uploads or while building the request. Errors
            // delivered later through the observer are handled there instead.
            e.printStackTrace();
            listener.onfbFail("网络连接失败");
        }
    }
}
