/*
 * Popup that lists VAT invoice qualification entries through VatAdapter and lets the user confirm
 * one of them. The constructor sets the fields, inflates the layout and sizes the window, then
 * bindViews finds the views, builds the adapter over the caller's list and sets the empty tips,
 * and bindListeners wires the add and confirm buttons, which bindViews must have found first.
 * After the caller changes the list, refreshSelection recomputes the adapter's selected position
 * from the entities' selected flags, updates the empty tips and redraws. Confirm passes the
 * selected position to the listener when both exist, and closes the popup unless the adapter is
 * missing.
 */
package com.cq.mgs.vat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.invoice.InvoiceEntity;
import com.cq.mgs.uiactivity.invoice.choosevat.VatAdapter;
import com.cq.mgs.uiactivity.ticket.AddInvoiceActivity;
import com.cq.mgs.util.ScreenUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VatQualificationPopup extends PopupWindow {

    private RecyclerView vatRecyclerView;
    private TextView addTextView;
    private TextView emptyTipView;
    private TextView emptyTipView2;
    private Button confirmButton;
    /**
     * Built in bindViews; its selected position, -1 when nothing is chosen, is what confirm
     * reports.
     */
    private VatAdapter adapter;
    private final Context context;
    /**
     * May be null; confirm then reports nothing but still dismisses.
     */
    private OnVatChosenListener listener;
    /**
     * The caller's list, kept by reference; refreshSelection reads the selected flags from it.
     */
    private ArrayList<InvoiceEntity> vatList;

    /**
     * Resets the selection, then each entity flagged selected overwrites it, so the last flagged
     * index wins: flags false, true, true give 2, and no flags leave -1.
     */
    public final void refreshSelection() {
        VatAdapter vatAdapter = this.adapter;
        if (vatAdapter != null) {
            // Without this reset an old position would survive when no entity is flagged any more.
            vatAdapter.setSelectedPosition(-1);
        }
        // i is the visibility for the second tip: it stays 0, VISIBLE, for an empty list and
        // becomes 8, GONE, otherwise, and is applied after the branch.
        int i = 0;
        int i2 = 0;
        for (Object obj2 : this.vatList) {
            int i3 = i2 + 1;
            // index overflow guard
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((InvoiceEntity) obj2).isSelected()) {
                VatAdapter vatAdapter2 = this.adapter;
                if (vatAdapter2 != null) {
                    vatAdapter2.setSelectedPosition(i2);
                }
            }
            i2 = i3;
        }
        TextView textView2;
        if (this.vatList.isEmpty()) {
            TextView textView = this.emptyTipView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                throw null;
            }
            textView.setVisibility(0);
            textView2 = this.emptyTipView2;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV2");
                throw null;
            }
        } else {
            TextView textView3 = this.emptyTipView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                throw null;
            }
            i = 8;
            textView3.setVisibility(8);
            textView2 = this.emptyTipView2;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV2");
                throw null;
            }
        }
        // Applies the 0 or 8 chosen in the branch above to the second tip.
        textView2.setVisibility(i);
        // Redraw after the flags are read so rows show the new selection; a null adapter is simply
        // skipped.
        RecyclerView.Adapter<?> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs context and vatList already set, since it builds the adapter from them; the
     * constructor assigns both before calling it.
     */
    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.addTV);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.addTV)");
        this.addTextView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.emptyTipTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.emptyTipTV)");
        this.emptyTipView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.emptyTipTV2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "contentView.findViewById(R.id.emptyTipTV2)");
        this.emptyTipView2 = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.confirmBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "contentView.findViewById(R.id.confirmBtn)");
        this.confirmButton = (Button) findViewById4;
        View findViewById5 = view.findViewById(R.id.vatQualificationRV);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "contentView.findViewById(R.id.vatQualificationRV)");
        this.vatRecyclerView = (RecyclerView) findViewById5;
        // Created before it is attached below, so the adapter field is set by the time
        // bindListeners runs.
        this.adapter = new VatAdapter(this.context, this.vatList);
        RecyclerView recyclerView = this.vatRecyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            RecyclerView recyclerView2 = this.vatRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.addItemDecoration(new DividerItemDecoration(this.context, 0));
                RecyclerView recyclerView3 = this.vatRecyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(this.adapter);
                    ArrayList<InvoiceEntity> arrayList = this.vatList;
                    // Same empty-state rule as refreshSelection: both tips shown for an empty
                    // list, both hidden otherwise.
                    if (arrayList.isEmpty()) {
                        TextView textView = this.emptyTipView;
                        if (textView != null) {
                            textView.setVisibility(0);
                            TextView textView2 = this.emptyTipView2;
                            if (textView2 != null) {
                                textView2.setVisibility(0);
                                // Returns early so the hide branch below is skipped.
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV2");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                        throw null;
                    }
                    TextView textView3 = this.emptyTipView;
                    if (textView3 != null) {
                        textView3.setVisibility(8);
                        TextView textView4 = this.emptyTipView2;
                        if (textView4 != null) {
                            textView4.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV2");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vatQualificationRV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vatQualificationRV");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vatQualificationRV");
            throw null;
        }
    }

    /**
     * Uses addTextView and confirmButton, so it must run after bindViews; each throws if still
     * unset.
     */
    private final void bindListeners() {
        TextView textView = this.addTextView;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Opens AddInvoiceActivity from the popup's context; the popup stays open and
                    // its list is not reloaded by this click.
                    Intent intent = new Intent(context, AddInvoiceActivity.class);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                }
            });
            Button button = this.confirmButton;
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        VatAdapter vatAdapter = adapter;
                        // With no adapter, a toast is shown and the popup stays open.
                        if (vatAdapter == null) {
                            Toast.makeText(context, "初始化adapter错误,"+ "adapter == null", 0).show();
                            return;
                        } else if (-1 != vatAdapter.getSelectedPosition()) {
                            OnVatChosenListener onVatChosenListener = listener;
                            if (onVatChosenListener != null) {
                                VatAdapter vatAdapter2 = adapter;
                                // The field is read again here, so the not-null check repeats the
                                // test made above.
                                Intrinsics.checkNotNull(vatAdapter2);
                                onVatChosenListener.onSelected(vatAdapter2.getSelectedPosition());
                            }
                        } else {
                            Toast.makeText(context, "尚未选中增票信息", 0).show();
                        }
                        // Closes after a report and also after the nothing-selected toast.
                        dismiss();
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("confirmBtn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addTV");
            throw null;
        }
    }

    public interface OnVatChosenListener {
        /**
         * Receives the adapter's selected position at confirm time.
         */
        void onSelected(int i);
    }

    public VatQualificationPopup(Context context, ArrayList<InvoiceEntity> arrayList, OnVatChosenListener onVatChosenListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "vatList");
        this.context = context;
        this.vatList = arrayList;
        // Not null-checked; a null listener is allowed.
        this.listener = onVatChosenListener;
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_choose_vat_qualification, (ViewGroup) null);
        setContentView(inflate);
        setWidth(-1);
        // 500 through ScreenUtils.dpToPx sets a fixed height; width -1 is MATCH_PARENT.
        setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 500.0f));
        setFocusable(true);
        setOutsideTouchable(true);
        // ColorDrawable(-1) is opaque white, since -1 is 0xFFFFFFFF as ARGB.
        setBackgroundDrawable(new ColorDrawable(-1));
        setAnimationStyle(R.style.pop_up_window_anim);
        Intrinsics.checkNotNullExpressionValue(inflate, "contentView");
        // Order matters: fields first, because bindViews uses them, then bindListeners, which
        // needs the views bindViews found.
        bindViews(inflate);
        bindListeners();
    }
}
