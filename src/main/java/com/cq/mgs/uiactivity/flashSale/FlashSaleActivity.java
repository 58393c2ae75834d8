/*
 * Shows a flash-sale screen: a rotating banner whose pages open a web view, and a pull-to-refresh
 * list of sale items drawn by SaleAdapter. onCreate binds the layout, initViews wires the header,
 * list, banner and refresh control, and only then does initData ask the HomePresenter for banners
 * and rush items. The presenter answers through the HomeView callbacks, which refill bannerList in
 * place or hand items to the adapter. showRushItems and showError both end the refresh spinner,
 * while showBanners leaves it alone. RefreshListener reaches the presenter through getPresenter
 * and reloads only the item list.
 */
package com.cq.mgs.uiactivity.flashSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.home.HomePresenter;
import com.cq.mgs.home.HomeView;
import com.cq.mgs.customview.banner.BannerHolder;
import com.cq.mgs.databinding.ProductListBinding;
import com.cq.mgs.entity.flashSale.RushItemInfo;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.BannerPaddingHelper;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public final class FlashSaleActivity extends BaseMvpActivity<HomePresenter> implements HomeView {
    private ProductListBinding binding;
    private SaleAdapter saleAdapter;

    /**
     * This list is handed to the ConvenientBanner through setPages and is read by position in the
     * click listener, so it is refilled in place and never reassigned.
     */
    private ArrayList<BannerEntity> bannerList = new ArrayList<>();

    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            // position indexes bannerList, the list the banner is showing; a null or empty link
            // makes the click do nothing.
            String linkUrl = bannerList.get(position).getImgLink();
            if (linkUrl!=null&&linkUrl.length()>0){
                // The web page receives the session token as a query parameter
                linkUrl = linkUrl  + "?Token=" + AppSession.Companion.getInstance().getLoginToken();
                Intent intent = new Intent(FlashSaleActivity.this, CQWebViewActivity.class);
                intent.putExtra("url",linkUrl);
                intent.putExtra("can_go_back",false);
                startActivity(intent);
            }
        }
    };

    /**
     * Static accessor used by RefreshListener, a separate class that needs the presenter inherited
     * from BaseMvpActivity.
     */
    public static final HomePresenter getPresenter(FlashSaleActivity activity) {
        return activity.presenter;
    }

    private void initViews() {
        ProductListBinding binding = this.binding;
        View commonHeader = binding.commonHeader;
        TextView titleTV = commonHeader.findViewById(ViewIds.commonTitleTV);
        titleTV.setText("限时抢购");

        ImageView imageView = commonHeader.findViewById(ViewIds.commonBackIV);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // setContext must run before any row is bound, because SaleViewHolder.bind reads the
        // context for image loading and string resources.
        SaleAdapter newAdapter = new SaleAdapter();
        this.saleAdapter = newAdapter;
        newAdapter.setContext(this);
        RecyclerView productsRV = binding.productsRV;
        SaleAdapter adapter = saleAdapter;
        productsRV.setAdapter(adapter);
        RecyclerView productsRV1 = binding.productsRV;
        productsRV1.setLayoutManager(new LinearLayoutManager(this));

        // Each page is built as a BannerHolder over banner_view_image; the pages come from
        // bannerList, which stays empty until showBanners fills it.
        binding.bannerImage.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                return new BannerHolder(itemView,FlashSaleActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, bannerList);

        binding.bannerImage.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});
        binding.bannerImage.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        binding.bannerImage.setOnItemClickListener(itemClickListener);
        // Pages advance automatically every 6000 ms.
        binding.bannerImage.startTurning(6000L);
        BannerPaddingHelper bannerPaddingHelper = BannerPaddingHelper.instance;
        ConvenientBanner bannerImage = binding.bannerImage;
        bannerPaddingHelper.adjustIndicatorPadding(bannerImage);

        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        // A pull reloads only the rush items; banners are loaded once, from initData.
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(binding, this));
    }

    private void initData() {
        // The two requests are independent, and each answers through showBanners, showRushItems or
        // showError in whatever order they complete.
        presenter.loadBanners();
        presenter.loadRushItems();
    }

    @Override
    public void showError(String message) {
        // Stopping the spinner here keeps a failed reload from leaving the indicator running; a
        // null message is simply not logged.
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        if (message != null){
            logError(message);
        }
    }

    @Override
    public void showBanners(List<BannerEntity> bannerEntities) {
        // A null result keeps the current pages; otherwise the shared list is refilled and the
        // banner is told to redraw.
        if (bannerEntities!=null){
            bannerList.clear();
            bannerList.addAll(bannerEntities);
            binding.bannerImage.notifyDataSetChanged();
        }
    }

    @Override
    public void showRushItems(List<RushItemInfo> rushItems) {
        // The spinner stops even when rushItems is null, and in that case the list keeps its
        // previous contents.
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        if (rushItems!=null){
            SaleAdapter adapter = this.saleAdapter;
            adapter.replaceItems(rushItems);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, and initViews must run before initData, because
        // the presenter callbacks use saleAdapter and the banner.
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_flash_sale);
        this.binding = (ProductListBinding) viewBinding;
        StatusBarUtil.setStatusBar(this);
        this.getWindow().setSoftInputMode(3);
        initViews();
        initData();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }
}
