/*
 * Ignores failures of the error-log upload; since only success deletes the file, the log stays for
 * the next upload attempt.
 */
package com.cq.mgs.h.homepage;

import io.reactivex.rxjava3.functions.Consumer;

final class UploadLogErrorConsumer implements Consumer<Throwable> {
    public static final UploadLogErrorConsumer INSTANCE = new UploadLogErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
