/*
 * Base class for screens without a presenter. onCreate builds a centered wait dialog and registers
 * with Umeng push and EventBus, onDestroy dismisses the dialog and unregisters, and onResume and
 * onPause report page statistics in pairs. Through BaseView, subclasses get toast and progress
 * helpers, plus intent helpers that start another activity with no extra or with one String,
 * Parcelable or Serializable extra.
 */
package com.zalrabex.hqky.basemvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.bean.MessageAllWarp;
import com.zalrabex.hqky.dialog.WaitDialog;
import com.zalrabex.hqky.tool.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP 模式的核心理念是 Presenter 充当 Model 与 View 之间的桥梁，在解耦 M 和 V 的同时，又能使他们进行交互
 * 我们使用普通Activity就好 不需要用mvp结构
 */
public abstract class BaseActivity_noMVP extends AppCompatActivity implements BaseView {
    protected String TAG = "BaseActivity_noMVP";
    protected Context mContext;
    protected WaitDialog waitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialog = new WaitDialog(this,R.style.WaitDialog);
        // Setting gravity on the window attributes before the dialog is first shown centers it on
        // screen.
        waitDialog.getWindow().getAttributes().gravity= Gravity.CENTER;
        mContext = this;
        /* 友盟消息注册 */
        PushAgent.getInstance(this).onAppStart();
        LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
        // EventBus throws if a registered class has no @Subscribe method, so onGetMessage must
        // stay even while empty.
        EventBus.getDefault().register(this);
        // Bound to ON_DESTROY through the provider above, so the once-a-second subscription is
        // disposed with the activity.
        Observable.interval(1,TimeUnit.SECONDS)
            .doOnDispose(new Action() {
                @Override
                public void run() throws Exception {
                }
            })
            .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                }
            });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        // Matches register in onCreate, so the bus holds no reference to this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    //友盟
    @Override
    protected void onResume() {
        // Umeng page statistics need onResume and onPause to be called in pairs for each activity.
        super.onResume();
        /**
         * 页面统计
         *
         */
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 页面统计
         *
         */
        MobclickAgent.onPause(this);
    }


    @Override
    public void showProgress() {
        // waitDialog exists only from onCreate until onDestroy, so show progress only within that
        // span.
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check lets hideProgress run even after onDestroy has released the dialog.
        if (waitDialog!=null){
            waitDialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showLong(this,msg);
    }

    /**
     * Runs on the main thread regardless of the posting thread. Subclasses override it to handle
     * MessageAllWarp events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageAllWarp message) {
        //处理message
    }

    protected abstract void initdata();


    /**
     * 跳转无参数activity
     * @param mContext  上下文
     * @param mclass  Intent跳转activity名
     */
    protected void intentToActivityWithoutParameter(Context mContext,Class mclass){
        Intent intent = new Intent();
        intent.setClass(mContext,mclass);
        startActivity(intent);
    }


    /**
     * 跳转有String参数activity
     * @param mContext 上下文
     * @param mclass  Intent跳转activity名
     * @param key  参数键
     * @param mString
     */
    protected void intentToActivityWithStringParameter(Context mContext,Class mclass,String key,String mString){
        Intent intent = new Intent();
        // The target reads this with getStringExtra(key), which yields null if the key is absent.
        intent.putExtra(key,mString);
        intent.setClass(mContext,mclass);
        startActivity(intent);
    }

    /**
     * 跳转有Parcelable参数activity
     * @param mContext  上下文
     * @param mclass  Intent跳转activity名
     * @param key  参数键
     * @param parcelable
     */
    protected void intentToActivityWithPParameter(Context mContext, Class mclass, String key, Parcelable parcelable){
        Intent intent = new Intent();
        // Read back in the target with getParcelableExtra(key); the Serializable variant below
        // uses getSerializableExtra.
        intent.putExtra(key,parcelable);
        intent.setClass(mContext,mclass);
        startActivity(intent);
    }

    /**
     * 跳转有Serializable参数activity
     * @param mContext  上下文
     * @param mclass  Intent跳转activity名
     * @param key  参数键
     * @param serializable
     */
    protected void intentToActivityWithSParameter(Context mContext, Class mclass, String key, Serializable serializable){
        Intent intent = new Intent();
        intent.putExtra(key,serializable);
        intent.setClass(mContext,mclass);
        startActivity(intent);
    }
}
