/*
 * Binds a layout of a NestedScrollView root, an inner LinearLayout and six views found by id. It
 * finds all of them in one mapBindings pass into an eight-slot array, casts them and hands them to
 * WebContentBinding in that class's parameter order. No variables or observed fields exist, so
 * mDirtyFlags only records whether a binding pass is still owed: invalidateAll raises it from the
 * constructor, and executeBindings clears it.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.cq.mgs.R;

public class CommunityDetailBindingImpl extends WebContentBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table; slots 0 and 1 have no entry because those two views are matched by their
     * binding tags rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commonHeader, 2);
        sViewsWithIds.put(R.id.ivMainImage, 3);
        sViewsWithIds.put(R.id.tvCommunityName, 4);
        sViewsWithIds.put(R.id.tvSquare, 5);
        sViewsWithIds.put(R.id.tvFitmentType, 6);
        sViewsWithIds.put(R.id.tvDescribe, 7);
    }

    // views
    private final NestedScrollView nestedScrollView;
    private final LinearLayout contentLayout;
    private long mDirtyFlags = -1L;

    public CommunityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover slot 0, the root, through slot 7, tvDescribe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommunityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass's, not the slot order: slot 7 (the WebView) is passed before
        // slots 6 and 5.
        super(bindingComponent, root, 0, (View) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (WebView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.nestedScrollView = (NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // Runs last, once every field is set, so the pending pass sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the flag, which ends the pending
            // state.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are declared, so any id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with super, so no id can arrive here.
        switch (localFieldId) {
        }
        return false;
    }
}
