/*
 * Connects PayWXInsteadActivity's annotated view fields and click handlers to a view tree, and
 * releases them again. The constructor looks up each view by id, casts it into the activity's
 * field, and attaches debouncing click listeners that call onConfirmOrderStatus, onRefreshQrCode
 * and onBack. It keeps its own references to the three clickable views, so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.cq.mgs.uiactivity.replacePay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class PayWXInsteadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PayWXInsteadActivity target;

    /**
     * These are held only so unbind can detach the listeners; the back view has no field on the
     * activity at all.
     */
    private View confirmOrderStatusView;
    private View refreshQrCodeView;
    private View backView;

    public PayWXInsteadActivity_ViewBinding(PayWXInsteadActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is absent from the layout, naming the field or
        // method in the message, so binding stops at the first missing view.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'titleTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.confirmOrderStatusBtn, "field 'confirmOrderStatusBtn' and method 'onConfirmOrderStatus'");
        // castView throws if the found view is not the declared type, here a Button.
        target.confirmOrderStatusBtn = Utils.castView(view, R.id.confirmOrderStatusBtn, "field 'confirmOrderStatusBtn'", Button.class);
        confirmOrderStatusView = view;
        // The debouncing listener ignores further clicks that arrive right after one has been
        // handled, so a rapid double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmOrderStatus();
            }
        });
        target.payMoneyTV = Utils.findRequiredViewAsType(source, R.id.payMoneyTV, "field 'payMoneyTV'", TextView.class);
        target.orderIDTV = Utils.findRequiredViewAsType(source, R.id.orderIDTV, "field 'orderIDTV'", TextView.class);
        target.payOrderIDTV = Utils.findRequiredViewAsType(source, R.id.payOrderIDTV, "field 'payOrderIDTV'", TextView.class);
        target.qrCodeIV = Utils.findRequiredViewAsType(source, R.id.qrCodeIV, "field 'qrCodeIV'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.refreshQrCode, "field 'refreshQrCode' and method 'onRefreshQrCode'");
        target.refreshQrCode = Utils.castView(view2, R.id.refreshQrCode, "field 'refreshQrCode'", TextView.class);
        refreshQrCodeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRefreshQrCode();
            }
        });
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);

        // The back area is looked up only for its click, so its description names just the method.
        View view3 = Utils.findRequiredView(source, R.id.commonBackLL, "method 'onBack'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        PayWXInsteadActivity target = this.target;
        // A second call throws instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.confirmOrderStatusBtn = null;
        target.payMoneyTV = null;
        target.orderIDTV = null;
        target.payOrderIDTV = null;
        target.qrCodeIV = null;
        target.refreshQrCode = null;
        target.orderLayout = null;

        // The stored view references let the listeners be removed even for the back area, which
        // the activity never holds.
        confirmOrderStatusView.setOnClickListener(null);
        confirmOrderStatusView = null;
        refreshQrCodeView.setOnClickListener(null);
        refreshQrCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
