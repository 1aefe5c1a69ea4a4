/*
 * Sends the logout request on an IO thread, with the token sent as a Bearer header, and handles
 * its end on the main thread. The response body is ignored, and both an error and completion lead
 * to goMain and then the caller's Runnable.
 */
package com.zalrabex.hqky.ui.ac_set;

import android.content.Context;

import com.zalrabex.hqky.basemvp.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Logs out: the server is told to forget the token, then the stored login is cleared and the main
 * screen opens, whatever the server answered.
 */
public class SetModel extends BaseModel {

    public SetModel(Context context) {
        super(context);
    }

    public void exitLogin(String token, final Runnable done) {
        httpConfig.exitLogin("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loggedOut(done);
                    }

                    @Override
                    public void onComplete() {
                        loggedOut(done);
                    }
                });
    }

    /**
     * Shared end of both outcomes: goMain runs before done, so in SetActivity the progress is
     * hidden and the screen finished only after goMain returns.
     */
    private void loggedOut(Runnable done) {
        goMain();
        done.run();
    }
}
