/*
 * Success callback for UserPresenter.refreshLoginFlags. It sets the session's subscribed flag to
 * true for any delivered reply, without looking at isOK or the data.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;

import io.reactivex.rxjava3.functions.Consumer;

final class SubscribeOnConsumer implements Consumer<DataEntity<String>> {
   public static final SubscribeOnConsumer INSTANCE = new SubscribeOnConsumer();

   @Override
   public final void accept(DataEntity<String> it) {
      AppSession.Companion.getInstance().setSubscribed(true);
   }
}
