/*
 * Shows the user's favorite products in a RecyclerView, filling each row from a ProductInfoEntity
 * in the list passed to the constructor. Each product's selection lives in its own selected flag,
 * not in the views, so it survives row recycling. selectMode decides at bind time whether
 * checkboxes show, and status decides what clicks do. When status is "完成", row and checkbox clicks
 * toggle selection and report each item. Otherwise row clicks report onItemClick and checkbox
 * clicks report whether every product is selected. setListener must be called before rows are
 * clicked, because the click handlers call the listener directly.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.util.GlideHelper;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 商品收藏Adapter
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Read only in onBindViewHolder, so a change shows only after rows are rebound.
     */
    public Boolean selectMode = false;//选择模式默认关闭
    private List<ProductInfoEntity> products;
    /**
     * Compared with "完成" on every bind, so it must not be null. Any other value gives the
     * item-click behaviour.
     */
    public String status = ""; // 数据状态
    private OnItemActionListener listener = null;

    public FavoritesAdapter(Context context, List<ProductInfoEntity> data) {
        this.context = context;
        this.products = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.listview_item_favorites, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both item and position are captured by the click handlers below, so they report the
        // position as it was at bind time.
        final ProductInfoEntity item = products.get(position);

        // The else branch clears any pending Glide request before emptying the image, so a
        // recycled row cannot later show the previous product's picture.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            GlideUtil.loadImage(context, item.getImgUrl(), holder.productImageIV);
        } else {
            GlideHelper.getRequestManager(context).clear(holder.productImageIV);
            holder.productImageIV.setImageDrawable(null);
        }

        // A true product detail type shows the store name, and false shows the shop name.
        if(item.getProductDetailType()) {
            holder.productLocationTV.setText(item.getStoreName());
        } else {
            holder.productLocationTV.setText(item.getShopName());
        }

        bindSoldCount(item, holder.soldSandCountTV);

        if (item.getSelfSupport()) {
            //设置文字Span
            String text = "aa" + item.getProductName(); //前两个占位字符由标签Span替换显示
            SpannableString spannableString = new SpannableString(text);
            RoundBackgroundSpan span1 = new RoundBackgroundSpan(context, R.color.red_1, R.color.white, "自营");
            // The range 0 to 2 covers exactly the two placeholder characters. EXCLUSIVE_EXCLUSIVE
            // keeps the tag from spreading to text added at its edges.
            spannableString.setSpan(span1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.productNameTV.setText(spannableString);
        } else {
            holder.productNameTV.setText(item.getProductName());
        }

        holder.productIDTextTV.setText(String.format("商品编号：%s", item.getSkuID()));
        holder.productPriceTV.setText(item.getSalePrice());
        holder.commentCountTV.setText(String.format(context.getResources().getString(R.string.text_hint_some_comments_d), item.getCommentNum()));
        holder.commentRatingBar.setRating(item.getStart());

        // 选择模式为true时CheckBox可见，默认不可见
        holder.productSelectCB.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.productSelectCB.setChecked(item.getSelected());
        // Outside "完成" mode, the click first copies the checkbox state into the item. It then
        // counts selected products across the whole list. For example, 3 selected of 3 reports
        // true, and 2 of 3 reports false.
        holder.productSelectCB.setOnClickListener(v -> {
            item.setSelected(holder.productSelectCB.isChecked());
            int num = 0;
            for (ProductInfoEntity entity : products) {
                if (entity.getSelected()) {
                    num++;
                }
            }

            listener.onSelectAllChanged(num == getItemCount());
        });

        //如果是完成状态 可点击和取消
        if (status.equals("完成")) {
            // 点击整个条目切换选中状态
            holder.itemView.setOnClickListener(v -> {
                // The checkbox and the listener get the flag as it is after this click. The
                // stored flag is flipped only after the callback returns.
                if (item.getSelected()) {
                    holder.productSelectCB.setChecked(false);

                    listener.onItemCheckedChanged(false, position);
                    item.setSelected(false);
                } else {
                    holder.productSelectCB.setChecked(true);

                    listener.onItemCheckedChanged(true, position);
                    item.setSelected(true);
                }
            });

            // This replaces the listener set above, so in "完成" mode checkbox clicks report a
            // change for one item rather than select-all.
            holder.productSelectCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSelected()) {
                        holder.productSelectCB.setChecked(false);

                        listener.onItemCheckedChanged(false, position);
                        item.setSelected(false);
                    } else {
                        holder.productSelectCB.setChecked(true);

                        listener.onItemCheckedChanged(true, position);
                        item.setSelected(true);
                    }
                }
            });
        } else {
            // Outside "完成" mode the whole row only reports its position.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    /**
     * Below 10000 the count is formatted with no suffix. From 10000 up to 99999999 "万+" is added,
     * and from 100000000 up "亿+" is added, the count being shown in those units. For example,
     * 12000.0 shows as "1万+".
     */
    private void bindSoldCount(ProductInfoEntity item, TextView soldSandCountTV) {

        //0-1w (0.0-9999.0)
        Double bound1 = 10000.0;
        //1w-1e (10000.0-99999999.0)
        Double bound2 = 100000000.0;

        String sellNum;
        // The count is widened to Double, so the unit divisions below give fractions that
        // NumberUtil then formats.
        Double s = Double.valueOf(item.getSaleCount());

        if (s < bound1) {
            sellNum = NumberUtil.formatWithoutDecimals(s);
        } else if (s >= bound1 && s < bound2) {
            // For example, 250000 becomes 250000 / 10000 = 25.0, shown with the "万+" suffix.
            sellNum = NumberUtil.formatWithoutDecimals(s / bound1) + "万+";
        } else {
            // For example, 200000000 becomes 200000000 / 100000000 = 2.0, shown with the "亿+"
            // suffix.
            sellNum = NumberUtil.formatWithoutDecimals(s / bound2) + "亿+";
        }
        // The resource string takes two arguments, the scaled count and the product's unit.
        soldSandCountTV.setText(String.format(context.getResources().getString(R.string.text_hint_sold_count_s_s), sellNum, item.getUnit()));
    }

    @Override
    public int getItemCount() {
        // Reads the list shared with the caller, so changes the caller makes appear after it
        // notifies the adapter.
        return products.size();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        /**
         * CheckBox选择状态发生变化时调用
         *
         * @param isAllSelect 是否全选
         */
        void onSelectAllChanged(Boolean isAllSelect);

        /**
         * @param position  item所在的位置（下标）
         * @param isChecked 该item是否选中
         */
        void onItemCheckedChanged(Boolean isChecked, int position);

        void onItemClick(int position);
    }

    /**
     * Its fields are filled in the constructor by the generated binding class, and they stay valid
     * while the row exists.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productSelectCB)
        CheckBox productSelectCB;

        @BindView(R.id.productLocationTV)
        TextView productLocationTV;

        @BindView(R.id.soldSandCountTV)
        TextView soldSandCountTV;

        @BindView(R.id.productImageIV)
        ImageView productImageIV;

        @BindView(R.id.productNameTV)
        TextView productNameTV;

        @BindView(R.id.productIDTV)
        TextView productIDTextTV;

        @BindView(R.id.commentCountTV)
        TextView commentCountTV;

        @BindView(R.id.commentRatingBar)
        ScaleRatingBar commentRatingBar;

        @BindView(R.id.productPriceTV)
        TextView productPriceTV;

        @BindView(R.id.originalPriceTV)
        TextView originalPriceTV;


        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so these bindings are never cleared explicitly.
            ButterKnife.bind(this, itemView);
        }
    }
}
