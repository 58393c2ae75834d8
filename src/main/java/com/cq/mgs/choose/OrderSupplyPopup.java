/*
 * Popup that lists order supply entries so the user can pick one, then reports the pick and
 * closes. The constructor inflates the layout, sizes and configures the window, looks up the close
 * icon, empty tip and list through bindViews, then makes the close icon dismiss the popup. Callers
 * fill it with setItems: an empty list shows the tip and hides the list, otherwise a fresh
 * OrderSupplyAdapter is attached whose row tap forwards the chosen entity to onResult and
 * dismisses.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.order.OrderSupplyEntity;
import com.cq.mgs.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderSupplyPopup extends PopupWindow {
    /**
     * These views are set once by bindViews; each later use throws if one is still null.
     */
    private RecyclerView orderRecyclerView;
    private TextView emptyTipView;
    private ImageView closeIcon;
    private final Context context;
    /**
     * Receives the chosen entity once per row tap, just before the popup dismisses.
     */
    private final kotlin.jvm.functions.Function1<OrderSupplyEntity, Unit> onResult;

    public OrderSupplyPopup(Context context, kotlin.jvm.functions.Function1<? super OrderSupplyEntity, Unit> lVar) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lVar, "onChooseResult");
        this.context = context;
        this.onResult = (kotlin.jvm.functions.Function1<OrderSupplyEntity, Unit>) lVar;
        // Inflated without a parent; the window size comes from the two setters below instead.
        setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_choose_order_supply_activity, (ViewGroup) null));
        // -1 is MATCH_PARENT, so the popup spans the full width.
        setWidth(-1);
        // Height is fixed at 360 passed through ScreenUtils.dpToPx, whatever the number of items.
        setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 360.0f));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        // bindViews must run before setCloseListener, which reads closeIcon; in the other order
        // the null branch there would throw.
        bindViews(contentView);
        setCloseListener();
    }

    private final void setCloseListener() {
        ImageView imageView = this.closeIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("closeIV");
            throw null;
        }
    }

    /**
     * Each lookup must find its id in this layout; a missing view fails the not-null check and
     * throws during construction.
     */
    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.closeIV);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.closeIV)");
        this.closeIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.emptyTipTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.emptyTipTV)");
        this.emptyTipView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.orderSupplyRecyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "contentView.findViewById….orderSupplyRecyclerView)");
        this.orderRecyclerView = (RecyclerView) findViewById3;
    }

    /**
     * Can be called more than once; each non-empty call builds a new adapter over the given list,
     * which keeps it by reference and writes check flags into it.
     */
    public final void setItems(ArrayList<OrderSupplyEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "itemList");
        // The double negation reads as: the list is empty.
        if (!(!arrayList.isEmpty())) {
            TextView textView = this.emptyTipView;
            if (textView != null) {
                // 0 is VISIBLE and 8 is GONE; an adapter from an earlier call stays attached but
                // hidden.
                textView.setVisibility(0);
                RecyclerView recyclerView = this.orderRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("orderSupplyRecyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                throw null;
            }
        } else {
            TextView textView2 = this.emptyTipView;
            if (textView2 != null) {
                textView2.setVisibility(8);
                RecyclerView recyclerView2 = this.orderRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(0);
                    RecyclerView recyclerView3 = this.orderRecyclerView;
                    if (recyclerView3 != null) {
                        // On a tap the adapter updates the flags, then calls this function, which
                        // passes the entity to onResult and closes the popup.
                        recyclerView3.setAdapter(new OrderSupplyAdapter(this.context, arrayList, new kotlin.jvm.functions.Function1() {

                            public final void invoke(OrderSupplyEntity it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                OrderSupplyPopup.this.onResult.invoke(it);
                                OrderSupplyPopup.this.dismiss();
                            }

                            // Erased entry point of Function1; it casts and delegates to the typed
                            // invoke and returns Unit.
                            @Override
                            public Object invoke(Object v) {
                                invoke((OrderSupplyEntity) v);
                                return Unit.INSTANCE;
                            }
                        }));
                        RecyclerView recyclerView4 = this.orderRecyclerView;
                        if (recyclerView4 != null) {
                            // A new vertical LinearLayoutManager is set on each non-empty call.
                            recyclerView4.setLayoutManager(new LinearLayoutManager(this.context));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("orderSupplyRecyclerView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("orderSupplyRecyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("orderSupplyRecyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                throw null;
            }
        }
    }
}
