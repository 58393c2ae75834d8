/*
 * Binds a LinearLayout screen of a header view, a count TextView and a RecyclerView found by id.
 * It fills a four-slot array in one pass and passes the views to ListFooterBinding in slot order.
 * Nothing is bound from data. mDirtyFlags is set by invalidateAll during construction and cleared
 * by executeBindings, which is how hasPendingBindings knows whether a pass is owed.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

public class WmsListBindingImpl extends ListFooterBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * commonHeader, wmsCount and wmsRV map to slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.wmsCount, 2);
        sViewsWithIds.put(R.id.wmsRV, 3);
    }

    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WmsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WmsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the view can find it.
        setRootTag(root);
        // Placed last so the pending pass sees a finished binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass here.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a pass later instead of binding on this call.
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
            // Every variable id is refused, since none exist.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing matches.
        switch (localFieldId) {
        }
        return false;
    }
}
