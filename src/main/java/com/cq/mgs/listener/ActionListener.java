/*
 * Callback with no arguments; the implementer learns only that an action happened, not which one.
 */
package com.cq.mgs.listener;

/**
 * Told that something was done (e.g. the cart changed), so the listener can refresh.
 */
public interface ActionListener {
    void onAction();
}
