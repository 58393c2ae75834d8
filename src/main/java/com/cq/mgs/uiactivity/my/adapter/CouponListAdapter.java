/*
 * RecyclerView adapter that fills each coupon row from a CouponInfoEntity plus one list-wide
 * use-type code set by setCouponUseType. onBindViewHolder hands the entity, that code and both
 * callbacks to the holder's bind, which chooses text size, labels, price or discount text,
 * background and tag from the entity's fields. Row taps flip the entity's checked flag and report
 * the row's position through the item callback; taps on goUserTV report it through the second
 * callback. Because holders are recycled, bind sets each view's visibility in every branch it
 * handles.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.util.NumberUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {

    /**
     * Holds the caller's list object itself; the caller changes it and calls a notify method to
     * refresh rows.
     */
    private ArrayList<CouponInfoEntity> coupons;
    private Function1<? super Integer, Unit> onItemClick;
    private Function1<? super Integer, Unit> onGoUserClick;
    /**
     * Applies to every row; rows bound before a change keep their old look until they are bound
     * again.
     */
    private String couponUseType;

    public CouponListAdapter(ArrayList<CouponInfoEntity> infoList, Function1<? super Integer, Unit> itemClick, Function1<? super Integer, Unit> goUserClick) {
        coupons = infoList;
        onItemClick = itemClick;
        onGoUserClick = goUserClick;
        couponUseType = "";
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup p0, int p1) {
        View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.listview_item_coupon_info, p0, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder p0, int p1) {
        CouponInfoEntity entity = coupons.get(p1);
        p0.bind(entity, couponUseType, onItemClick, onGoUserClick);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public void setCouponUseType(@NonNull String type) {
        couponUseType = type;
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {

        public CouponViewHolder(@NonNull View view) {
            super(view);
        }

        public final void bind(@NonNull CouponInfoEntity item, @NonNull String couponUseType, @NonNull Function1<? super Integer, Unit> itemClick, @NonNull Function1<? super Integer, Unit> goUserClick) {
            // Text size depends on the printed price length. Example: 100.0 prints as "100.0",
            // length 5, so 20sp; 1000.0 prints as "1000.0", length 6, so 16sp.
            int length = String.valueOf(item.getPrice()).length();
            if (length > 5) {
                TextView couponPriceTV = itemView.findViewById(ViewIds.couponPriceTV);
                couponPriceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                TextView couponPriceTV = itemView.findViewById(ViewIds.couponPriceTV);
                couponPriceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            double price = item.getPrice();
            LinearLayout couponPriceLL = itemView.findViewById(ViewIds.couponPriceLL);
            // The couponType branch below sets this row's visibility again, so that later setting
            // is what the user sees.
            if (0 == price) {
                couponPriceLL.setVisibility(View.GONE);
            } else {
                couponPriceLL.setVisibility(View.VISIBLE);
            }
            TextView couponPriceTV = itemView.findViewById(ViewIds.couponPriceTV);
            // This text is replaced by the category branch further down.
            couponPriceTV.setText(String.valueOf(item.getPrice()));
            String datetime = item.getReceiveTime() + "-" + item.getOverTime();
            TextView couponPeriodTV = itemView.findViewById(ViewIds.couponPeriodTV);
            couponPeriodTV.setText(datetime);
            TextView couponTypeTV = itemView.findViewById(ViewIds.couponTypeTV);
            couponTypeTV.setText(item.getCouponTypeName());
            TextView couponNameTV = itemView.findViewById(ViewIds.couponNameTV);
            TextView couponActiveName = itemView.findViewById(ViewIds.couponActiveName);

            final String couponType = item.getCouponType();
            // Coupon type "4" shows its name and an optional activity label instead of a price
            // row. Other types show the order limit text when it is present, else the coupon name.
            if (Intrinsics.areEqual("4", couponType)) {
                final String activeName = item.getActiveName();
                if (activeName != null && !StringsKt.isBlank(activeName)) {
                    couponActiveName.setText(item.getActiveName());
                    couponActiveName.setVisibility(View.VISIBLE);
                } else {
                    couponActiveName.setVisibility(View.GONE);
                }
                couponPriceLL.setVisibility(View.GONE);
                couponNameTV.setText(item.getCouponName());
            } else {
                couponActiveName.setVisibility(View.GONE);
                couponPriceLL.setVisibility(View.VISIBLE);
                CharSequence orderUseLimit = item.getOrderUseLimit();
                if (orderUseLimit != null && orderUseLimit.length() > 0) {
                    couponNameTV.setText(item.getOrderUseLimit());
                } else {
                    couponNameTV.setText(item.getCouponName());
                }
            }

            final TextView maxDiscountTV = itemView.findViewById(ViewIds.maxDiscountTV);
            // Hidden first so a recycled row never keeps the text of a previous coupon that had a
            // max discount.
            maxDiscountTV.setVisibility(View.GONE);
            final CharSequence maxDiscount = item.getMaxDiscount();
            if (maxDiscount != null && maxDiscount.length() != 0) {
                maxDiscountTV.setVisibility(View.VISIBLE);
                maxDiscountTV.setText(item.getMaxDiscount());
            }

            // 类别为 3 时按折扣显示几折
            if (Intrinsics.areEqual(item.getCouponCategoryID(), "3")) {
                // Precondition: the formatted string contains a dot, because the part after it is
                // read by index 1. Example: a price of 0.8 gives "8.0", whose decimal part starts
                // with "0", so "8" is kept and "8折" is shown. A price of 0.85 gives "8.5", which
                // stays as "8.5折".
                String price1 = NumberUtil.formatDecimal(item.getPrice() * 10, 1);
                final String decimalPart = StringsKt.split(price1, new String[]{"."}, false, 0).get(1);
                if (StringsKt.startsWith(decimalPart, "0", false)) {
                    price1 = StringsKt.split(price1, new String[]{"."}, false, 0).get(0);
                }

                price1 = price1 + '折';
                TextView priceUnitTV = itemView.findViewById(ViewIds.priceUnitTV);
                // The price unit is hidden only for the discount display and shown again in the
                // else branch for recycled rows.
                priceUnitTV.setVisibility(View.GONE);

                TextView priceTV = itemView.findViewById(ViewIds.couponPriceTV);
                priceTV.setText(price1);
            } else {
                TextView priceUnitTV = itemView.findViewById(ViewIds.priceUnitTV);
                priceUnitTV.setVisibility(View.VISIBLE);
                TextView priceTV = itemView.findViewById(ViewIds.couponPriceTV);
                priceTV.setText(String.valueOf(item.getPrice()));
            }

            // 设置背景及使用状态
            int couponBackgroundBGID = R.drawable.bg_coupon_used_grey;
            switch (couponUseType) {
                // Codes "1" and "2" share the grey background, show the tag and hide the goUserTV
                // button; they differ only in the tag image.
                case "1":
                    ConstraintLayout couponBGCL1 = itemView.findViewById(ViewIds.couponBGCL);
                    couponBGCL1.setBackgroundResource(R.drawable.bg_coupon_used_grey);
                    ImageView usedTagIV1 = itemView.findViewById(ViewIds.usedTagIV);
                    usedTagIV1.setImageResource(R.drawable.bg_coupon_tag_used);
                    ImageView usedTagIV2 = itemView.findViewById(ViewIds.usedTagIV);
                    usedTagIV2.setVisibility(View.VISIBLE);
                    TextView goUserTV2 = itemView.findViewById(ViewIds.goUserTV);
                    goUserTV2.setVisibility(View.GONE);
                    break;
                case "2":
                    ConstraintLayout couponBGCL2 = itemView.findViewById(ViewIds.couponBGCL);
                    couponBGCL2.setBackgroundResource(R.drawable.bg_coupon_used_grey);
                    ImageView usedTagIV3 = itemView.findViewById(ViewIds.usedTagIV);
                    usedTagIV3.setImageResource(R.drawable.bg_coupon_tag_out_date);
                    ImageView usedTagIV4 = itemView.findViewById(ViewIds.usedTagIV);
                    usedTagIV4.setVisibility(View.VISIBLE);
                    TextView goUserTV3 = itemView.findViewById(ViewIds.goUserTV);
                    goUserTV3.setVisibility(View.GONE);
                    break;
                // Code "0" hides the tag and shows the goUserTV button.
                case "0":
                    ImageView usedTagIV = itemView.findViewById(ViewIds.usedTagIV);
                    usedTagIV.setVisibility(View.GONE);
                    TextView goUserTV1 = itemView.findViewById(ViewIds.goUserTV);
                    goUserTV1.setVisibility(View.VISIBLE);
                    if (item.getCanSuperposed()) {
                        ConstraintLayout couponBGCL = itemView.findViewById(ViewIds.couponBGCL);
                        couponBackgroundBGID = R.drawable.bg_coupon_unused_red;
                        couponBGCL.setBackgroundResource(couponBackgroundBGID);
                    } else {
                        ConstraintLayout couponBGCL = itemView.findViewById(ViewIds.couponBGCL);
                        couponBGCL.setBackgroundResource(couponBackgroundBGID);
                    }
                    break;
            }
            // A new listener is attached on every bind, replacing the previous row's, so clicks
            // always act on the entity bound last.
            itemView.setOnClickListener(new CouponClickListener(item, this, couponUseType, itemClick, goUserClick));

            TextView goUserTV = itemView.findViewById(ViewIds.goUserTV);
            goUserTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows the row if items move
                    // after binding.
                    goUserClick.invoke(getAdapterPosition());
                }
            });
        }

        /**
         * Row click handler; it keeps only the entity, the holder and the item callback, and the
         * other constructor arguments are not stored.
         */
        final class CouponClickListener implements View.OnClickListener {
            final CouponInfoEntity item;
            final CouponViewHolder holder;
            final Function1<? super Integer, Unit> itemClick;

            CouponClickListener(CouponInfoEntity item, CouponViewHolder holder, String couponUseType, Function1<? super Integer, Unit> itemClick, Function1<? super Integer, Unit> goUserClick) {
                this.item = item;
                this.holder = holder;
                this.itemClick = itemClick;
            }

            @Override
            public final void onClick(View it) {
                // The checked flag is flipped on the shared entity itself before the callback
                // runs, so the callback sees the new state.
                item.setChecked(!item.getChecked());
                itemClick.invoke(holder.getAdapterPosition());
            }
        }
    }
}
