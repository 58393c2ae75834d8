/*
 * Binds the settings page with one public field per row: back, profile, address, password,
 * enterprise certification, invoice qualification, feedback, about, account deletion and logout,
 * plus a divider line. It extends ViewDataBinding directly, sets its own fields from the mapped
 * slot array and also offers the static inflate entry points. With no variables or observed
 * fields, the dirty flag only records that the first rebind is pending.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Binds activity_settings, the settings page rows. The mapper builds it for that layout and
 * screens inflate it directly. The layout declares no variables.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * No included layouts carry bindings, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids use slots 1 to 11.
        sViewsWithIds.put(R.id.commonBackLL, 1);
        sViewsWithIds.put(R.id.llPersonalProfile, 2);
        sViewsWithIds.put(R.id.llAddressManage, 3);
        sViewsWithIds.put(R.id.llChangePwd, 4);
        sViewsWithIds.put(R.id.llEnterpriseCertification, 5);
        sViewsWithIds.put(R.id.llIncreaseTicketQualification, 6);
        sViewsWithIds.put(R.id.invoiceBottomLine, 7);
        sViewsWithIds.put(R.id.llFeedBack, 8);
        sViewsWithIds.put(R.id.llAboutUs, 9);
        sViewsWithIds.put(R.id.llDeleteUser, 10);
        sViewsWithIds.put(R.id.llLogout, 11);
    }
    // views
    @NonNull
    public final LinearLayout commonBackLL;
    @NonNull
    public final View invoiceBottomLine;
    @NonNull
    public final LinearLayout llAboutUs;
    @NonNull
    public final LinearLayout llAddressManage;
    @NonNull
    public final LinearLayout llChangePwd;
    @NonNull
    public final LinearLayout llDeleteUser;
    @NonNull
    public final LinearLayout llEnterpriseCertification;
    @NonNull
    public final LinearLayout llFeedBack;
    @NonNull
    public final LinearLayout llIncreaseTicketQualification;
    @NonNull
    public final TextView llLogout;
    @NonNull
    public final LinearLayout llPersonalProfile;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // below never matches.
        super(bindingComponent, root, 0);
        // Each field takes the slot its id was given in the map above; a cast throws
        // ClassCastException if the layout's view for that id has another type.
        this.commonBackLL = (android.widget.LinearLayout) bindings[1];
        this.invoiceBottomLine = (android.view.View) bindings[7];
        this.llAboutUs = (android.widget.LinearLayout) bindings[9];
        this.llAddressManage = (android.widget.LinearLayout) bindings[3];
        this.llChangePwd = (android.widget.LinearLayout) bindings[4];
        this.llDeleteUser = (android.widget.LinearLayout) bindings[10];
        this.llEnterpriseCertification = (android.widget.LinearLayout) bindings[5];
        this.llFeedBack = (android.widget.LinearLayout) bindings[8];
        this.llIncreaseTicketQualification = (android.widget.LinearLayout) bindings[6];
        // llLogout is cast to TextView rather than LinearLayout, and its field type matches that
        // cast.
        this.llLogout = (android.widget.TextView) bindings[11];
        this.llPersonalProfile = (android.widget.LinearLayout) bindings[2];
        // Slot 0 holds the root view that mapBindings records itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so lookups from the view return it.
        setRootTag(root);
        // Runs after the field initializers, so mDirtyFlags ends at 0x1L and the first rebind is
        // requested.
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds when the mapper returns this class for activity_settings; the view has no
        // parent and is not attached, so the caller places getRoot().
        return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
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
            // Reports pending work from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Refuses every id with false, since there are no variables.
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
            // There is nothing to write into the rows, so clearing the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs right after super(...) returns, so invalidateAll in the constructor
     * replaces it with 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
