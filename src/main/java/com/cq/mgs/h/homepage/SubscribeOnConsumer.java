package com.cq.mgs.h.homepage;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;

import g.a.a.d.c;

final class SubscribeOnConsumer implements c<DataEntity<String>> {
   public static final SubscribeOnConsumer INSTANCE = new SubscribeOnConsumer();

   @Override
   public final void a(DataEntity<String> it) {
      AppSession.Companion.getInstance().setSubscribed(true);
   }
}
