/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written for this
 * project from the app's callers: makes the pages of a ConvenientBanner.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    /** Wraps a view inflated from getLayoutId(). */
    Holder createHolder(View itemView);

    int getLayoutId();
}
