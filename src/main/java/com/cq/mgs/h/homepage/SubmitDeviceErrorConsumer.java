package com.cq.mgs.h.homepage;

import g.a.a.d.c;

final class SubmitDeviceErrorConsumer implements c<Throwable> {
   public static final SubmitDeviceErrorConsumer INSTANCE = new SubmitDeviceErrorConsumer();

   @Override
   public final void a(Throwable it) {
   }
}
