/*
 * Shows a bottom-anchored coupon picker with two tabs, available and unavailable, each backed by
 * its own ChooseCouponFragment. onCreate reads the coupon lists and texts from the intent, builds
 * both fragments, binds views, builds the tabs and shows tab 0; bindViews must run before
 * setupTabs, which uses the views. Tab selection runs through selectTab into showFragment, which
 * hides both fragments and shows one. Confirm returns the available fragment's checked coupon
 * numbers as the "checkedCoupon" result extra.
 */
package com.cq.mgs.uiactivity.createorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.uiactivity.createorder.coupon.ChooseCouponFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 立即购买，选择优惠券
 */
public final class ChooseCouponWhenBuyActivity extends BaseActivity {

    private TabLayout tabLayout;
    private FrameLayout fragmentContainer;
    private ChooseCouponFragment availFragment, unAvailFragment;
    private ImageView closeButton;
    private Button confirmButton;

    private ArrayList<CouponInfoEntity> availableCoupons = new ArrayList<CouponInfoEntity>();
    private ArrayList<CouponInfoEntity> unAvailableCoupons = new ArrayList<CouponInfoEntity>();
    /**
     * Passed to both fragments unchanged; null if the intent lacks the extra.
     */
    private ArrayList<SkuStoresBean> skuStoreBeans;
    private TextView chosenCouponTip;

    /**
     * Introduction string loaded into the WebView dialog when the chosen-coupon tip is tapped;
     * empty when the extra is absent.
     */
    private String couponIntroduction = "";
    private String supplyOrderId = "";

    /**
     * Shared by the close and confirm buttons and the chosen-coupon tip, which setupTabs attaches.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            switch(it.getId()) {
                case R.id.btnConfirm:
                    ArrayList<String> list = new ArrayList<String>();
                    // Only the available-coupons fragment supplies checked numbers; nothing from
                    // the unavailable tab is returned.
                    list.addAll(getAvailFragment(ChooseCouponWhenBuyActivity.this).getCheckedCouponNos());
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("checkedCoupon", list);
                    // -1 is Activity.RESULT_OK, so the caller reads "checkedCoupon" from the
                    // result intent.
                    setResult(-1, intent);
                    // falls through: confirming also closes the page
                case R.id.ivClose:
                    finish();
                    break;
                case R.id.tvChosenCouponTip:
                    showIntroductionDialog(ChooseCouponWhenBuyActivity.this, couponIntroduction);
                    break;
            }
        }
    };

    private ArrayList<String> tabTitles = new ArrayList<String>();

    /**
     * Static accessors taking the activity as an argument; they reach its private members and
     * methods from outside the instance.
     */
    public static final ChooseCouponFragment getAvailFragment(ChooseCouponWhenBuyActivity activity){
        return activity.availFragment;
    }

    public static final String getCouponIntroduction(ChooseCouponWhenBuyActivity activity){
        return activity.couponIntroduction;
    }

    public static final void showIntroduction(ChooseCouponWhenBuyActivity activity, Context context, String url){
        activity.showIntroductionDialog(context, url);
    }

    public static final void selectTab(ChooseCouponWhenBuyActivity activity, int position){
        activity.showFragment(position);
    }

    private final void showFragment(int position) {
        // Both fragments are hidden first, so exactly one is visible after the commit whichever
        // position is chosen; a position other than 0 or 1 leaves both hidden.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.hide(this.availFragment);
        transaction.hide(this.unAvailFragment);
        switch(position) {
            case 0:
                // The isAdded guard means each fragment goes through add only the first time it is
                // shown. Later switches reuse it.
                if (!this.availFragment.isAdded()) {
                    transaction.add(R.id.frameLayout, this.availFragment);
                }

                transaction.show(this.availFragment);
                break;
            case 1:
                if (!this.unAvailFragment.isAdded()) {
                    transaction.add(R.id.frameLayout, this.unAvailFragment);
                }

                transaction.show(this.unAvailFragment);
        }

        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // only commit while the fragment manager state is not saved yet
        if (!supportFragmentManager.isStateSaved()) {
            // When state is already saved the transaction is never committed, so that switch is
            // dropped rather than raising the fragment manager's state-loss exception.
            transaction.commit();
        }
    }

    private final void setupTabs() {
        this.closeButton.setOnClickListener(this.clickListener);
        confirmButton.setOnClickListener(this.clickListener);
        this.chosenCouponTip.setOnClickListener(this.clickListener);
        // 1 is TabLayout.MODE_FIXED, so the two tabs split the width instead of scrolling.
        this.tabLayout.setTabMode(1);
        // The counts are captured once at setup; for example 3 available coupons gives "可用(3)".
        // The titles do not change if the fragments alter their lists later.
        Object[] formatArgs = new Object[]{availableCoupons.size()};
        String title = "可用(%d)";
        title = String.format(title, Arrays.copyOf(formatArgs, 1));
        this.tabTitles.add(title);
        formatArgs = new Object[]{unAvailableCoupons.size()};
        title = "不可用(%d)";
        title = String.format(title, Arrays.copyOf(formatArgs, 1));
        this.tabTitles.add(title);

        for (String tabTitle : this.tabTitles) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(tabTitle);
            this.tabLayout.addTab(tab);
        }

        // Attached only after both tabs exist. The first tab is selected automatically when it is
        // added, but that selection triggers no showFragment, so onCreate shows tab 0 itself.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Boxing the position lets a null tab be skipped; the position itself is never null
            // when the tab is present.
            Object position = tab != null ? tab.getPosition() : null;
            if (position != null) {
                selectTab(ChooseCouponWhenBuyActivity.this, tab.getPosition());
            }
        }
    };

    private final void bindViews() {
        View view = this.findViewById(R.id.tabLayout);
        this.tabLayout = (TabLayout)view;
        view = this.findViewById(R.id.frameLayout);
        this.fragmentContainer = (FrameLayout)view;
        view = this.findViewById(R.id.ivClose);
        this.closeButton = (ImageView)view;
        view = this.findViewById(R.id.btnConfirm);
        this.confirmButton = (Button)view;
        view = this.findViewById(R.id.tvChosenCouponTip);
        this.chosenCouponTip = (TextView)view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choose_coupon_list);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT width; the height comes from a fixed dimension, and gravity 80
        // (Gravity.BOTTOM) anchors the window to the screen bottom.
        lp.width = -1;
        lp.height = (int)(this.getResources().getDimension(R.dimen.choose_coupon_activity_height));
        Window currentWindow = this.getWindow();
        currentWindow.setAttributes(lp);
        this.getWindow().setGravity(80);
        // Raw lists replace the empty initial ones; if an extra is missing the field becomes null,
        // and setupTabs then reads its size.
        ArrayList arrayList = getIntent().getParcelableArrayListExtra("availableCoupons");
        this.availableCoupons = arrayList;
        arrayList = getIntent().getParcelableArrayListExtra("unAvailableCoupons");
        this.unAvailableCoupons = arrayList;
        this.skuStoreBeans = this.getIntent().<SkuStoresBean>getParcelableArrayListExtra("sku_store_bean");
        String extra = this.getIntent().getStringExtra( "mCouponIntroduction");
        if (extra == null) {
            extra = "";
        }

        this.couponIntroduction = extra;
        extra = this.getIntent().getStringExtra("SupplyOrderId");
        if (extra == null) {
            extra = "";
        }

        this.supplyOrderId = extra;
        ChooseCouponFragment fragment = new ChooseCouponFragment();
        // The two fragments are told apart by the "0" and "1" arguments and receive their own
        // coupon lists.
        this.availFragment = fragment.newInstance(availableCoupons, "0", supplyOrderId, skuStoreBeans, couponIntroduction);
        fragment = new ChooseCouponFragment();
        // the introduction argument keeps its default value
        this.unAvailFragment = ChooseCouponFragment.newInstance(fragment, unAvailableCoupons, "1", supplyOrderId, skuStoreBeans, null, 16, null);
        this.bindViews();
        this.setupTabs();
        // After recreation the fragment manager restores the old fragments into frameLayout, while
        // onCreate has just built new ones. The old ones are removed with commitNow, which runs
        // synchronously, so showFragment(0) adds the new fragment without stacking duplicates.
        if (savedInstanceState != null) {
            FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.frameLayout) {
                    cleanup.remove(restored);
                }
            }
            cleanup.commitNow();
        }
        this.showFragment(0);
    }

    private final void showIntroductionDialog(Context context, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Passing a null root means the dialog's own view, not a parent, decides the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_introduction_choose_coupons, null);
        View found = view.findViewById(R.id.btnConfirmed);
        Button btnConfirmed = (Button) found;
        found = view.findViewById(R.id.webIntroduction);
        WebView webIntroduction = (WebView) found;
        WebSettings settings = webIntroduction.getSettings();
        // The string passed as url is loaded as a page address, with JavaScript enabled for that
        // page.
        settings.setJavaScriptEnabled(true);
        webIntroduction.loadUrl(url);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        btnConfirmed.setOnClickListener(new DismissDialogClickListener(dialog));
        Window dialogWindow = dialog.getWindow();
        // The dialog window can be null before it is shown, so the rounded white background is
        // applied only when one exists.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.shape_white_solid_corner_15dp);
        }

        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every close, including after confirm, so the popup hide animation plays
        // whichever way the picker is left.
        this.overridePendingTransition(R.anim.popup_window_show, R.anim.popup_window_hide);
    }
}
