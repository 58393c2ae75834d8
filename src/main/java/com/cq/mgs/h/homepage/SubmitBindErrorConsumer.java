package com.cq.mgs.h.homepage;

import g.a.a.d.c;

final class SubmitBindErrorConsumer implements c<Throwable> {
   public static final SubmitBindErrorConsumer INSTANCE = new SubmitBindErrorConsumer();

   @Override
   public final void a(Throwable it) {
   }
}
