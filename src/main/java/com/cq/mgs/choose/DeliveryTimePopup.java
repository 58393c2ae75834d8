/*
 * Full-width, 300dp popup for picking delivery time slots grouped by day, with one ViewPager page
 * and tab per TakeTimeArrayEntity. The confirm button copies each slot's tmpSelected flag into its
 * selected flag, reports every chosen slot to onTimeConfirmed as (day name, slot name), and then
 * dismisses. The close button dismisses without that copy. The constructor must call bindViews
 * before setupViews. showAtLocation refreshes the pager first, so the pages reflect the current
 * state of the shared takeTimeList.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.cq.mgs.entity.order.TakeTimeArrayEntity;
import com.cq.mgs.entity.order.TakeTimeItemEntity;
import com.cq.mgs.uiactivity.createorder.adapter.TakeTimePagerAdapter;
import com.cq.mgs.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryTimePopup extends PopupWindow {

    /**
     * Called once per confirmed slot, with the day's name first and the slot's name second; one
     * confirm may invoke it several times or not at all.
     */
    private Function2<? super String, ? super String, Unit> onTimeConfirmed;
    /**
     * Shared with the caller and the pager adapter; the confirm handler mutates the slot entities
     * inside it in place.
     */
    private final ArrayList<TakeTimeArrayEntity> takeTimeList;
    private ImageView closeButton;
    private RecyclerView timeList;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button confirmButton;
    private TakeTimePagerAdapter pagerAdapter;

    public DeliveryTimePopup(Context context, Function2<? super String, ? super String, Unit> onTimeConfirmed, ArrayList<TakeTimeArrayEntity> takeTimeList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onTimeConfirmed, "onTimeConfirmed");
        Intrinsics.checkNotNullParameter(takeTimeList, "takeTimeList");
        this.onTimeConfirmed = onTimeConfirmed;
        this.takeTimeList = takeTimeList;
        View root = LayoutInflater.from(context).inflate(R.layout.popwindow_product_delivery_time, null);
        this.setContentView(root);
        this.setWidth(-1);
        this.setHeight(ScreenUtils.INSTANCE.dpToPx(context, 300.0F));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // -1 as an ARGB int is 0xFFFFFFFF, an opaque white background.
        this.setBackgroundDrawable(new ColorDrawable(-1));
        this.setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = this.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        this.bindViews(contentView);
        this.setupViews();
    }


    private final void setupViews() {
        ImageView closeButton = this.closeButton;
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeIV");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DeliveryTimePopup.this.dismiss();
            }
        });
        Button btn = this.confirmButton;
        if (btn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmBtn");
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit the temporary selection of every time slot and report the selected ones
                int index = 0;

                // Example: day "Mon" has slot "9-12" with tmpSelected true and slot "14-18" with
                // it false, and day "Tue" has none ticked. Then "9-12" becomes selected, "14-18"
                // becomes unselected, and the callback fires once with ("Mon", "9-12").
                for (TakeTimeArrayEntity dayEntity : DeliveryTimePopup.this.takeTimeList) {
                    // The counter only guards against int overflow; its value is not otherwise
                    // used.
                    if (index++ < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    Iterable<TakeTimeItemEntity> takeTimes = dayEntity.getTakeTimes();
                    // Days whose slot list is null are skipped entirely.
                    if (takeTimes != null) {
                        int itemIndex = 0;

                        for (TakeTimeItemEntity it : takeTimes) {
                            if (itemIndex++ < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            // Runs for every slot, so slots not ticked this time have any earlier
                            // selected flag cleared to false.
                            it.setSelected(it.getTmpSelected());
                            if (it.getTmpSelected()) {
                                String name = it.getName();
                                String key = dayEntity.getName();
                                // Slots without a name are still committed but not reported; the
                                // day name is passed even when it is null.
                                if (name != null) {
                                    DeliveryTimePopup.this.onTimeConfirmed.invoke(key, name);
                                }
                            }
                        }
                    }
                }
                // Dismissal comes after every callback, so the caller has received all confirmed
                // slots before the popup closes.
                DeliveryTimePopup.this.dismiss();
            }
        });
        this.pagerAdapter = new TakeTimePagerAdapter(this.takeTimeList);
        ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryTimeVP");
        }

        // Keeps every day's page alive so switching tabs does not recreate pages; with an empty
        // list, 0 is below ViewPager's minimum and its default of one is used instead.
        pager.setOffscreenPageLimit(this.takeTimeList.size());
        pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryTimeVP");
        }

        pager.setAdapter(this.pagerAdapter);
        TabLayout tabs = this.tabLayout;
        if (tabs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryTimeTabLayout");
        }

        // 1 is TabLayout.MODE_FIXED, so the tabs share the width instead of scrolling.
        tabs.setTabMode(1);
        tabs = this.tabLayout;
        if (tabs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryTimeTabLayout");
        }

        ViewPager tabPager = this.viewPager;
        if (tabPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryTimeVP");
        }

        // Tabs are generated from the pager adapter's page titles and stay in step with swipes.
        tabs.setupWithViewPager(tabPager);
    }

    private final void bindViews(View contentView) {
        View view = contentView.findViewById(R.id.closeIV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.closeIV)");
        this.closeButton = (ImageView) view;
        view = contentView.findViewById(R.id.deliveryDetailTimeRV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById….id.deliveryDetailTimeRV)");
        this.timeList = (RecyclerView) view;
        view = contentView.findViewById(R.id.deliveryTimeTabLayout);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById…id.deliveryTimeTabLayout)");
        this.tabLayout = (TabLayout) view;
        view = contentView.findViewById(R.id.deliveryTimeVP);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.deliveryTimeVP)");
        this.viewPager = (ViewPager) view;
        view = contentView.findViewById(R.id.confirmBtn);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.confirmBtn)");
        this.confirmButton = (Button) view;
    }

    /**
     * Does nothing if the adapter has not been created yet; otherwise it tells the pager to
     * re-read takeTimeList.
     */
    public final void refreshData() {
        TakeTimePagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        this.refreshData();
        super.showAtLocation(parent, gravity, x, y);
    }


}
