/*
 * Renders selectable coupons in a RecyclerView and routes two kinds of taps back to the caller.
 * The adapter keeps the coupon list, two position callbacks and a use-type string, and
 * onBindViewHolder passes all four to CouponViewHolder.bind. bind sets the price or discount text,
 * validity period, name, checkbox and background from one entity. A row tap goes through
 * CouponClickListener, which forwards only stackable coupons, while a tap on the go-use label
 * forwards the position directly.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.util.NumberUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * 优惠券适配器
 *
 * @property coupons       优惠券列表
 * @property itemClick         点击有效券
 * @property goUserClick         点击 "去使用"
 */
public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    /**
     * 点击事件接口
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
    private ArrayList<CouponInfoEntity> coupons;
    private Function1<? super Integer, Unit> itemClick;
    private Function1<? super Integer, Unit> goUserClick;
    /**
     * Starts as an empty string, which matches no case in bind's switch, so until setCouponUseType
     * is called the background and go-use label are not set by bind.
     */
    private String couponUseType;

    public CouponAdapter(ArrayList<CouponInfoEntity> infoList, Function1<? super Integer, Unit> itemClick, Function1<? super Integer, Unit> goUserClick) {
        super();
        this.coupons = infoList;
        this.itemClick = itemClick;
        this.goUserClick = goUserClick;
        this.couponUseType = "";
    }

    @Override
    public void onBindViewHolder(CouponAdapter.CouponViewHolder holder, int p1) {
        holder.bind(this.coupons.get(p1), this.couponUseType, itemClick, goUserClick);
    }

    @Override
    public CouponAdapter.CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int p1) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_choose_coupon_info, viewGroup, false);
        return new CouponViewHolder(view);
    }

    /**
     * Affects only rows bound after the call, because it does not notify the adapter. The value
     * must be non-null: bind switches on it, and a switch on a null String throws
     * NullPointerException.
     */
    public final void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
    }

    @Override
    public int getItemCount() {
        return this.coupons.size();
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public CouponViewHolder(View view) {
            super(view);
        }

        public final void bind(CouponInfoEntity item, String couponUseType, Function1<? super Integer, Unit> itemClick, Function1<? super Integer, Unit> goUserClick) {
            TextView priceView;
            float textSize;
            // Long prices get a smaller font. String.valueOf(100.5) is "100.5" (5 characters,
            // 20sp), while 1000.5 gives "1000.5" (6 characters, 16sp).
            if (String.valueOf(item.getPrice()).length() > 5) {
                priceView = (TextView) itemView.findViewById(ViewIds.couponPriceTV);
                textSize = 16.0F;
            } else {
                priceView = (TextView) itemView.findViewById(ViewIds.couponPriceTV);
                textSize = 20.0F;
            }

            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font
            // setting.
            priceView.setTextSize(2, textSize);
            double price = item.getPrice();
            LinearLayout priceLayout = (LinearLayout) itemView.findViewById(ViewIds.couponPriceLL);
            if (0.0 == price) {
                priceLayout.setVisibility(8);
            } else {
                priceLayout.setVisibility(0);
            }

            // Category "3" coupons show the price times 10 with the unit label hidden. Other
            // coupons show the raw price with the unit label visible.
            if (Intrinsics.areEqual(item.getCouponCategoryID(), "3")) {
                // 折扣券：以折数显示
                String priceString = NumberUtil.formatDecimal(10 * item.getPrice(), 1);
                StringBuilder builder = new StringBuilder();
                // Drops a fraction that starts with 0. If the formatted text is "9.0", the split
                // gives "9" and "0", so only "9" is kept, while "8.5" stays as it is. The text
                // must contain a '.', or get(1) throws IndexOutOfBoundsException.
                if (StringsKt.startsWith(StringsKt.split(priceString, new String[]{"."}, false, 0).get(1), "0", false)) {
                    priceString = StringsKt.split(priceString, new String[]{"."}, false, 0).get(0);
                }
                String discountText = builder.append(priceString).append('\u6298').toString();

                TextView priceUnitView = (TextView) itemView.findViewById(ViewIds.priceUnitTV);
                priceUnitView.setVisibility(8);
                TextView couponPriceView = (TextView) itemView.findViewById(ViewIds.couponPriceTV);
                couponPriceView.setText(discountText);
            } else {
                TextView priceUnitView = (TextView) itemView.findViewById(ViewIds.priceUnitTV);
                priceUnitView.setVisibility(0);
                TextView couponPriceView = (TextView) itemView.findViewById(ViewIds.couponPriceTV);
                couponPriceView.setText(String.valueOf(item.getPrice()));
            }

            TextView maxDiscountView = (TextView) itemView.findViewById(ViewIds.maxDiscountTV);
            // Hidden first so that a recycled row which showed a cap for an earlier coupon does
            // not keep it when this coupon has none.
            maxDiscountView.setVisibility(8);
            CharSequence maxDiscount = item.getMaxDiscount();
            if (maxDiscount != null && maxDiscount.length() != 0) {
                maxDiscountView = (TextView) itemView.findViewById(ViewIds.maxDiscountTV);
                maxDiscountView.setVisibility(0);
                maxDiscountView = (TextView) itemView.findViewById(ViewIds.maxDiscountTV);
                maxDiscountView.setText(item.getMaxDiscount());
            }

            // The validity period is the receive time and the over time joined by a hyphen, with
            // neither value reformatted.
            String period = item.getReceiveTime() + "-" + item.getOverTime();
            TextView periodView = (TextView) itemView.findViewById(ViewIds.couponPeriodTV);
            periodView.setText(period);
            TextView typeView = (TextView) itemView.findViewById(ViewIds.couponTypeTV);
            typeView.setText(item.getCouponTypeName());

            TextView nameView;
            String nameText;
            // Type "4" coupons hide the price block, show the active name only when it is
            // non-blank, and use the coupon name. Every other type shows the price block and uses
            // the order use limit when present, otherwise the coupon name.
            if (Intrinsics.areEqual("4", item.getCouponType())) {
                String activeName = item.getActiveName();
                TextView activeNameView = (TextView) itemView.findViewById(ViewIds.couponActiveName);
                if (activeName == null || StringsKt.isBlank(activeName)) {
                    activeNameView.setVisibility(8);
                } else {
                    activeNameView.setText(item.getActiveName());
                    activeNameView = (TextView) itemView.findViewById(ViewIds.couponActiveName);
                    activeNameView.setVisibility(0);
                }

                priceLayout = (LinearLayout) itemView.findViewById(ViewIds.couponPriceLL);
                priceLayout.setVisibility(8);
                nameView = (TextView) itemView.findViewById(ViewIds.couponNameTV);
                nameText = item.getCouponName();
            } else {
                TextView activeNameView = (TextView) itemView.findViewById(ViewIds.couponActiveName);
                activeNameView.setVisibility(8);
                priceLayout = (LinearLayout) itemView.findViewById(ViewIds.couponPriceLL);
                priceLayout.setVisibility(0);
                CharSequence orderUseLimit = item.getOrderUseLimit();
                if (orderUseLimit != null && orderUseLimit.length() > 0) {
                    nameView = (TextView) itemView.findViewById(ViewIds.couponNameTV);
                    nameText = item.getOrderUseLimit();
                } else {
                    nameView = (TextView) itemView.findViewById(ViewIds.couponNameTV);
                    nameText = item.getCouponName();
                }
            }

            nameView.setText(nameText);

            // The checkbox only reflects the entity's checked flag; nothing in bind writes that
            // flag back.
            CheckBox selectBox = (CheckBox) itemView.findViewById(ViewIds.cbSelect);
            selectBox.setChecked(item.getChecked());
            // Use type "0" hides the go-use label and gives stackable coupons the red background;
            // non-stackable ones get the grey background and the superposed label. Types "1" and
            // "2" use the grey background and hide the go-use label. Any other value changes none
            // of these views.
            switch (couponUseType) {
                case "0": {
                    TextView goUserView = (TextView) itemView.findViewById(ViewIds.goUserTV);
                    goUserView.setVisibility(8);
                    ConstraintLayout backgroundLayout;
                    Drawable background;
                    if (item.getCanSuperposed()) {
                        TextView superposedView = (TextView) itemView.findViewById(ViewIds.couponSuperposedTV);
                        superposedView.setVisibility(8);
                        backgroundLayout = (ConstraintLayout) itemView.findViewById(ViewIds.couponBGCL);
                        background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_coupon_unused_red);
                    } else {
                        TextView superposedView = (TextView) itemView.findViewById(ViewIds.couponSuperposedTV);
                        superposedView.setVisibility(0);
                        backgroundLayout = (ConstraintLayout) itemView.findViewById(ViewIds.couponBGCL);
                        background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_coupon_used_grey);
                    }
                    backgroundLayout.setBackground(background);
                    break;
                }
                case "1":
                case "2": {
                    ConstraintLayout backgroundLayout = (ConstraintLayout) itemView.findViewById(ViewIds.couponBGCL);
                    backgroundLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_coupon_used_grey));
                    TextView goUserView = (TextView) itemView.findViewById(ViewIds.goUserTV);
                    goUserView.setVisibility(8);
                    break;
                }
                default:
                    break;
            }

            // CouponClickListener receives the entity, this holder and the row callback, and looks
            // up the adapter position only when the row is tapped.
            this.itemView.setOnClickListener(new CouponClickListener(item, this, item, couponUseType, itemClick, goUserClick));
            ((TextView) itemView.findViewById(ViewIds.goUserTV)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    goUserClick.invoke(CouponViewHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
