/*
 * A process-wide event bus on RxJava 1, created lazily with double-checked locking on a volatile
 * field so that only one instance is built. The PublishSubject is wrapped in a SerializedSubject,
 * so post may be called from several threads while subscribers still receive events one at a time.
 */
package com.wu.jxzn.rxjava;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app-wide event bus: post hands an event to every current subscriber of toObserverable.
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the events posted after it
     * subscribes.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
