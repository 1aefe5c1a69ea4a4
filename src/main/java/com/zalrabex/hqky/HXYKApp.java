/*
 * Application entry point that configures process-wide libraries once in onCreate, before any
 * activity runs: Glide's view tag, logging, shared preferences, the authorization SDK, screen
 * adaptation, and Umeng analytics and push. Push registration is asynchronous. Its success
 * callback stores the device token through SharedPreferencesManger, so that manager must be
 * initialized earlier in the same method.
 */
package com.zalrabex.hqky;

import android.app.Application;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.request.target.ViewTarget;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.pubilclib.SharedPreferencesManger;
import com.priberio.decode.authorization.SDKManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;

public class HXYKApp extends Application {
    public static final String TAG = "HXYKApp";

    @Override
    public void onCreate() {
        super.onCreate();
        // Glide keeps its request in a view tag. Giving it its own tag id leaves setTag(Object)
        // free for app code, and the id must be set before any Glide load.
        ViewTarget.setTagId(R.id.tag_glide);
        // Logging is switched off entirely here, so the prefix and level matter only if
        // configAllowLog is turned on.
        LogUtils.getLogConfig().configAllowLog(false)//配置日志是否输出
                .configTagPrefix(TAG)
                .configShowBorders(false)
                .configLevel(1);
        // 传入内容的context
        SharedPreferencesManger.init(getApplicationContext());
        SDKManager.getInstance().initialize(this);
        AutoSize.initCompatMultiProcess(this);
        // The picture-selector screens belong to a library, so each one is adapted by width
        // against a 400dp design size.
        AutoSizeConfig.getInstance().getExternalAdaptManager()//为第三方库的页面设置适配参数
                .addExternalAdaptInfoOfActivity(PictureSelectorActivity.class, new ExternalAdaptInfo(true, 400))
                .addExternalAdaptInfoOfActivity(PicturePreviewActivity.class, new ExternalAdaptInfo(true, 400))
                .addExternalAdaptInfoOfActivity(PictureExternalPreviewActivity.class, new ExternalAdaptInfo(true, 400));
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不能为空
         * 参数2:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数3:Push推送业务的secret
         */
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "UMENG_PUSH_SECRET_PLACEHOLDER");
        /* 友盟消息注册 */
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e(TAG, "deviceToken:" + deviceToken);
                SharedPreferencesManger.setYMToken(deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
