// Small stand-in for rxlifecycle2's AndroidLifecycle on the androidx Lifecycle, written from its callers.
package com.trello.lifecycle2.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Emits the owner's lifecycle events, so streams can be bound to end at one of them. */
public final class AndroidLifecycle implements LifecycleProvider<Lifecycle.Event>, LifecycleEventObserver {
    private final BehaviorSubject<Lifecycle.Event> subject = BehaviorSubject.create();

    public static LifecycleProvider<Lifecycle.Event> createLifecycleProvider(LifecycleOwner owner) {
        AndroidLifecycle provider = new AndroidLifecycle();
        owner.getLifecycle().addObserver(provider);
        return provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        subject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) source.getLifecycle().removeObserver(this);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return subject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(subject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(subject, event -> {
            switch (event) {
                case ON_CREATE:
                case ON_STOP:
                    return Lifecycle.Event.ON_DESTROY;
                case ON_START:
                case ON_PAUSE:
                    return Lifecycle.Event.ON_STOP;
                case ON_RESUME:
                    return Lifecycle.Event.ON_PAUSE;
                default:
                    throw new OutsideLifecycleException("Lifecycle has ended! Last event was " + event);
            }
        });
    }
}
