package com.cq.mgs.api;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * retryWhen handler: resubscribes after an error until maxRetries retries have failed, then passes
 * the last error on.
 */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private int retryCount;

    public RetryFunction(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(error -> ++retryCount <= maxRetries ? Observable.just(retryCount) : Observable.error(error));
    }
}
