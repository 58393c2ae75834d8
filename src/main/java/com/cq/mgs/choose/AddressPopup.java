/*
 * Full-width, 300dp-tall popup that shows a vertical list of address strings with a close icon.
 * The constructor inflates the layout and configures the window. It then calls bindViews to look
 * up the close icon and RecyclerView, and only after that calls setupList to wire the click
 * handler and adapter; that order matters because setupList reads the fields bindViews assigns.
 * Selections reach the caller through the AddressSelectListener handed to AddressAdapter, and this
 * class does not handle them itself.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.uiactivity.createorder.adapter.AddressAdapter;
import com.cq.mgs.uiactivity.createorder.adapter.AddressAdapter.AddressSelectListener;
import com.cq.mgs.util.ScreenUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AddressPopup extends PopupWindow {
    private final Context context;
    private AddressSelectListener listener;
    /**
     * List handed to AddressAdapter when setupList runs; it starts empty here and the adapter gets
     * this same reference.
     */
    private ArrayList<String> addresses;
    private ImageView closeButton;
    private RecyclerView addressList;
    private AddressAdapter adapter;

    public AddressPopup(Context context, AddressSelectListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = listener;
        this.addresses = new ArrayList<>();
        View root = LayoutInflater.from(this.context).inflate(R.layout.popwindow_product_delivery_address, null);
        this.setContentView(root);
        // -1 is MATCH_PARENT, so the popup spans the full width; the height is 300dp converted to
        // pixels for the device density.
        this.setWidth(-1);
        this.setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 300.0F));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new PaintDrawable());
        this.setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = this.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        this.bindViews(contentView);
        this.setupList();
    }

    private final void setupList() {
        ImageView closeButton = this.closeButton;
        // If bindViews had not run first, this throws Kotlin's
        // UninitializedPropertyAccessException with the layout id name instead of failing later
        // with a NullPointerException.
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeIV");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AddressPopup.this.dismiss();
            }
        });
        // The adapter receives the popup's context, address list and the constructor's listener,
        // which may be null since only context is checked.
        this.adapter = new AddressAdapter(this.context, this.addresses, this.listener);
        RecyclerView recyclerView = this.addressList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressRV");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView = this.addressList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressRV");
        }

        recyclerView.addItemDecoration(new DividerItemDecoration(this.context, 0));
        recyclerView = this.addressList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressRV");
        }

        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Looks up the close icon and list by id in the inflated layout; checkNotNullExpressionValue
     * throws at once if either id is missing, and the casts fail if the view types differ.
     */
    private final void bindViews(View contentView) {
        View view = contentView.findViewById(R.id.closeIV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.closeIV)");
        this.closeButton = (ImageView) view;
        view = contentView.findViewById(R.id.addressRV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.addressRV)");
        this.addressList = (RecyclerView) view;
    }
}
