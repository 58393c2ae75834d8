package com.cq.mgs.h.homepage;

import g.a.a.d.c;

final class CartCountErrorConsumer implements c<Throwable> {
    public static final CartCountErrorConsumer INSTANCE = new CartCountErrorConsumer();

    @Override
    public final void a(Throwable it) {
    }
}
