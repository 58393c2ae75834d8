/*
 * Shows a list of ship entries. Each row formats route, ship number, goods, date, tonnage and
 * contact from one ShipData, and its three action links report that row's ship number to an
 * OnShipActionListener. onBindViewHolder hands the item at the position to the holder's bind,
 * which sets every text and re-attaches the click handlers. What an upload, download or video
 * click leads to is decided by the listener, not here.
 */
package com.cq.mgs.uiactivity.ship.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.goods.ShipData;

import java.util.ArrayList;
import java.util.Arrays;

public final class ShipInteractionAdapter extends RecyclerView.Adapter<ShipInteractionAdapter.ShipInteractionViewHolder> {
    private final Context context;
    /**
     * Held by reference, so the caller's later edits appear as rows are rebound, and getItemCount
     * reads its size on each call.
     */
    private ArrayList<ShipData> shipDataList;
    /**
     * May be null, so each click checks it before calling.
     */
    private ShipInteractionAdapter.OnShipActionListener listener;

    @Override
    public ShipInteractionAdapter.ShipInteractionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_ship_interaction, parent, false);
        return new ShipInteractionAdapter.ShipInteractionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShipInteractionAdapter.ShipInteractionViewHolder holder, int position) {
        ShipData item = this.shipDataList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return this.shipDataList.size();
    }

    public ShipInteractionAdapter(Context context, ArrayList<ShipData> shipDataList, ShipInteractionAdapter.OnShipActionListener listener) {
        super();
        this.context = context;
        this.shipDataList = shipDataList;
        this.listener = listener;
    }

    public final class ShipInteractionViewHolder extends RecyclerView.ViewHolder {
        private TextView areaText;
        private TextView numText;
        private TextView goodsText;
        private TextView dateText;
        private TextView tonnageText;
        private TextView contactText;
        private TextView downloadText;
        private TextView uploadText;
        private TextView videoText;

        /**
         * Looks up the nine text views once per holder so that bind only sets values.
         */
        public ShipInteractionViewHolder(View itemView) {
            super(itemView);
            TextView textView = (TextView)itemView.findViewById(ViewIds.tvShipArea);
            this.areaText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvShipNum);
            this.numText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvGoods);
            this.goodsText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvData);
            this.dateText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvTonnage);
            this.tonnageText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvNumeMobile);
            this.contactText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvWangLoad);
            this.downloadText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvUpImg);
            this.uploadText = textView;
            textView = (TextView)itemView.findViewById(ViewIds.tvVideoImages);
            this.videoText = textView;

        }

        public final void bind(final ShipData data) {
            // Example: origin "A" and destination "B" give "A-B". String.format writes a null
            // field as the text "null".
            String format = "%s-%s";
            Object[] args = new Object[]{data.getOrigin(), data.getDestination()};
            // Arrays.copyOf only duplicates the argument array, so the formatted values are the
            // same.
            String text = String.format(format, Arrays.copyOf(args, args.length));
            this.areaText.setText(text);
            TextView target = this.numText;
            args = new Object[]{data.getShipNO()};
            // The ship number, goods, date and tonnage lines each fill a string resource template,
            // so their labels and wording come from resources rather than from this code.
            String template = ShipInteractionAdapter.this.context.getResources().getString(R.string.text_ship_num);
            text = String.format(template, Arrays.copyOf(args, args.length));
            target.setText(text);
            target = this.goodsText;
            args = new Object[]{data.getGoods()};
            template = ShipInteractionAdapter.this.context.getResources().getString(R.string.text_goods);
            text = String.format(template, Arrays.copyOf(args, args.length));
            target.setText(text);
            // Only the exact string "1" puts the fixed literal in place of getShipDate. Any other
            // value, null included, shows the ship date through the same template.
            if ("1".equals(data.getIsAnytime())) {
                target = this.dateText;
                args = new Object[]{"\u968f\u65f6"};
                template = ShipInteractionAdapter.this.context.getResources().getString(R.string.text_data);
                text = String.format(template, Arrays.copyOf(args, args.length));
                target.setText(text);
            } else {
                target = this.dateText;
                args = new Object[]{data.getShipDate()};
                template = ShipInteractionAdapter.this.context.getResources().getString(R.string.text_data);
                text = String.format(template, Arrays.copyOf(args, args.length));
                target.setText(text);
            }

            target = this.tonnageText;
            args = new Object[]{data.getTonnage()};
            template = ShipInteractionAdapter.this.context.getResources().getString(R.string.text_tonnage);
            text = String.format(template, Arrays.copyOf(args, args.length));
            target.setText(text);
            target = this.contactText;
            // Name and phone are joined by two spaces, and a missing phone appears as "null".
            format = "%s  %s";
            args = new Object[]{data.getLinkMan(), data.getLinkPhone()};
            text = String.format(format, Arrays.copyOf(args, args.length));
            target.setText(text);
            // bind runs on every reuse of a holder, so each setOnClickListener replaces the
            // handler left from the previous row. The captured data makes a click report the ship
            // number of the row now shown.
            this.uploadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is read when the click happens, so a null listener turns the
                    // click into a no-op.
                    ShipInteractionAdapter.OnShipActionListener actionListener = ShipInteractionAdapter.this.listener;
                    if (actionListener != null) {
                        String shipNo = data.getShipNO();
                        actionListener.onUploadClick(shipNo);
                    }

                }
            });
            this.downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShipInteractionAdapter.OnShipActionListener actionListener = ShipInteractionAdapter.this.listener;
                    if (actionListener != null) {
                        String shipNo = data.getShipNO();
                        actionListener.onDownloadClick(shipNo);
                    }

                }
            });
            this.videoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShipInteractionAdapter.OnShipActionListener actionListener = ShipInteractionAdapter.this.listener;
                    if (actionListener != null) {
                        String shipNo = data.getShipNO();
                        actionListener.onVideoClick(shipNo);
                    }

                }
            });
        }
    }

    /**
     * Each callback receives the value of getShipNO for the row whose link was tapped, passed on
     * unchanged.
     */
    public interface OnShipActionListener {
        void onUploadClick(String shipNo);

        void onDownloadClick(String shipNo);

        void onVideoClick(String shipNo);
    }
}
