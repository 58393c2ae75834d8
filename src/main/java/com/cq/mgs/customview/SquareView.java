/*
 * Image view measured as a square by handing its width constraint to the height.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 正方形视图
 */
public final class SquareView extends ImageView {

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the measured height follow the width, and any height
        // from layout parameters is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
