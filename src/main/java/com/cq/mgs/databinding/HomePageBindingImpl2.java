/*
 * Concrete binding for a home page layout with a search header, keyword texts, a refresh
 * container, banner and main images and a recycler list, and no data variables. mapBindings
 * collects the fifteen id'd views and the root into a sixteen-slot array. The private constructor
 * casts the slots and passes them by position to SearchPageBinding, keeping slot 0 as a private
 * LinearLayout. invalidateAll, hasPendingBindings and executeBindings share a dirty flag, guarded
 * by synchronized(this), that only tracks whether a rebind pass is pending.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class HomePageBindingImpl2 extends SearchPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 hold the six keyword texts, tvKeyWord1 to tvKeyWord6, in order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.homePageSearchContainerCL, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.etHintKeyWord, 4);
        sViewsWithIds.put(R.id.ivKind, 5);
        sViewsWithIds.put(R.id.tvKeyWord1, 6);
        sViewsWithIds.put(R.id.tvKeyWord2, 7);
        sViewsWithIds.put(R.id.tvKeyWord3, 8);
        sViewsWithIds.put(R.id.tvKeyWord4, 9);
        sViewsWithIds.put(R.id.tvKeyWord5, 10);
        sViewsWithIds.put(R.id.tvKeyWord6, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.ivBannerImage, 13);
        sViewsWithIds.put(R.id.ivMainImage, 14);
        sViewsWithIds.put(R.id.rvMain, 15);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public HomePageBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomePageBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass constructor's parameters. For example, slot 4
        // (etHintKeyWord) goes first as an EditText, and slot 13 (ivBannerImage) is cast to
        // ConvenientBanner, so that id must name a ConvenientBanner in the layout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
