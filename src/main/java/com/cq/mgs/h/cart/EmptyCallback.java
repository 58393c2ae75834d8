/*
 * A do-nothing success consumer for DataEntity<String> responses, shared as one raw-typed INSTANCE
 * so callers need not create one.
 */
package com.cq.mgs.h.cart;

import com.cq.mgs.entity.DataEntity;

import io.reactivex.rxjava3.functions.Consumer;

final class EmptyCallback<T> implements Consumer<DataEntity<String>> {
    public static final EmptyCallback INSTANCE = new EmptyCallback<>();

    @Override
    public void accept(DataEntity<String> t) {

    }
}
