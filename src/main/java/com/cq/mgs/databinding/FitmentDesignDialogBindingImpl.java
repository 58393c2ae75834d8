/*
 * Wires an inflated dialog_fitment_design tree into FitmentDesignDialogBinding. mapBindings walks
 * the tree and fills a 17-slot array: slot 0 holds the root LinearLayout and slots 1 to 16 hold
 * the views whose ids are in the static table. The private constructor then casts those slots into
 * the superclass in its parameter order. Binding state is a single dirty-flag long guarded by this
 * object's lock: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class FitmentDesignDialogBindingImpl extends FitmentDesignDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCity, 1);
        sViewsWithIds.put(R.id.etSquare, 2);
        sViewsWithIds.put(R.id.tvFitmentStyle, 3);
        sViewsWithIds.put(R.id.btnFindDesigner, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.llFitmentStyle, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvWindowTitle, 8);
        sViewsWithIds.put(R.id.tvConfirm, 9);
        sViewsWithIds.put(R.id.wpFitmentStyle, 10);
        sViewsWithIds.put(R.id.llCity, 11);
        sViewsWithIds.put(R.id.tvCityCancel, 12);
        sViewsWithIds.put(R.id.tvCityConfirm, 13);
        sViewsWithIds.put(R.id.provinceWP, 14);
        sViewsWithIds.put(R.id.cityWP, 15);
        sViewsWithIds.put(R.id.districtWP, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FitmentDesignDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the sixteen table ids; the highest index is 16, for districtWP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FitmentDesignDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the superclass parameters. applyButton gets
        // bindings[4] (btnFindDesigner), cityPicker gets bindings[15] (cityWP), districtPicker
        // gets bindings[16] (districtWP) and provincePicker gets bindings[14] (provinceWP).
        // Changing the id table or this list without the other puts views in the wrong fields or
        // fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[15]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping has used it. setRootTag then records this
        // binding on the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
}
