/*
 * Base fragment for screens without a presenter. It keeps only the wait dialog, the BaseView
 * progress and toast methods and the activity-launch helpers, with the same lifecycle handling as
 * the MVP base fragment. onCreate builds the centered dialog and onDestroy dismisses and drops it;
 * subclasses supply initdata.
 */
package com.zalrabex.hqky.basemvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.view.BaseView;
import com.zalrabex.hqky.dialog.WaitDialog;
import com.zalrabex.hqky.tool.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public abstract class BaseFragment_noMVP extends Fragment implements BaseView {

    protected WaitDialog waitDialog;
    protected String TAG = "BaseFragment_noMVP";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is the host here because onCreate follows attachment. The dialog is centered
        // by changing the layout gravity of its window.
        waitDialog = new WaitDialog(getActivity(), R.style.WaitDialog);
        waitDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
        // The one-second interval is tied to this fragment's lifecycle. It is disposed when the
        // ON_PAUSE event is delivered, which also triggers the doOnDispose action.
        Observable.interval(1, TimeUnit.SECONDS)
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing before nulling keeps the dialog window from outliving the fragment. After
        // this, showProgress and hideProgress would throw, since they use waitDialog without a
        // check.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }


    /**
     * Subclasses implement their data loading here and choose when to invoke it.
     */
    protected abstract void initdata();

    @Override
    public void showProgress() {
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        waitDialog.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        // Long-duration toast shown through the host activity, so the fragment must be attached
        // when a message arrives.
        ToastUtils.showLong(getActivity(), msg);
    }


    /**
     * Builds an explicit intent naming toclass and starts it from the fragment; context only
     * resolves the package.
     */
    protected void intentToActivityWithoutParameter(Context context, Class toclass) {
        Intent i = new Intent();
        i.setClass(context, toclass);
        startActivity(i);
    }

    /**
     * The extra is stored under key before the target is set. The order does not matter, because
     * setClass only changes the component.
     */
    protected void intentToActivityWithStringParameter(Context context, Class toclass, String key, String value) {
        Intent i = new Intent();
        i.putExtra(key, value);
        i.setClass(context, toclass);
        startActivity(i);
    }

    protected void intentToActivityWithPParameter(Context context, Class toclass, String key, Parcelable p) {
        Intent i = new Intent();
        i.putExtra(key, p);
        i.setClass(context, toclass);
        startActivity(i);
    }

    protected void intentToActivityWithSParameter(Context context, Class toclass, String key, Serializable s) {
        Intent i = new Intent();
        i.putExtra(key, s);
        i.setClass(context, toclass);
        startActivity(i);
    }

}
