/*
 * Builds a SearchPageBinding for the easy-live home page by mapping fifteen id'd views out of the
 * inflated tree and handing them to the parent constructor. After that it only tracks a
 * pending-rebind flag: construction and invalidateAll set it, executeBindings clears it, and no
 * view is ever written, so the caller fills the banner, keywords and list.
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
 * Binds activity_easy_live, the easy-live home page: search bar, keywords, banner and list. The
 * layout declares no variables.
 */
public class HomePageBindingImpl extends SearchPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; the six keyword views take
     * slots 6 to 11 in order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 15.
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
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the search input from
        // slot 4 comes first and the container from slot 1 second, while slots 6 to 11 pass in
        // order as the keyword texts. The cast to ConvenientBanner throws ClassCastException if
        // the view at ivBannerImage is another type.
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
        // Clears the root's tag, then stores this binding on the root so the root maps back to it.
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
            // Returns false for every id, so no variable can be set on this page.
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
