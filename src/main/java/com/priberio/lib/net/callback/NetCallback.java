package com.priberio.lib.net.callback;

import io.reactivex.disposables.Disposable;

/**
 * Receives the raw reply text of an SDK request.
 */
public interface NetCallback<T> {
    void onSubscribe(Disposable d);

    void onResponse(String body);

    void onError(Throwable e);
}
