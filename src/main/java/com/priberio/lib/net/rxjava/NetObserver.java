package com.priberio.lib.net.rxjava;

import com.priberio.lib.net.callback.NetCallback;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Hands the reply body (a ResponseBody, or a Response holding one) to the callback as text; an
 * error status or a failed read goes to onError. Keeps no state, so it can be subscribed again.
 */
public class NetObserver<T> implements Observer<T> {
    private final NetCallback mNetCallback;

    public NetObserver(NetCallback netCallback) {
        mNetCallback = netCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mNetCallback.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        ResponseBody body;
        if (t instanceof Response) {
            Response<?> response = (Response<?>) t;
            if (!response.isSuccessful()) {
                onError(new HttpException(response));
                return;
            }
            body = (ResponseBody) response.body();
        } else {
            body = (ResponseBody) t;
        }
        try {
            mNetCallback.onResponse(body.string());
        } catch (IOException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        mNetCallback.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
