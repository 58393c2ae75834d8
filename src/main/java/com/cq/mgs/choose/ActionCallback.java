/*
 * Single callback with no arguments and no result, invoked through run.
 */
package com.cq.mgs.choose;

public interface ActionCallback {

    public abstract void run();
}
