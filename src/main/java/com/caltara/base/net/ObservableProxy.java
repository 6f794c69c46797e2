package com.caltara.base.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers its callbacks on it.
 */
public class ObservableProxy {

    public static <T> Observable<T> createProxy(Observable<T> source) {
        // subscribeOn runs the request on the io scheduler, and observeOn delivers every callback
        // on the main thread.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
