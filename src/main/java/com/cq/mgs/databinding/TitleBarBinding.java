/*
 * Base binding that exposes a back image, a content frame and a title ConstraintLayout as public
 * final fields. A subclass constructor sets them once, after building the ViewDataBinding base
 * with the given local field count.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    // views
    public final ImageView backImage;
    public final FrameLayout contentFrame;
    public final ConstraintLayout titleLayout;

    protected TitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , FrameLayout contentFrame
        , ConstraintLayout titleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.contentFrame = contentFrame;
        this.titleLayout = titleLayout;
    }

}
