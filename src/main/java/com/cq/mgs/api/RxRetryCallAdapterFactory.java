package com.cq.mgs.api;

import g.a.a.a.b;
import g.a.a.a.c;
import g.a.a.a.d_2;
import g.a.a.a.i_2;

import j.e_2;
import j.u;
import j.z.a.h_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Factory that takes the adapter produced by rxAdapterFactory and wraps it in RetryCallAdapter, so
 * matching calls get the scheduling and retry set up below.
 */
public class RxRetryCallAdapterFactory extends e_2.a {
    private h_2 rxAdapterFactory = h_2.d(g.a.a.h.a.c());

    public static RxRetryCallAdapterFactory create() {
        return new RxRetryCallAdapterFactory();
    }

    @Override
    public e_2<?, ?> a(Type returnType, Annotation[] annotations,  u retrofit) {
        e_2 wrappedCallAdapter = rxAdapterFactory.a(returnType, annotations, retrofit);
        // A null wrapped adapter means this factory declines returnType, so null is passed on
        // unchanged.
        if (wrappedCallAdapter == null)
            return null;
        Class rawType = e_2.a.c(returnType);
        boolean isB = rawType == b.class;
        boolean isC = rawType == c.class;
        boolean isI = rawType == i_2.class;
        boolean isD = rawType == d_2.class;
        return new RetryCallAdapter<>(wrappedCallAdapter, isB, isC, isD, isI);
    }

    /**
     * Keeps the wrapped adapter's response type. It adds thread switching and RetryFunction around
     * whatever the wrapped adapter returns.
     */
    private static class RetryCallAdapter<R> implements e_2<R, g.a.a.a.e_2> {
        private e_2 wrappedAdapter;

        RetryCallAdapter(e_2 wrappedAdapter, boolean isB, boolean isC, boolean isD, boolean isI) {
            this.wrappedAdapter = wrappedAdapter;
        }

        @Override
        public Type a() {
            // The response type is taken unchanged from the wrapped adapter.
            return wrappedAdapter.a();
        }

        @Override
        public g.a.a.a.e_2<?> b(j.d_2<R> call) {
            String isRetry = call.request().header("retryOnFailure");
            if (isRetry != null) {
                Boolean.parseBoolean(isRetry);
            }
            // Subscribe on the io scheduler, observe on the main thread, retry up to 3 times
            return ((g.a.a.a.e_2) wrappedAdapter.b(call)).z(g.a.a.h.a.c())
                    .s(g.a.a.h.a.b(com.blankj.utilcode.util.j_2::a)).i(new g.a.a.d.c<Object>() {
                    @Override
                    public void a(Object entityDataEntity) throws Exception {

                    }
                }).u(new RetryFunction(3));
        }
    }
}
