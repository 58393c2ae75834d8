/*
 * Binds a CardView item with one image and two text views found by id. It collects them in a
 * four-slot array in a single pass and passes them to ListItemStarHouseKeeperBinding in that
 * class's parameter order. The card root is kept as a private field. Nothing is bound from data,
 * so mDirtyFlags only says whether the first executeBindings has happened.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class StarHousekeeperItemBindingImpl extends ListItemStarHouseKeeperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ivMainExample, tvDesignerName and tvDesignerIntroduce ids map to slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivMainExample, 1);
        sViewsWithIds.put(R.id.tvDesignerName, 2);
        sViewsWithIds.put(R.id.tvDesignerIntroduce, 3);
    }
    // views
    private final CardView cardView;

    public StarHousekeeperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the card root at 0 plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StarHousekeeperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 3 (tvDesignerIntroduce) is passed before
        // slot 2 (tvDesignerName).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Removes the tag used to place the card in slot 0.
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, then schedules the first pass.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since the layout binds no expressions.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction and the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // There are no variables to accept, so every id gets false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is ever matched.
        switch (localFieldId) {
        }
        return false;
    }
}
