/*
 * Shows purchasable points products as rows and passes taps on a row's buy button to an optional
 * listener. onCreateViewHolder inflates the row, and its holder binds five views. onBindViewHolder
 * fills in the image, name, points cost and stock from one product, then sets the click handler.
 * setListener can set or replace the listener at any time, because each click reads the field when
 * it fires rather than when the row was bound.
 */
package com.cq.mgs.uiactivity.pointsmall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.points.PointProductInfoList;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public class PointsProductListAdapter extends RecyclerView.Adapter<PointsProductListAdapter.PointsProductListHolder> {
    private final List<PointProductInfoList> items;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Null until setListener is called; taps on buy buttons do nothing while it stays null.
     */
    private BuyClickListener listener = null;

    public PointsProductListAdapter(Context context, List<PointProductInfoList> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PointsProductListHolder holder, int position) {
        PointProductInfoList info = items.get(position);
        //产品图片
        if (!TextUtils.isEmpty(info.getProductImg())) {
            // Loading is skipped for a null or empty image URL, and in that case this method
            // leaves the ImageView untouched.
            GlideUtil.loadPlaceholder(context,info.getProductImg(),
                    holder.pointsListIM);
        }
        //产品名称
        holder.pointsProduntName.setText(info.getProductName());
        //查看单价
        double needPoints = info.getPrice();
        Resources res = context.getResources();

        String needPoint = "";
        // A price of exactly 0 selects the points-only text, which takes one argument. Any other
        // price, for example 12.5, selects the text that takes both points and price.
        if (needPoints == 0) {
            needPoint = String.format(res.getString(R.string.text_need_points), info.getPoints());
        } else {
            needPoint = String.format(res.getString(R.string.text_need_points_price), info.getPoints(), info.getPrice());
        }
        holder.needPointsTV.setText(needPoint);

        //剩余数量
        holder.numberTV.setText(info.getStock());
        //立即购买

        holder.buyNowTV.setOnClickListener(v -> {
            // The lambda captures this row's info, so a tap reports the product bound at that
            // time. Rebinding the holder replaces the handler.
            if (listener != null) {
                listener.onBuyClick(info);
            }
        });
    }

    @Override
    public PointsProductListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_item_points_list, parent, false);
        return new PointsProductListHolder(view);
    }

    public void setListener(BuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NonConstantResourceId")
    static class PointsProductListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pointsListIM)
        ImageView pointsListIM;
        @BindView(R.id.needPointsTV)
        TextView needPointsTV;
        @BindView(R.id.numberTV)
        TextView numberTV;
        @BindView(R.id.buyNowTV)
        TextView buyNowTV;
        @BindView(R.id.pointsProduntName)
        TextView pointsProduntName;

        public PointsProductListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BuyClickListener {
        void onBuyClick(PointProductInfoList product);
    }
}
