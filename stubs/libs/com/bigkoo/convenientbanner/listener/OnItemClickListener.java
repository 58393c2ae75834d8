/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written for this
 * project from the app's callers: hears taps on banner pages.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** position is the index of the tapped page in the data list. */
    void onItemClick(int position);
}
