/*
 * Application base class that keeps a static reference to itself from onCreate. During
 * attachBaseContext it installs MultiDex, sends unhandled RxJava errors to LogUtil, and calls
 * ImageUtils cleanData with the base context.
 */
package com.priberio.lib.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.priberio.decode.utils.ImageUtils;
import com.priberio.lib.utils.log.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * description: BaseApplication基类
 */
public class LibBaseApplication extends Application {

    private static LibBaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Returns null until onCreate has run, including while attachBaseContext is still running.
     */
    public static LibBaseApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed first in attachBaseContext, before the later lines load classes that may sit
        // in secondary dex files.
        MultiDex.install(this);
        //吃掉所有 RxJava 未处理的异常,只记录日志
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.e("onRxJavaErrorHandler", "" + throwable);
            }
        });
        // Receives base because this runs before onCreate, when getInstance still returns null.
        ImageUtils.getInstance().cleanData(base);
    }
}
