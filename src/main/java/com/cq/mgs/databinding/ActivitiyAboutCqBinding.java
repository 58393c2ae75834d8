package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Binds activitiy_about_cq, the about page: version, update check and the agreement rows. The
 * mapper builds it for that layout and screens inflate it directly. The layout declares no
 * variables.
 */
public class ActivitiyAboutCqBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 8.
        sViewsWithIds.put(R.id.backIcon, 1);
        sViewsWithIds.put(R.id.versionTV, 2);
        sViewsWithIds.put(R.id.updateLayout, 3);
        sViewsWithIds.put(R.id.yesOrNoUpdates, 4);
        sViewsWithIds.put(R.id.licenceLayout, 5);
        sViewsWithIds.put(R.id.serviceAgreementLayout, 6);
        sViewsWithIds.put(R.id.legalLayout, 7);
        sViewsWithIds.put(R.id.cacheClearLayout, 8);
    }
    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout cacheClearLayout;
    @NonNull
    public final LinearLayout legalLayout;
    @NonNull
    public final LinearLayout licenceLayout;
    @NonNull
    public final LinearLayout serviceAgreementLayout;
    @NonNull
    public final LinearLayout updateLayout;
    @NonNull
    public final TextView versionTV;
    @NonNull
    public final ImageView yesOrNoUpdates;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitiyAboutCqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitiyAboutCqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.cacheClearLayout = (android.widget.LinearLayout) bindings[8];
        this.legalLayout = (android.widget.LinearLayout) bindings[7];
        this.licenceLayout = (android.widget.LinearLayout) bindings[5];
        this.serviceAgreementLayout = (android.widget.LinearLayout) bindings[6];
        this.updateLayout = (android.widget.LinearLayout) bindings[3];
        this.versionTV = (android.widget.TextView) bindings[2];
        this.yesOrNoUpdates = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitiyAboutCqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivitiyAboutCqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitiyAboutCqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activitiy_about_cq, null, false, bindingComponent);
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
