/*
 * Ignores every failure of the cart badge request in VersionPresenter.loadBadgeCount, so the badge
 * keeps its last value.
 */
package com.cq.mgs.h.homepage;

import io.reactivex.rxjava3.functions.Consumer;

final class BadgeErrorConsumer implements Consumer<Throwable> {
    public static final BadgeErrorConsumer INSTANCE = new BadgeErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
