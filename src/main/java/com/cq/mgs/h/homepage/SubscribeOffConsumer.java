/*
 * Failure callback for UserPresenter.refreshLoginFlags: any error clears the session's subscribed
 * flag, so a failed check reads as not subscribed.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.account.AppSession;

import io.reactivex.rxjava3.functions.Consumer;

final class SubscribeOffConsumer implements Consumer<Throwable> {
   public static final SubscribeOffConsumer INSTANCE = new SubscribeOffConsumer();

   @Override
   public final void accept(Throwable it) {
      AppSession.Companion.getInstance().setSubscribed(false);
   }
}
