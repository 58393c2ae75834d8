package com.cq.mgs.customview;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * 标签流式布局（可读取行数）
 */
public final class LimitLineTagFlowLayout extends com.zhy.view.flowlayout.TagFlowLayout {

    public final int getLineSize() {
        // Returns the size of the inherited list mAllViews. The Integer boxing does not change the value.
        return Integer.valueOf(this.mAllViews.size());
    }

    public LimitLineTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

}
