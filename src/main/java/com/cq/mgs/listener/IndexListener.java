/*
 * Single-method callback carrying only the position; the receiver looks up the item itself.
 */
package com.cq.mgs.listener;

/**
 * Told the index (list position) the user picked.
 */
public interface IndexListener {
    void onIndexSelected(int index);
}
