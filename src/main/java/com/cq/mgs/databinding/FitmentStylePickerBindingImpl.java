/*
 * Binds the layout-v21 dialog_fitment_design by mapping the LinearLayout root and sixteen id views
 * into seventeen slots and passing the sixteen to FitmentDesignDialogBinding. The table numbers
 * the ids so that slots 6 to 10 run from llFitmentStyle to wpFitmentStyle and slots 11 to 16 run
 * from llCity to districtWP. The constructor casts each slot, keeps the root privately and tags it
 * with this binding. Since the layout has no variables, the dirty flag just marks a first bind as
 * pending, and executeBindings clears it.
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
 * Binds the layout-v21 variant of dialog_fitment_design. It holds the same views as the default
 * variant, which FitmentDesignDialogBindingImpl binds. The layout declares no variables.
 */
public class FitmentStylePickerBindingImpl extends FitmentDesignDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 16.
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

    public FitmentStylePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 plus the sixteen ids; the count has to cover slot 16,
        // districtWP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FitmentStylePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FitmentDesignDialogBinding's parameter order, so slots appear as 4,
        // 15, 16, 2, 5, 11, 6, 14, then 7, 1, 12, 13, 9, 3, 8, 10. Four slots are WheelPicker (10,
        // 14, 15, 16) and seven are TextView. A swap within either group still casts cleanly but
        // would wire the wrong wheel or text.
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
        // Clearing the root's tag before setRootTag leaves the root carrying only this binding, so
        // lookups from the root view find it.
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
