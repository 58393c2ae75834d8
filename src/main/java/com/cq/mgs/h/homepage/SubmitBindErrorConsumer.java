/*
 * Ignores every failure of the getPackageMenu request in UserPresenter.submitDevice, so
 * onBindSuccess is simply not called.
 */
package com.cq.mgs.h.homepage;

import io.reactivex.rxjava3.functions.Consumer;

final class SubmitBindErrorConsumer implements Consumer<Throwable> {
   public static final SubmitBindErrorConsumer INSTANCE = new SubmitBindErrorConsumer();

   @Override
   public final void accept(Throwable it) {
   }
}
