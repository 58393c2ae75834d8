/*
 * Concrete binding for a favorites item layout with eighteen id'd views and no data variables. The
 * public constructor has mapBindings fill a nineteen-slot array, with slot 0 for the root and
 * slots 1 to 18 for the views listed in sViewsWithIds. The private constructor passes the slots to
 * its superclass and keeps slot 0 as a private root layout. invalidateAll then sets the dirty flag
 * and requests a rebind, and executeBindings later just clears it, so hasPendingBindings stays
 * true only until that pass.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class FavoritesItemBindingImpl extends ListviewItemFavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are layout ids and values are slots in the bindings array. Each value must stay below
     * the array size given to mapBindings, 19 here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.productSelectCB, 2);
        sViewsWithIds.put(R.id.addressAreaCL, 3);
        sViewsWithIds.put(R.id.productLocationLL, 4);
        sViewsWithIds.put(R.id.productLocationTV, 5);
        sViewsWithIds.put(R.id.floatCraneNameTV, 6);
        sViewsWithIds.put(R.id.soldSandCountTV, 7);
        sViewsWithIds.put(R.id.productImageIV, 8);
        sViewsWithIds.put(R.id.productNameTV, 9);
        sViewsWithIds.put(R.id.productIDLL, 10);
        sViewsWithIds.put(R.id.productIDTV, 11);
        sViewsWithIds.put(R.id.moneySymbolTV, 12);
        sViewsWithIds.put(R.id.productPriceTV, 13);
        sViewsWithIds.put(R.id.originalPriceTV, 14);
        sViewsWithIds.put(R.id.soldCountMonthTV, 15);
        sViewsWithIds.put(R.id.productCommentLL, 16);
        sViewsWithIds.put(R.id.commentCountTV, 17);
        sViewsWithIds.put(R.id.commentRatingBar, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FavoritesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one root slot plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FavoritesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, slot 3 (id addressAreaCL) comes first as addressAreaCL, and slot 1 (id line) is
        // passed as line. A cast throws ClassCastException if the layout's view type differs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so the switch has no cases and every change reports
        // false, meaning there is nothing to rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns false for every id, because this binding declares no variables that could
            // accept a value.
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views here; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
