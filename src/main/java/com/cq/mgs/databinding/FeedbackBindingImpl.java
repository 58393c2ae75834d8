/*
 * Binds activity_evaluation_release by mapping the LinearLayout root and eleven id views, from
 * commonHeader through the five star images to imSelected, into twelve slots. The private
 * constructor casts the eleven to the types ActivityEvaluationReleaseBinding's constructor takes,
 * in its parameter order. It then keeps the root privately, tags it with this binding and marks
 * one dirty bit. With no variables, every bind pass just clears that bit, so hasPendingBindings
 * reports true only between an invalidateAll and the next executeBindings.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Binds activity_evaluation_release, the evaluation form: product image, stars, text, photos and
 * the anonymous toggle. The layout declares no variables.
 */
public class FeedbackBindingImpl extends ActivityEvaluationReleaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 11.
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.imProductIcon, 2);
        sViewsWithIds.put(R.id.imStar1, 3);
        sViewsWithIds.put(R.id.imStar2, 4);
        sViewsWithIds.put(R.id.imStar3, 5);
        sViewsWithIds.put(R.id.imStar4, 6);
        sViewsWithIds.put(R.id.imStar5, 7);
        sViewsWithIds.put(R.id.edReason, 8);
        sViewsWithIds.put(R.id.imAddIcon, 9);
        sViewsWithIds.put(R.id.rvSubmit, 10);
        sViewsWithIds.put(R.id.imSelected, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids, one more than the top slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight of the eleven arguments are ImageView, and the stars among them appear in slot
        // order 7, 4, 3, then 6, 5. A cast cannot tell two ImageView slots apart, so a wrong
        // number here would show one star's image in another star's field without any error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
