/*
 * Stand-in for the FlowLayout library's TagFlowLayout (com.zhy.view.flowlayout), written for this
 * project from the app's callers. It is not the library's code: a FlowLayout whose children come
 * from a TagAdapter, that reports taps on them and marks tapped tags as selected (View.isSelected).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    /** -1: any number of tags may be selected; 0: none. */
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    rebuildTags();
                }
            });
        }
        rebuildTags();
    }

    /** With 1, tapping a tag moves the selection to it; with more, taps beyond the limit select nothing. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected() && count >= 0 && ++selected > count) {
                child.setSelected(false);
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void rebuildTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = viewAt(adapter, i);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tag);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            // Each adapter view is added and handed to the click listener as it is. The library's
            // TagFlowLayout instead wraps it in a TagView container, passes that wrapper to the
            // listener, and keeps selection as the wrapper's checked state rather than through
            // setSelected.
            addView(tag);
        }
    }

    private <T> View viewAt(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    private void toggle(View tag) {
        if (tag.isSelected()) {
            tag.setSelected(false);
            return;
        }
        if (maxSelectCount == 0) {
            return;
        }
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected++;
            }
        }
        if (maxSelectCount == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        } else if (maxSelectCount > 1 && selected >= maxSelectCount) {
            return;
        }
        tag.setSelected(true);
    }
}
