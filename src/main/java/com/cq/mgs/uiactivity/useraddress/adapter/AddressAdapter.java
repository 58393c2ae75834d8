/*
 * Binds a list of UserAddressEntity items to rows of listview_manage_address for a RecyclerView.
 * The list is the caller's instance, read on every bind and count, so the caller changes it and
 * then notifies. Each row shows receiver, mobile, a default flag and the area joined with the
 * street address; the edit icon opens EditUserAddressActivity with the entity, and a row tap is
 * forwarded to an AdapterView.OnItemClickListener supplied by the caller.
 */
package com.cq.mgs.uiactivity.useraddress.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.uiactivity.useraddress.EditUserAddressActivity;

import java.util.ArrayList;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;

    /**
     * May be null, in which case row taps are ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private ArrayList<UserAddressEntity> addresses;

    public AddressAdapter(Context ctx, ArrayList<UserAddressEntity> addressList, AdapterView.OnItemClickListener listener) {
        super();
        context = ctx;
        addresses = addressList;
        itemClickListener = listener;
    }

    @Override
    public AddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_manage_address, parent, false);
        return new AddressAdapter.AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        UserAddressEntity address = addresses.get(position);
        holder.getNameView().setText(address.getReceiver());
        holder.getPhoneView().setText(address.getMobile());
        // Only the value 1 shows the flag; both branches are needed because recycled holders keep
        // the visibility set by an earlier row.
        if (address.getIsDefault() == 1) {
            holder.getDefaultFlagView().setVisibility(View.VISIBLE);
        } else {
            holder.getDefaultFlagView().setVisibility(View.GONE);
        }

        TextView addressView = holder.getAddressView();
        Object[] formatArgs = new Object[]{address.getArea(), address.getAddress()};
        String format = "%s %s";
        // Joins area and address with one space, e.g. area "A" and address "B" give "A B".
        String addressText = String.format(format, formatArgs);
        addressView.setText((CharSequence) addressText);

        holder.getEditButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(context, EditUserAddressActivity.class);
                // Passes the number of addresses in the list at the time of the tap, along with
                // the entity.
                intent.putExtra("key_number", getItemCount());
                intent.putExtra("address_entity", address);
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AdapterView.OnItemClickListener listener = itemClickListener;
                if (listener != null) {
                    // There is no AdapterView here, so the listener receives null and an id of 0
                    // and must rely on the position, which is the index this row had when it was
                    // bound.
                    listener.onItemClick((AdapterView) null, view, position, 0L);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Looks up the row's child views once per inflated row so binding does not search the view
     * tree again.
     */
    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView phoneView;
        private TextView defaultFlagView;
        private TextView addressView;
        private ImageView editButton;

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPhoneView() {
            return this.phoneView;
        }

        public final TextView getDefaultFlagView() {
            return this.defaultFlagView;
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final ImageView getEditButton() {
            return this.editButton;
        }

        public AddressViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.userNameTV);
            this.nameView = (TextView) view;
            view = itemView.findViewById(R.id.userPhoneTV);
            this.phoneView = (TextView) view;
            view = itemView.findViewById(R.id.defaultFlagTV);
            this.defaultFlagView = (TextView) view;
            view = itemView.findViewById(R.id.addressTV);
            this.addressView = (TextView) view;
            view = itemView.findViewById(R.id.editIV);
            this.editButton = (ImageView) view;
        }
    }
}
