package com.zalrabex.hqky.ui.ac_set;

import android.content.Context;

import com.zalrabex.hqky.basemvp.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs out: the server is told to forget the token, then the stored login is cleared and the main
 * screen opens, whatever the server answered.
 */
public class SetModel extends BaseModel {

    public SetModel(Context context) {
        super(context);
    }

    public void exitLogin(String token, Runnable done) {
        httpConfig.exitLogin("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    goMain();
                    done.run();
                })
                .subscribe(body -> { }, e -> { });
    }
}
