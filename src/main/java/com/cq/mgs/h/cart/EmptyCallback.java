package com.cq.mgs.h.cart;

import com.cq.mgs.entity.DataEntity;

import g.a.a.d.c;

/**
 * Shared stateless handler that ignores a DataEntity<String> response; T is not used.
 */
final class EmptyCallback<T> implements c<DataEntity<String>> {
    public static final EmptyCallback INSTANCE = new EmptyCallback<>();

    @Override
    public void a(DataEntity<String> t) {

    }
}
