/*
 * Concrete binding for the home main page. mapBindings walks the inflated tree once and fills a
 * 28-slot array, and the constructor casts those slots into the 28 fields declared by
 * FragmentHomeMainPageBinding. The root PtrClassicRefreshLayout is itself one of those fields, so
 * there is no separate root field. No variables or observable fields exist, so the dirty-flag
 * methods only track whether a pass is pending.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class FragmentHomeMainPageBindingImpl extends FragmentHomeMainPageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 27 follow this table, and slot 0 is the root, found without an id entry. The
        // id ll_scan_it fills slot 7, which becomes the llScanIt field.
        sViewsWithIds.put(R.id.homePageSearchContainerCL, 1);
        sViewsWithIds.put(R.id.mooringAreaLL, 2);
        sViewsWithIds.put(R.id.mooringAreaIV, 3);
        sViewsWithIds.put(R.id.mooringAreaTV, 4);
        sViewsWithIds.put(R.id.homePageSearchET, 5);
        sViewsWithIds.put(R.id.homePageSearchDelIV, 6);
        sViewsWithIds.put(R.id.ll_scan_it, 7);
        sViewsWithIds.put(R.id.homePageScanIV, 8);
        sViewsWithIds.put(R.id.tvScanIt, 9);
        sViewsWithIds.put(R.id.searchLineView, 10);
        sViewsWithIds.put(R.id.homePageScrollView, 11);
        sViewsWithIds.put(R.id.bannerCardView, 12);
        sViewsWithIds.put(R.id.homePageMainBanner1, 13);
        sViewsWithIds.put(R.id.homePageClassItemRV, 14);
        sViewsWithIds.put(R.id.saleTimeLayout, 15);
        sViewsWithIds.put(R.id.saleTime, 16);
        sViewsWithIds.put(R.id.hourCountdown, 17);
        sViewsWithIds.put(R.id.minCountdown, 18);
        sViewsWithIds.put(R.id.secondCountdown, 19);
        sViewsWithIds.put(R.id.saleProductsRV, 20);
        sViewsWithIds.put(R.id.storeLayout, 21);
        sViewsWithIds.put(R.id.storeText, 22);
        sViewsWithIds.put(R.id.homePageMainBanner2, 23);
        sViewsWithIds.put(R.id.storeRV, 24);
        sViewsWithIds.put(R.id.recommendTop, 25);
        sViewsWithIds.put(R.id.recommendRV, 26);
        sViewsWithIds.put(R.id.recommendBottom, 27);
    }

    public FragmentHomeMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root plus the 27 mapped ids. A smaller size would leave the high slots out of
        // the array, and the casts below would fail with an index error.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical field order, not slot order. For example,
        // slot 12 (bannerCardView) goes first and slot 0, the root, is passed as refreshLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[13]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.cq.mgs.customview.PtrClassicRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tag string mapBindings read from the root, which is the refreshLayout
        // view. setRootTag then attaches this binding to that view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds one dirty bit, 0x1. Field initializers run after super() returns, so the all-ones
     * value is set first and then overwritten by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the pass rather than running it. executeBindings later clears the bit.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
}
