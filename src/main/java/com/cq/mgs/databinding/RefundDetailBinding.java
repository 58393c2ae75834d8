/*
 * Concrete binding for a large layout rooted at a LinearLayout, built over the view fields of
 * ActivityAfterSaleInfoBinding. mapBindings fills a sixty-slot array with the root at 0 and
 * fifty-nine id-tagged views at 1 to 59. The private constructor passes all fifty-nine to the
 * parent in one argument list, then keeps slot 0 as rootLayout. Nothing is bound from data:
 * setVariable rejects every id, onFieldChange observes nothing, and executeBindings only clears
 * the dirty flag that construction sets.
 */
package com.cq.mgs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public class RefundDetailBinding extends ActivityAfterSaleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the sixty-slot array. A new view must take an unused index,
        // the count passed to mapBindings must grow to fit it, and a cast in the super call must
        // read it.
        sViewsWithIds.put(R.id.commonHeader, 1);
        sViewsWithIds.put(R.id.topProgressLayout, 2);
        sViewsWithIds.put(R.id.statusName, 3);
        sViewsWithIds.put(R.id.proContainer, 4);
        // The five icon groups hold Layout, Start, icon, Text and End views. icon1 has no Start
        // view and icon5 has no End view, so those groups hold four views each and icon2 to icon4
        // hold five, 23 views in slots 5 to 27.
        sViewsWithIds.put(R.id.icon1Layout, 5);
        sViewsWithIds.put(R.id.icon1, 6);
        sViewsWithIds.put(R.id.icon1Text, 7);
        sViewsWithIds.put(R.id.icon1End, 8);
        sViewsWithIds.put(R.id.icon2Layout, 9);
        sViewsWithIds.put(R.id.icon2Start, 10);
        sViewsWithIds.put(R.id.icon2, 11);
        sViewsWithIds.put(R.id.icon2Text, 12);
        sViewsWithIds.put(R.id.icon2End, 13);
        sViewsWithIds.put(R.id.icon3Layout, 14);
        sViewsWithIds.put(R.id.icon3Start, 15);
        sViewsWithIds.put(R.id.icon3, 16);
        sViewsWithIds.put(R.id.icon3Text, 17);
        sViewsWithIds.put(R.id.icon3End, 18);
        sViewsWithIds.put(R.id.icon4Layout, 19);
        sViewsWithIds.put(R.id.icon4Start, 20);
        sViewsWithIds.put(R.id.icon4, 21);
        sViewsWithIds.put(R.id.icon4Text, 22);
        sViewsWithIds.put(R.id.icon4End, 23);
        sViewsWithIds.put(R.id.icon5Layout, 24);
        sViewsWithIds.put(R.id.icon5Start, 25);
        sViewsWithIds.put(R.id.icon5, 26);
        sViewsWithIds.put(R.id.icon5Text, 27);
        sViewsWithIds.put(R.id.orderInfoLayout, 28);
        // productRV (29) and processRV (58) are both RecyclerViews and are passed side by side in
        // the super call, so a swap between them is not caught.
        sViewsWithIds.put(R.id.productRV, 29);
        sViewsWithIds.put(R.id.refundNumber, 30);
        sViewsWithIds.put(R.id.refundTypeName, 31);
        sViewsWithIds.put(R.id.refundReason, 32);
        sViewsWithIds.put(R.id.refundCount, 33);
        sViewsWithIds.put(R.id.refundMoney, 34);
        sViewsWithIds.put(R.id.refundTime, 35);
        sViewsWithIds.put(R.id.backGoodsLayout, 36);
        sViewsWithIds.put(R.id.backGoodsText, 37);
        sViewsWithIds.put(R.id.dateText, 38);
        sViewsWithIds.put(R.id.dateText1, 39);
        sViewsWithIds.put(R.id.dateTV, 40);
        sViewsWithIds.put(R.id.dateText2, 41);
        sViewsWithIds.put(R.id.AddressText, 42);
        sViewsWithIds.put(R.id.addressTV, 43);
        sViewsWithIds.put(R.id.copyAddress, 44);
        sViewsWithIds.put(R.id.refundWayLayout, 45);
        sViewsWithIds.put(R.id.refundWay, 46);
        sViewsWithIds.put(R.id.deliveryTimeCL, 47);
        sViewsWithIds.put(R.id.selectDateTimeTV, 48);
        sViewsWithIds.put(R.id.deliveryTimeTV, 49);
        sViewsWithIds.put(R.id.deliveryTimeSlotTV, 50);
        sViewsWithIds.put(R.id.imageView11, 51);
        sViewsWithIds.put(R.id.deliveryLayout, 52);
        sViewsWithIds.put(R.id.deliveryCompanyClick, 53);
        sViewsWithIds.put(R.id.deliveryCompany, 54);
        sViewsWithIds.put(R.id.deliveryNumberClick, 55);
        sViewsWithIds.put(R.id.deliveryNumberET, 56);
        sViewsWithIds.put(R.id.shadowView, 57);
        sViewsWithIds.put(R.id.processRV, 58);
        sViewsWithIds.put(R.id.submitTV, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all 64 bits set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Only the flag is reset; none of the fifty-nine views is written here.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind, so the scheduled pass finds work pending and clears the
            // flag again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RefundDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the root plus the 59 ids above, one for each slot from 1 to 59.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private RefundDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name in ASCII order, not by slot. AddressText (42) precedes
        // addressTV (43) because uppercase sorts first, and dateTV (40) precedes dateText (38)
        // because V sorts before e. Within each icon group the order is icon, End, Layout, Start,
        // Text, for example slots 11, 13, 9, 10, 12 for icon2. The View casts (commonHeader, the
        // Start and End views and shadowView) accept any view, so they never fail even with a
        // wrong index.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.EditText) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[2]
            );
                    // Slot 0 is the root LinearLayout; it stays in this class rather than going to
                    // the parent, and its tag is cleared because mapBindings has already read it.
                    this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root so that DataBindingUtil.getBinding(root)
        // returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Always false, because no variable id belongs to this binding.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so the switch has no cases and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
