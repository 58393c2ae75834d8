package com.cq.mgs.h.homepage;

import g.a.a.d.c;

final class BadgeErrorConsumer implements c<Throwable> {
    public static final BadgeErrorConsumer INSTANCE = new BadgeErrorConsumer();

    @Override
    public final void a(Throwable it) {
    }
}
