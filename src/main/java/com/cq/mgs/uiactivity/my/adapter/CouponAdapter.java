/*
 * Binds a list of CouponHeadInfo items into coupon-receiving rows. Each row is built from a
 * ReceiveCouponItemBinding in onCreateViewHolder and filled in by the holder's bind. A row shows
 * the coupon's name, its usage limit, up to three rounded images and a price, shown either as a
 * discount figure or as an amount with a currency symbol. The row button either passes the coupon
 * ID and position to the owner's onAction callback, or opens ProductsForCouponsActivity for a
 * coupon that already has a number. bind reads the context for image loading and for starting
 * activities, and the constructor does not set it, so setContext has to be called before any row
 * is bound.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ReceiveCouponItemBinding;
import com.cq.mgs.entity.my.CouponHeadInfo;
import com.cq.mgs.uiactivity.search.ProductsForCouponsActivity;
import com.cq.mgs.util.ClickThrottle;
import com.cq.mgs.util.DoubleUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * 领券页面适配器
 */
public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
   /**
    * Read by bind for Glide loads and for starting the product activity; only setContext assigns
    * it.
    */
   public Context context;
    /**
     * Indexed directly by position in onBindViewHolder, and its size is what getItemCount reports.
     */
    private ArrayList<CouponHeadInfo> couponList;
    /**
     * Receives the coupon ID and the adapter position when the button of a coupon not yet received
     * is tapped.
     */
    private final Function2<String, Integer, Unit> onAction;

    public CouponAdapter(ArrayList<CouponHeadInfo> couponList,Function2<? super String, ? super Integer, Unit> onAction) {
        super();
        Intrinsics.checkNotNullParameter(couponList, "couponList");
        Intrinsics.checkNotNullParameter(onAction, "onAction");

        this.couponList = couponList;
        this.onAction = (Function2<String, Integer, Unit>)onAction;

    }

    public final Context getContext() {
        return this.context;
    }

    public final Function2<String, Integer, Unit> getOnAction() {
        return this.onAction;
    }
    @Override
    public void onBindViewHolder(CouponAdapter.CouponViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.couponList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "couponList[position]");
        holder.bind((CouponHeadInfo)item, position);
    }

    @Override
    public CouponAdapter.CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView adds the row view itself.
        ReceiveCouponItemBinding binding = ReceiveCouponItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListViewReceiveCouponIte….context), parent, false)");
        return new CouponAdapter.CouponViewHolder(binding);
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        private final ReceiveCouponItemBinding binding;
        public CouponViewHolder(ReceiveCouponItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final CouponHeadInfo item, final int position) {
            Intrinsics.checkNotNullParameter(item, "item");

            this.binding.productName.setText(item.getCouponTypeName());
            this.binding.useLimit.setText(item.getUseLimit());
            // A null or empty coupon number means the coupon has not been received yet; the click
            // handler below applies the same test.
            if (item.getCouponNo() == null || item.getCouponNo().length() == 0) {
                this.binding.receiveNow.setText("立即领取");
            } else {
                this.binding.receiveNow.setText("去使用");
            }

            // Only the first three images are used. Empty slots are painted white so a recycled
            // row does not keep images from an earlier coupon. For example, two URLs fill the
            // first and second slots and blank the third.
            switch (item.getImg().size()){
                case 0 :
                    this.binding.firstImage.setImageResource(R.color.white);
                    this.binding.secondImage.setImageResource(R.color.white);
                    this.binding.thirdImage.setImageResource(R.color.white);
                    break;
                case 1:
                    GlideUtil.loadRounded(context, (String)item.getImg().get(0), this.binding.firstImage, 8);
                    this.binding.secondImage.setImageResource(R.color.white);
                    this.binding.thirdImage.setImageResource(R.color.white);
                    break;
                case 2:
                    GlideUtil.loadRounded(context, (String)item.getImg().get(0), this.binding.firstImage, 8);
                    GlideUtil.loadRounded(context, (String)item.getImg().get(1), this.binding.secondImage, 8);
                    this.binding.thirdImage.setImageResource(R.color.white);
                    break;
                default:
                    GlideUtil.loadRounded(context, (String)item.getImg().get(0), this.binding.firstImage, 8);
                    GlideUtil.loadRounded(context, (String)item.getImg().get(1), this.binding.secondImage, 8);
                    GlideUtil.loadRounded(context, (String)item.getImg().get(2), this.binding.thirdImage, 8);
            }

            // Both symbols start hidden, and the branch below then makes exactly one of them
            // visible.
            TextView textView = this.binding.discountSymbol;
            Intrinsics.checkNotNullExpressionValue(textView, "discountSymbol");
            textView.setVisibility(View.GONE);

            textView = this.binding.rmbSymbol;
            Intrinsics.checkNotNullExpressionValue(textView, "rmbSymbol");
            textView.setVisibility(View.GONE);

            // Category "3" is shown as a discount: the price is multiplied by 10 and formatted to
            // one decimal, so a price of "0.85" gives 8.5.
            if (Intrinsics.areEqual(item.getCouponCategory(), "3")) {
                String str = NumberUtil.formatDecimal(Double.parseDouble(item.getPrice())*10, 1);
                Intrinsics.checkNotNullExpressionValue(str, "priceString");
                // The formatted string is split on the dot, and element 1 is the fraction. When
                // the fraction starts with 0 only the integer part is kept, so "8.0" is shown as
                // "8" while "8.5" stays as it is.
                if( StringsKt.startsWith((String) StringsKt.split(str, new String[]{"."},false, 0).get(1), "0",false ))
                {
                    str = (String) StringsKt.split(str, new String[]{"."}, false, 0).get(0);
                }

                textView = this.binding.discountSymbol;
                Intrinsics.checkNotNullExpressionValue(textView, "discountSymbol");
                textView.setVisibility(View.VISIBLE);

                textView = this.binding.rmbSymbol;
                Intrinsics.checkNotNullExpressionValue(textView, "rmbSymbol");
                textView.setVisibility(View.GONE);

                textView = this.binding.priceTV;
                Intrinsics.checkNotNullExpressionValue(textView, "priceTV");
                textView.setText((CharSequence)str);

            } else {

                textView = this.binding.discountSymbol;
                Intrinsics.checkNotNullExpressionValue(textView, "discountSymbol");
                textView.setVisibility(View.GONE);

                textView = this.binding.rmbSymbol;
                Intrinsics.checkNotNullExpressionValue(textView, "rmbSymbol");
                textView.setVisibility(View.VISIBLE);


                // Whole amounts are shown without decimals, so "20.0" becomes "20"; any other
                // value, such as "12.5", is shown as the raw price string.
                if (DoubleUtil.isWholeNumber(Double.parseDouble(item.getPrice()))) {
                    textView = this.binding.priceTV;
                    Intrinsics.checkNotNullExpressionValue(textView, "priceTV");
                    textView.setText(String.valueOf(kotlin.math.MathKt.roundToInt(Double.parseDouble(item.getPrice()))));

                } else {

                    textView = this.binding.priceTV;
                    Intrinsics.checkNotNullExpressionValue(textView, "priceTV");
                    textView.setText(item.getPrice());
                }
            }

            //未领取则回调领取，已领取则前往商品列表
            this.binding.receiveNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Taps that come within the throttle window are ignored.
                    if (ClickThrottle.INSTANCE.isFastClick()) {
                        return;
                    }
                    if (item.getCouponNo() == null || item.getCouponNo().length() == 0) {
                        // For a coupon not yet received, the owner gets the coupon ID and the row
                        // position and handles the receive.
                        getOnAction().invoke(item.getCouponID(), position);
                    } else {
                        Intent intent = new Intent(context, ProductsForCouponsActivity.class);
                        // The "coupon_id" extra carries the coupon number, not the value of
                        // getCouponID.
                        intent.putExtra("coupon_id", item.getCouponNo());
                        context.startActivity(intent);
                    }
                }
            });
        }

    }
}
