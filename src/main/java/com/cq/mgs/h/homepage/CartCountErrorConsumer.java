/*
 * Ignores every failure of the request made by VersionPresenter.loadCartCount; the view gets no
 * callback.
 */
package com.cq.mgs.h.homepage;

import io.reactivex.rxjava3.functions.Consumer;

final class CartCountErrorConsumer implements Consumer<Throwable> {
    public static final CartCountErrorConsumer INSTANCE = new CartCountErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
