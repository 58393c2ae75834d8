/*
 * Stand-in for the FlowLayout library's TagAdapter (com.zhy.view.flowlayout), written for this
 * project from the app's callers: gives a TagFlowLayout one view per item of its list.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The list is read, never copied: after changing it, call notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the TagFlowLayout showing this adapter rebuild its tags. */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * getCount and getItem are package-private in this stub, while the library's TagAdapter makes
     * both public.
     */
    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }
}
