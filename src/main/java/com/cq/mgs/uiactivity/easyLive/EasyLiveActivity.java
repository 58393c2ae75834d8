/*
 * Shows the easy-decoration home screen: a search box with recommended keywords, an auto-turning
 * banner, two entries into SaveHeartFitmentsActivity and a two-column grid of design cases. init
 * wires the views and then calls loadData, which asks the HomePresenter for banners, keywords and
 * designs. The presenter answers through the HomeView callbacks, which refill bannerList and
 * designList in place and notify the banner or adapter. Pull-to-refresh runs loadData again. The
 * search button, the keyboard search action and each keyword tap all open HouseKeeperActivity with
 * the text in the box.
 */
package com.cq.mgs.uiactivity.easyLive;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.customview.banner.BannerHolder;
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.h.home.HomePresenter;
import com.cq.mgs.h.home.HomeView;
import com.cq.mgs.uiactivity.easyLive.adapter.IndexCaseItemAdapter;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.BannerPaddingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 省心装修首页：搜索栏与推荐关键词、轮播图、省心装修入口和装修案例。
 */
public final class EasyLiveActivity extends BaseMvpActivity<HomePresenter> implements HomeView {

    /**
     * This is the same list handed to banner.setPages, so showBanners changes it in place with
     * clear and addAll and then notifies; assigning a new list would leave the banner showing the
     * old one.
     */
    private final ArrayList<BannerEntity> bannerList = new ArrayList<>();
    /**
     * Shared with caseAdapter in the same way as bannerList; showDesigns must also refill it in
     * place.
     */
    private final ArrayList<DesignDetailInfo> designList = new ArrayList<>();
    private ConvenientBanner<BannerEntity> banner;
    private IndexCaseItemAdapter caseAdapter;
    private SwipeRefreshLayout refreshLayout;
    private EditText keywordEditText;
    /**
     * The six keyword slots, tvKeyWord1 to tvKeyWord6 in order; showKeyWord fills them by index
     * from the recommended list.
     */
    private TextView[] keywordViews;

    /**
     * Every extra is sent as a string; the area goes through String.valueOf, so it arrives as text
     * whatever its numeric type.
     */
    private final IndexCaseItemAdapter.IndexCaseClickListener caseClickListener = new IndexCaseItemAdapter.IndexCaseClickListener() {
        @Override
        public void onItemClick(DesignDetailInfo info) {
            // The same keys DesignCaseListActivity sends to the detail screen.
            Intent intent = new Intent(EasyLiveActivity.this, DesignCaseDetailActivity.class);
            intent.putExtra("case_name", info.getCommunityName());
            intent.putExtra("case_area", String.valueOf(info.getAreaNum()));
            intent.putExtra("case_type", info.getHouseTypeName());
            intent.putExtra("case_describe", info.getDescribe());
            intent.putExtra("case_image", info.getImgSrc());
            intent.putExtra("case_title", info.getTitle());
            startActivity(intent);
        }
    };

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_easy_live;
    }

    @Override
    protected void init() {
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        // The main picture and the menu icon both lead into 省心装修.
        findView(R.id.ivMainImage).setOnClickListener(v -> startActivity(new Intent(this, SaveHeartFitmentsActivity.class)));
        findView(R.id.ivKind).setOnClickListener(v -> startActivity(new Intent(this, SaveHeartFitmentsActivity.class)));
        findView(R.id.ivSearch).setOnClickListener(v -> openSearch());
        keywordEditText = findView(R.id.etHintKeyWord);
        // Only the search and done actions are consumed here; returning false for any other action
        // leaves it to the system's default handling.
        keywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                openSearch();
                return true;
            }
            return false;
        });
        keywordViews = new TextView[]{findView(R.id.tvKeyWord1), findView(R.id.tvKeyWord2), findView(R.id.tvKeyWord3),
                findView(R.id.tvKeyWord4), findView(R.id.tvKeyWord5), findView(R.id.tvKeyWord6)};
        for (TextView keywordView : keywordViews) {
            keywordView.setOnClickListener(v -> {
                // The tapped word is copied into the box first because openSearch reads its search
                // key from the box, not from the tapped view.
                keywordEditText.setText(((TextView) v).getText());
                openSearch();
            });
        }

        banner = findView(R.id.ivBannerImage);
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                return new BannerHolder(itemView, EasyLiveActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, bannerList);
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // position indexes bannerList, the list the banner pages were built from; a null or empty
        // link makes the tap do nothing.
        banner.setOnItemClickListener(position -> {
            String linkUrl = bannerList.get(position).getImgLink();
            if (linkUrl != null && linkUrl.length() > 0) {
                Intent intent = new Intent(EasyLiveActivity.this, CQWebViewActivity.class);
                // The current login token is appended to the link as a Token query parameter.
                intent.putExtra("url", linkUrl + "?Token=" + AppSession.Companion.getInstance().getLoginToken());
                intent.putExtra("can_go_back", false);
                startActivity(intent);
            }
        });
        // Pages turn every 5000 ms; with an empty list there is nothing to show until showBanners
        // fills it.
        banner.startTurning(5000L);
        BannerPaddingHelper.INSTANCE.adjustIndicatorPadding(banner);

        caseAdapter = new IndexCaseItemAdapter(this, designList, caseClickListener);
        RecyclerView caseRV = findView(R.id.rvMain);
        // Two vertical columns of varying height. Nested scrolling is off, so the list does not
        // dispatch nested scroll events to a parent.
        caseRV.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        caseRV.setNestedScrollingEnabled(false);
        caseRV.setAdapter(caseAdapter);

        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this::loadData);
        // This loading indicator is closed by showDesigns or onError; showBanners and showKeyWord
        // leave it open.
        showLoading2();
        loadData();
    }

    /**
     * Three separate requests, each answered by its own callback. Whichever of showBanners,
     * showDesigns or onError arrives first stops the refresh spinner, so it can stop before the
     * other replies are in.
     */
    private void loadData() {
        presenter.loadHomeBanners();
        presenter.loadKeyWord();
        presenter.loadHomeDesigns();
    }

    /**
     * Searches the designers with the keyword in the search box, in HouseKeeperActivity's designer
     * mode, the screen that takes a search key.
     */
    private void openSearch() {
        // An empty box sends an empty string as the search key.
        startActivity(new Intent(this, HouseKeeperActivity.class).putExtra("is_house_keeper", false)
                .putExtra("search_key", keywordEditText.getText().toString()));
    }

    @Override
    public void showBanners(List<BannerEntity> banners) {
        refreshLayout.setRefreshing(false);
        bannerList.clear();
        if (banners != null) {
            bannerList.addAll(banners);
        }
        banner.notifyDataSetChanged();
    }

    @Override
    public void showDesigns(List<DesignDetailInfo> designs) {
        dismissLoading();
        refreshLayout.setRefreshing(false);
        designList.clear();
        if (designs != null) {
            designList.addAll(designs);
        }
        caseAdapter.notifyDataSetChanged();
    }

    /**
     * This screen asks for no menus, so the presenter never calls this here.
     */
    @Override
    public void showMenus(List<HomeMenuItem> menus) {
    }

    @Override
    public void showKeyWord(KeyWordModel keyword) {
        // A null model leaves the hint and the keyword views as they already are.
        if (keyword == null) {
            return;
        }
        keywordEditText.setHint(keyword.getKeyWordDefault());
        ArrayList<String> words = keyword.getRecommendKeyword();
        // Up to six keywords are shown; the unused slots are hidden.
        for (int i = 0; i < keywordViews.length; i++) {
            // With four words, slots 0 to 3 show them and slots 4 and 5 are GONE. A null list
            // hides all six. Words beyond the sixth are dropped.
            if (words != null && i < words.size()) {
                keywordViews[i].setText(words.get(i));
                keywordViews[i].setVisibility(View.VISIBLE);
            } else {
                keywordViews[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        refreshLayout.setRefreshing(false);
        // A null message still closes the loading indicator and the spinner, but no toast is
        // shown.
        if (msg != null) {
            showToast3(msg);
        }
    }
}
