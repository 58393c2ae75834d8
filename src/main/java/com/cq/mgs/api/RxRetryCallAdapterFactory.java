/*
 * Decorates Retrofit's RxJava3 call adapters so that network streams come back already scheduled
 * and retrying. get asks the stock factory for an adapter and, when one exists, wraps it in
 * RetryCallAdapter. adapt then treats the stock result as an Observable, subscribes it on io,
 * observes it on the UI thread and resubscribes after errors through RetryFunction. NetworkManager
 * registers the factory when it builds its Retrofit client.
 */
package com.cq.mgs.api;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class RxRetryCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Builds the stock RxJava3 adapters with calls subscribed on the io scheduler; this factory
     * only decorates what they return.
     */
    private RxJava3CallAdapterFactory rxAdapterFactory = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());

    public static RxRetryCallAdapterFactory create() {
        return new RxRetryCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,  Retrofit retrofit) {
        CallAdapter wrappedCallAdapter = rxAdapterFactory.get(returnType, annotations, retrofit);
        // Returning null tells Retrofit this factory cannot handle the return type, so Retrofit
        // moves on to the other registered factories.
        if (wrappedCallAdapter == null)
            return null;
        Class rawType = CallAdapter.Factory.getRawType(returnType);
        boolean isB = rawType == Completable.class;
        boolean isC = rawType == Flowable.class;
        boolean isI = rawType == Single.class;
        boolean isD = rawType == Maybe.class;
        return new RetryCallAdapter<>(wrappedCallAdapter, isB, isC, isD, isI);
    }

    private static class RetryCallAdapter<R> implements CallAdapter<R, Observable> {
        private CallAdapter wrappedAdapter;

        RetryCallAdapter(CallAdapter wrappedAdapter, boolean isB, boolean isC, boolean isD, boolean isI) {
            this.wrappedAdapter = wrappedAdapter;
        }

        @Override
        public Type responseType() {
            // Reports the delegate's body type, so the Gson converter parses the payload inside
            // the stream, such as DataEntity<T> for Observable<DataEntity<T>>.
            return wrappedAdapter.responseType();
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            String isRetry = call.request().header("retryOnFailure");
            if (isRetry != null) {
                Boolean.parseBoolean(isRetry);
            }
            // Subscribe on the io scheduler, observe on the main thread, retry up to 3 times
            return ((Observable) wrappedAdapter.adapt(call)).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from(ThreadUtils::runOnUiThread)).doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object entityDataEntity) throws Exception {

                    }
                }).retryWhen(new RetryFunction(3));
        }
    }
}
