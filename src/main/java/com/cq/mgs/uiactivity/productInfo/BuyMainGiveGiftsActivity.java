/*
 * Shows one buy-and-get-gift promotion. onCreate reads the "product_id" extra and asks the
 * presenter for the promotion details. showBuyGiveInfo stores them in giveInfo, fills the header
 * and texts, and builds a two-page tab pager. It then calls reload, which asks the presenter for
 * computed totals that come back through showBuyGiveCompute. giveInfo must be loaded before reload
 * requests anything, and totals are recomputed on an OK result for requestCode and when the screen
 * resumes after a pause.
 */
package com.cq.mgs.uiactivity.productInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order3.BuyGivePresenter;
import com.cq.mgs.h.order3.BuyGiveView;
import com.cq.mgs.databinding.ActivityProductActivitiesBinding;
import com.cq.mgs.entity.productdetail.BuyGiveCompuete;
import com.cq.mgs.entity.productdetail.BuyGiveInfo;
import com.cq.mgs.uiactivity.homepage.ShoppingCartSingleActivity;
import com.cq.mgs.uiactivity.productInfo.adapter.ProductInfoPagerAdapter;
import com.cq.mgs.uiactivity.productInfo.fragment.ProductListFragment;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("SetTextI18n")
public final class BuyMainGiveGiftsActivity extends BaseMvpActivity<BuyGivePresenter> implements BuyGiveView {

    /**
     * Inflated in onCreate; every other method reaches views through it, so none of them may run
     * before onCreate.
     */
    private ActivityProductActivitiesBinding binding;

    /**
     * Filled by renderInfo and handed by reference to pagerAdapter, which uses it as its page
     * list.
     */
    private ArrayList<ProductListFragment> tabFragments = new ArrayList<>();
    /**
     * Tab labels, matched by index to tabFragments: the first title goes with the type-1 fragment,
     * the second with the type-0 one.
     */
    private ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList("买主材", "赠辅材"));
    private ProductInfoPagerAdapter pagerAdapter;
    /**
     * Stays empty when the launching intent carried no "product_id" extra.
     */
    private String productId = "";
    /**
     * Set by onPause so onResume can tell a return to the screen from the first display.
     */
    private boolean paused;

    /**
     * Matched against the incoming request code in onActivityResult to decide whether totals are
     * recomputed.
     */
    private int requestCode = 11;
    /**
     * Starts empty, so reload sees a null flow ID and does nothing until showBuyGiveInfo replaces
     * this with loaded data.
     */
    private BuyGiveInfo giveInfo = new BuyGiveInfo();

    private void fetchDetail() {
        presenter.loadBuyGiveInfo(productId);
    }

    private void renderInfo() {
        final ActivityProductActivitiesBinding binding = this.binding;

        {   // head
            View view = binding.commonHeader;
            ((TextView) view.findViewById(R.id.commonTitleTV)).setText("活动详情");
            ((ImageView) view.findViewById(R.id.commonBackIV)).setOnClickListener(v -> finish());
        }

        // Both pages get the promotion's flow ID, or an empty string when it is null. The int
        // picks which list each fragment shows: 1 for the first tab, 0 for the second.
        tabFragments.add(ProductListFragment.Factory.newInstance(1, giveInfo.getFlowID() == null ? "" : giveInfo.getFlowID()));
        tabFragments.add(ProductListFragment.Factory.newInstance(0, giveInfo.getFlowID() == null ? "" : giveInfo.getFlowID()));

        binding.activityName.setText(giveInfo.getActivityName());
        binding.ActivityDesc.setText(giveInfo.getActivityDesc());
        binding.ruleTV.setText("活动规则：" + giveInfo.getRule());
        binding.dateTV.setText("活动日期：" + giveInfo.getBeginDate() + " - " + giveInfo.getEndDate());

        //  tab layout
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs take their labels from the adapter's getPageTitle, so they fill in once the adapter
        // is set below.
        tabLayout.setupWithViewPager(binding.viewPager);

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new ProductInfoPagerAdapter(fm, tabFragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        pagerAdapter.notifyDataSetChanged();

        // forward the app bar offset to the fragment of the current page
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int index = binding.viewPager.getCurrentItem();
                // The count check skips forwarding while the pager has no pages. Otherwise the
                // vertical offset i goes to the fragment at the current index.
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    ProductListFragment fragment = ((ProductInfoPagerAdapter) pagerAdapter).getItem(index);
                    fragment.setLoadState(i);
                }
            }
        });

        binding.goShopCar.setOnClickListener(v -> startActivity(new Intent(BuyMainGiveGiftsActivity.this, ShoppingCartSingleActivity.class)));
    }

    /**
     * Requests the price computation only when the flow ID is loaded and the login token is
     * non-empty. If either is missing, no request is made and no loading indicator is shown.
     */
    public final void reload() {
        String id = giveInfo.getFlowID();
        if (id != null && AppSession.Companion.getInstance().getLoginToken().length() > 0) {
            showLoading2();
            presenter.loadBuyGiveCompute(id);
        }

    }

    public final void setShadowVisible(boolean on) {
        binding.shadowView.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBuyGiveCompute(@NotNull BuyGiveCompuete data) {
        dismissLoading();
        final ActivityProductActivitiesBinding binding = this.binding;

        binding.totalPrice.setText(data.getTotalMoney());
        binding.mainPrice.setText(data.getMoney());
        // The gift value is total minus main price, formatted to two decimal places. For example,
        // total "120.5" and money "100" give 20.5.
        binding.giftPrice.setText(NumberUtil.formatDecimalString(String.valueOf(Double.parseDouble(data.getTotalMoney()) - Double.parseDouble(data.getMoney())),2));
        binding.canReducePrice.setText(data.getDiscount());
    }

    @Override
    public void showError(@NotNull String msg) {
        dismissLoading();
        logError(msg);
    }

    @Override
    public void showBuyGiveInfo(@NotNull BuyGiveInfo data) {
        dismissLoading();

        // Stored before renderInfo and reload because both of them read giveInfo.
        giveInfo = data;
        renderInfo();

        reload();
    }


    //region * override functions
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for the request started with requestCode triggers a recompute.
        // showLoading2 runs here and again inside reload when it proceeds.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            showLoading2();
            reload();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProductActivitiesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String id = getIntent().getStringExtra("product_id");
        // Falls back to an empty ID so the presenter is never handed null.
        this.productId = id == null ? "" : id;
        StatusBarUtil.setStatusBar(this);
        // Keeps the soft keyboard hidden when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        fetchDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume after onCreate, where fetchDetail already starts the chain that
        // ends in reload.
        if (paused) {
            reload();
        }
    }
    //endregion


    //region - MVP
    @Override
    protected BuyGivePresenter createPresenter() {
        return new BuyGivePresenter(this);
    }
    //endregion
}
