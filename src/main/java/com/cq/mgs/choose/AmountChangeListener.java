package com.cq.mgs.choose;

/* Callbacks with empty default bodies; override only what is needed. */
public abstract class AmountChangeListener {
    /**
     * Every callback is a no-op until overridden, so callers need no checks.
     */
    public void onCountChanged(int i) {
    }

    public void onTotalChanged(double d) {
    }

    public void onPriceChanged(double d) {
    }
}
