package com.cq.mgs.h.homepage;

import g.a.a.d.c;

final class UploadLogErrorConsumer implements c<Throwable> {
    public static final UploadLogErrorConsumer INSTANCE = new UploadLogErrorConsumer();

    @Override
    public final void a(Throwable it) {
    }
}
