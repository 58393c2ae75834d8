/*
 * Ignores every failure of the getDevicePlaceOrderMenu request in UserPresenter.submitDevice; no
 * view callback follows.
 */
package com.cq.mgs.h.homepage;

import io.reactivex.rxjava3.functions.Consumer;

final class SubmitDeviceErrorConsumer implements Consumer<Throwable> {
   public static final SubmitDeviceErrorConsumer INSTANCE = new SubmitDeviceErrorConsumer();

   @Override
   public final void accept(Throwable it) {
   }
}
