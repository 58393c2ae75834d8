/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written for this
 * project from the app's callers: one page of a ConvenientBanner.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page. initView runs from this constructor, before a subclass constructor body, so it
 * must only look up views. updateUI is called each time the page is bound to a data item.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
