package com.cq.mgs.customview;

import android.content.Context;
import android.util.AttributeSet;

import h.y.d.l;

/**
 * 标签流式布局（可读取行数）
 */
public final class LimitLineTagFlowLayout extends f.j.a.a.d_2 {

    public final int getLineSize() {
        // Returns the size of the inherited list a. The Integer boxing does not change the value.
        return Integer.valueOf(this.a.size());
    }

    public LimitLineTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        l.g(context, "context");
        l.g(attrs, "attrs");
    }

}
