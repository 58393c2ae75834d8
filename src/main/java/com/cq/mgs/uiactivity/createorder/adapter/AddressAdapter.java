/*
 * Shows a list of address strings as rows, highlighting the row whose position equals the single
 * stored selection index. Binding compares each row's position with selectedPosition to choose
 * either red text, the active location icon and a visible check icon, or black text, the inactive
 * icon and a hidden check icon. A row click reports the clicked adapter position to the optional
 * listener, stores it as the new selection and redraws the list. The view holder looks up its
 * three child views once, when it is created, and binding reuses them.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    /**
     * Used both to inflate row layouts and to resolve the two text colors.
     */
    private Context context;

    public AddressAdapter(
            Context context,
            ArrayList<String> productPics,
            AddressAdapter.AddressSelectListener adLis
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productPics, "productPics");
        this.context = context;
        this.productPics = productPics;
        this.listener = adLis;
        // -1 matches no row position, so no row is highlighted until the first click.
        this.selectedPosition = -1;
    }

    /**
     * Holds the address strings shown one per row; getItemCount reports its size.
     */
    private ArrayList<String> productPics;
    private AddressAdapter.AddressSelectListener listener;
    /**
     * Index of the highlighted row; it is updated only by the click handler below.
     */
    private int selectedPosition;

    public void onBindViewHolder(@NonNull
                                 final AddressAdapter.AddressViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        String address = this.productPics.get(position);
        // Blank or whitespace-only entries are skipped, so nothing on the holder is set for them.
        if (!StringsKt.isBlank(address)) {

            // The selected flag is set first and then read back, so the style branch always agrees
            // with the view state.
            holder.itemView.setSelected(this.selectedPosition == position);
            if (holder.itemView.isSelected()) {

                holder.getAddressView().setTextColor(ContextCompat.getColor(context, R.color.red_1));
                holder.getLocationIcon().setImageResource(R.drawable.icon_location_actived);
                holder.getBingoIcon().setVisibility(View.VISIBLE);
            } else {

                holder.getAddressView().setTextColor(ContextCompat.getColor(context, R.color.text_black));
                holder.getLocationIcon().setImageResource(R.drawable.icon_location_unactive);
                holder.getBingoIcon().setVisibility(View.GONE);
            }

            holder.getAddressView().setText(address);
            // A new listener is attached on every bind; it captures the holder rather than
            // `position`.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {

                    AddressSelectListener listener = AddressAdapter.this.listener;
                    if (listener != null) {
                        // getAdapterPosition is read at click time, so it reports the row's
                        // current position even if items moved after this bind; the listener is
                        // told before the highlight changes.
                        listener.onAddressSelected(holder.getAdapterPosition());
                    }

                    AddressAdapter.this.selectedPosition = holder.getAdapterPosition();
                    // A full redraw is needed because the previously highlighted row, wherever it
                    // is, must lose its styling too.
                    AddressAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }

    @NonNull
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_product_address, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AddressViewHolder(view);
    }

    public int getItemCount() {
        return this.productPics.size();
    }

    public interface AddressSelectListener {
        void onAddressSelected(int position);
    }

    /**
     * Caches the location icon, check icon and address text view of one row.
     */
    public final static class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.iconLocationIV);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iconLocationIV)");
            this.locationIcon = (ImageView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.iconBingoIV);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.iconBingoIV)");
            this.bingoIcon = (ImageView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.addressTV);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.addressTV)");
            this.addressView = (TextView) findViewById3;
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final ImageView getBingoIcon() {
            return this.bingoIcon;
        }

        public final ImageView getLocationIcon() {
            return this.locationIcon;
        }

        private ImageView locationIcon;
        private ImageView bingoIcon;
        private TextView addressView;
    }

}
