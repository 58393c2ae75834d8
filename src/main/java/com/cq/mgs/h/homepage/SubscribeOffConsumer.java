package com.cq.mgs.h.homepage;

import com.cq.mgs.account.AppSession;

import g.a.a.d.c;

final class SubscribeOffConsumer implements c<Throwable> {
   public static final SubscribeOffConsumer INSTANCE = new SubscribeOffConsumer();

   @Override
   public final void a(Throwable it) {
      AppSession.Companion.getInstance().setSubscribed(false);
   }
}
