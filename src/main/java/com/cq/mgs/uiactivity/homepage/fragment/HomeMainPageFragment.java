/*
 * Builds the app's home screen. The screen has a search header, two auto-turning image banners, a
 * four-column menu grid and a hot-products list, all inside a pull-to-refresh scroll view. On
 * setup, init wires the views, adapters and banners before refreshData asks the presenter for
 * banners, activity banners, hot products and menu items. The presenter answers through the
 * HomeMainPageView callbacks, which refill the field lists in place and notify the widgets that
 * were given those same lists. Taps on menu items, banners, products and header controls open
 * other activities, and most menu entries first send users without a token to login. Scrolling
 * fades the header background in and swaps its icons and colours between a light and a dark set.
 */
package com.cq.mgs.uiactivity.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cq.mgs.R;
import com.cq.mgs.customview.banner.ActivityBannerImageHolder;
import com.cq.mgs.customview.banner.BannerImageHolder;
import com.cq.mgs.customview.refresh.RefreshHeaderView;
import com.cq.mgs.data.UserInfoHolder;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.entity.homepage.HomePageProductWrapEntity;
import com.cq.mgs.entity.homepage.MooringAreaEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.mvp.BaseMvpFragment;
import com.cq.mgs.mvp.home.HomeMainPagePresenter;
import com.cq.mgs.mvp.home.HomeMainPageView;
import com.cq.mgs.uiactivity.goods.GoodsActivity;
import com.cq.mgs.uiactivity.homepage.MooringAreaActivity;
import com.cq.mgs.uiactivity.homepage.adapter.HomePageClassItemAdapter;
import com.cq.mgs.uiactivity.homepage.adapter.HomePageProductsAdapter;
import com.cq.mgs.uiactivity.homepage.adapter.HotProductsAdapter;
import com.cq.mgs.uiactivity.my.CollectionListActivity;
import com.cq.mgs.uiactivity.my.MyCouponListActivity;
import com.cq.mgs.uiactivity.my.ReceiveCouponActivity;
import com.cq.mgs.uiactivity.pointsmall.PointsMallActivity;
import com.cq.mgs.uiactivity.productInfo.OilProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.purchasing.PurchasingActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.sandpermission.NoPermissionInSandActivity;
import com.cq.mgs.uiactivity.scan.CQScanActivity;
import com.cq.mgs.uiactivity.search.SandSearchResultActivity;
import com.cq.mgs.uiactivity.search.SearchCommonActivity;
import com.cq.mgs.uiactivity.search.SearchResultInventoryProActivity;
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity;
import com.cq.mgs.uiactivity.ship.ShipListActivity;
import com.cq.mgs.uiactivity.sign.SignCalendarActivity;
import com.cq.mgs.uiactivity.video.VideoListActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.BannerUtil;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.ScreenUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMainPageFragment extends BaseMvpFragment<HomeMainPagePresenter> implements HomeMainPageView {

    /**
     * Backing lists for the two banners and the product list. These are the same objects passed to
     * the banners in initBanner and initActivityBanner and to the adapter in initView. The show
     * callbacks clear and refill them rather than assigning new lists.
     */
    private ArrayList<BannerEntity> banners = new ArrayList<>();
    private ArrayList<ActivityBannerEntity> activityBanners = new ArrayList<>();
    private ArrayList<HomePageProductWrapEntity> productWraps = new ArrayList<>();
    private HomePageClassItemAdapter classItemAdapter;
    private HotProductsAdapter productsAdapter;

    /**
     * Menu entries shown in the class grid, handed to HomePageClassItemAdapter in initView.
     * showMenuItems refills this list in place.
     */
    private List<HomeMenuItem> menuItems = new ArrayList<>();

    @BindView(R.id.homePageSearchContainerCL)
    ConstraintLayout homePageSearchContainerCL;

    @BindView(R.id.homePageMainContainerCL)
    ConstraintLayout homePageMainContainerCL;

    @BindView(R.id.homePageSearchIV)
    ImageView homePageSearchIV;
    @BindView(R.id.mooringAreaLL)
    LinearLayout mooringAreaLL;
    @BindView(R.id.homePageSearchET)
    EditText homePageSearchET;
    @BindView(R.id.homePageSearchDelIV)
    ImageView homePageSearchDelIV;
    @BindView(R.id.homePageScanIV)
    ImageView homePageScanIV;
    @BindView(R.id.mooringAreaTV)
    TextView mooringAreaTV;
    @BindView(R.id.mooringAreaIV)
    ImageView mooringAreaIV;
    @BindView(R.id.tvScanIt)
    TextView tvScanIt;

    @BindView(R.id.searchLineView)
    View searchLineView;

    @BindView(R.id.refreshLayout)
    PtrClassicFrameLayout refreshLayout;

    @BindView(R.id.homePageScrollView)
    NestedScrollView homePageScrollView;

    @BindView(R.id.homePageMainBanner1)
    ConvenientBanner<BannerEntity> homePageMainBanner1;

    @BindView(R.id.homePageClassItemRV)
    RecyclerView homePageClassItemRV;

    @BindView(R.id.hotProductsRV)
    RecyclerView hotProductsRV;

    @BindView(R.id.homePageMainBanner2)
    ConvenientBanner<ActivityBannerEntity> homePageMainBanner2;

    @BindView(R.id.ll_scan_it)
    LinearLayout scanLL;

    /**
     * Handles taps on the menu grid. A web entry opens its URL in the in-app web view with the app
     * title shown. An app entry is routed by its value string.
     */
    private HomePageClassItemAdapter.OnClassClickListener classItemListener = new HomePageClassItemAdapter.OnClassClickListener() {
        @Override
        public void onWebClick(String url) {

            Intent intent = new Intent(getActivity(), CQWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("show_app_title", true);
            startActivity(intent);
        }

        // The value string picks the target screen. Values "3" and "5" only build an Intent, which
        // is started after the switch. Every other case starts its activity itself. An unknown
        // value matches default and does nothing.
        @Override
        public void onAppClick(String value) {
            Intent intent = null;
            switch (value) {
                // Only a non-empty token leads to the presenter's permission check. Without a
                // token, the no-permission screen opens directly, the same screen that
                // showNoPermission opens.
                case "1":
                    if (UserInfoHolder.getInstance().getToken().length() != 0) {
                        presenter.checkSandPermission();
                    } else {
                        if (getContext() != null)
                            getContext().startActivity(new Intent(getContext(), NoPermissionInSandActivity.class));
                    }
                    break;
                case "3":
                    intent = new Intent(getContext(), SearchResultShopV2Activity.class);
                    intent.putExtra("title", "水上超市");
                    break;
                case "4":
                    startActivity(new Intent(getContext(), VideoListActivity.class));
                    break;
                case "5":
                    intent = new Intent(getContext(), SearchResultInventoryProActivity.class);
                    intent.putExtra("title", "工品");
                    break;
                case "6":
                    //加油
                    Intent i2 = new Intent(getActivity(), OilProductDetailActivity.class);
                    startActivity(i2);
                    break;
                case "7":
                    //卡券
                    if (UserInfoHolder.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), MyCouponListActivity.class));
                    }
                    break;
                case "8":
                    //签到
                    if (UserInfoHolder.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), SignCalendarActivity.class));
                    }
                    break;
                case "9":
                    //采购
                    if (UserInfoHolder.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        Intent i9 = new Intent(getActivity(), PurchasingActivity.class);
                        i9.putExtra("home", "HomeMainPage");
                        startActivity(i9);
                    }
                    break;
                case "10":
                    if (UserInfoHolder.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), GoodsActivity.class));
                    }
                    break;
                case "11":
                    if (UserInfoHolder.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ShipListActivity.class));
                    }
                    break;

                case "收藏":
                    //收藏
                    if (UserInfoHolder.instance.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CollectionListActivity.class));
                    }
                    break;
                case "12":
                    //领券
                    if (UserInfoHolder.instance.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ReceiveCouponActivity.class));
                    }
                    break;
                case "13":
                    //积分商城
                    if (UserInfoHolder.instance.getInstance().getToken().isEmpty()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), PointsMallActivity.class));
                    }
                    break;

                default:
                    break;
            }

            // The shared start for cases "3" and "5" is skipped when the fragment has no context,
            // for example once it is detached.
            if (intent != null) {
                if (getContext() != null)
                    getContext().startActivity(intent);
            }
        }
    };

    /**
     * Opens the detail page of a product chosen in the hot-products list. The index picks the
     * wrapper in productWraps and the position picks the product inside its list.
     */
    private HomePageProductsAdapter.OnCategoryClickListener productClickListener = new HomePageProductsAdapter.OnCategoryClickListener() {

        @Override
        public void onProductClick(int index, int position) {
            // Guards against the -1 "no position" value and against indices left over after
            // productWraps was refilled with fewer items. For example, index 2 with only two
            // wrappers returns without doing anything.
            if (index == -1 || !(index < productWraps.size()) || position == -1)
                return;
            if (position >= productWraps.get(index).getPrdList().size()) return;

            ProductInfoEntity infoEntity = productWraps.get(index).getPrdList().get(position);
            if (getContext() != null) {
                Intent i = new Intent(getContext(), ProductDetailActivity.class);
                i.putExtra("ID", infoEntity.getProductID());
                getContext().startActivity(i);
            }

        }
    };


    /**
     * One listener for all header controls, routed by view id. The scan icon and the scan row
     * share a branch. The search icon and the search field share another.
     */
    private View.OnClickListener clickListener = view -> {

        switch (view.getId()) {
            case R.id.ll_scan_it:
            case R.id.homePageScanIV:
                CQScanActivity.Companion.start(this, false);
                break;
            case R.id.homePageSearchIV:
            case R.id.homePageSearchET:
                Intent intent = new Intent(getContext(), SearchCommonActivity.class);
                // On Lollipop and above, the search screen opens with a shared-element transition
                // from the tapped view, using the transition name from resources. If
                // makeSceneTransitionAnimation returns no bundle, an empty one is used so the
                // start call still gets a non-null bundle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, getResources().getString(R.string.transition_search_edit_text))
                            .toBundle();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    intent.putExtras(bundle);
                    ContextCompat.startActivity(getActivity(), intent, bundle);

                } else {
                    startActivity(intent);
                }
                break;
            case R.id.homePageSearchDelIV:
                homePageSearchET.setText("");
                break;
            case R.id.mooringAreaLL:
                Intent i = new Intent(getContext(), MooringAreaActivity.class);
                // The mooring area picker is started with 0f coordinates under the request code
                // 101. onActivityResult reads the chosen area back under that same code.
                i.putExtra("lat", 0f);
                i.putExtra("lon", 0f);
                startActivityForResult(i, 101);
                break;
        }
    };


    /**
     * Runs on every scroll of the main scroll view. It updates the header background opacity and
     * switches the header styling between the light set, used near the top, and the dark set.
     */
    private NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {

        @Override
        public void onScrollChange(NestedScrollView view, int x, int y, int oldx, int oldy) {
            // The background fade works in dp, converted to pixels inside updateBackgroundAlpha.
            // The icon and text switch below compares the raw scroll offset in pixels with 50.
            updateBackgroundAlpha(homePageSearchContainerCL, R.color.white, y, 50);
            if (y < 50) {
                homePageSearchET.setBackgroundResource(R.drawable.shape_white_corner_20dp);
                homePageScanIV.setImageResource(R.drawable.icon_page_scanit_weight);
                homePageSearchIV.setImageResource(R.drawable.icon_search_white);
                if (getContext() != null) {
                    mooringAreaTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvScanIt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                mooringAreaIV.setImageResource(R.drawable.ic_location_on_white_24dp);
            } else {
                homePageSearchET.setBackgroundResource(R.drawable.shape_search_et_corner_20dp);
                homePageScanIV.setImageResource(R.drawable.icon_page_scanit_bluck);
                homePageSearchIV.setImageResource(R.drawable.icon_search_grey);
                if (getContext() != null) {
                    mooringAreaTV.setTextColor(ContextCompat.getColor(getContext(), R.color.blackCQ1));
                    tvScanIt.setTextColor(ContextCompat.getColor(getContext(), R.color.blackCQ1));
                }
                mooringAreaIV.setImageResource(R.drawable.ic_location_on_black_24dp);
            }
            // Pull-to-refresh is enabled only while the scroll view is at its very top. Otherwise
            // a downward drag in the middle of the page would start a refresh instead of
            // scrolling.
            refreshLayout.setEnabled(homePageScrollView.getScrollY() == 0);

        }
    };

    /**
     * Opens the tapped main banner's image link in the web view, with back navigation turned off.
     * The position indexes into banners, the same list the banner was given. An empty or null link
     * is ignored.
     */
    private OnItemClickListener bannerClickListener = position -> {

        LogUtil.logVerbose("HomeMainPageFragment", "position = " + position);

        String url = banners.get(position).getImgLink();
        if (url == null || url.isEmpty()) return;
        // The current user token is appended as a query string. If the token is empty, the URL
        // ends in "?Token=" with no value.
        url = url + "?Token=" + UserInfoHolder.getInstance().getToken();
        Intent intent = new Intent(getContext(), CQWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("can_go_back", false);
        startActivity(intent);
    };


    /**
     * Same flow as the main banner listener, but for activity banners, using the entry's link URL.
     */
    private OnItemClickListener activityBannerClickListener = position -> {
        LogUtil.logVerbose("HomeMainPageFragment", "position = " + position);
        String url = activityBanners.get(position).getLinkUrl();
        url = url + "?Token=" + UserInfoHolder.getInstance().getToken();
        Intent intent = new Intent(getContext(), CQWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("can_go_back", false);
        startActivity(intent);

    };

    /**
     * Sets the view's alpha to fall linearly from 1 to 0 across the first maxDis dp of y. For
     * example, if maxDis converts to 120 px, then y = 30 gives an alpha of 1 - 30/120 = 0.75, and
     * any y of 120 or more gives 0.
     */
    private void fadeView(View view, float y, int maxDis) {
        if (getContext() == null) return;
        float maxDistance = ScreenUtils.INSTANCE.dpToPx(getContext(), maxDis);
        if (y < maxDistance) {
            float alpha = 1 - y / maxDistance;
            view.setAlpha(alpha);
        } else {
            view.setAlpha(0f);
        }
    }


    // Background goes from transparent to opaque over the first maxDis dp of scrolling.
    private void updateBackgroundAlpha(View view, int colorId, int y, int maxDis) {
        if (getContext() == null) return;
        // The view must already have a background drawable, because the in-range branch only
        // changes that drawable's alpha.
        int maxDistance = ScreenUtils.INSTANCE.dpToPx(getContext(), maxDis);
        if (y < maxDistance) {
            // The alpha is the scrolled fraction scaled to 0–255. For example, if 50 dp converts
            // to 100 px, then y = 25 gives (25/100)*255 = 63.75, which the cast truncates to 63.
            int av = (int) ((y / (float) maxDistance) * 255);
            view.getBackground().setAlpha(av);
        } else {
            // Past the threshold, the background is set to the solid colour resource and its alpha
            // forced to 255, so the header ends fully opaque whatever alpha the fade last left.
            view.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
            view.getBackground().setAlpha(255);
        }
    }


    /**
     * Wires views, listeners and adapters. It must run before any presenter callback, because
     * showHotProducts uses productsAdapter without a null check.
     */
    private void initView() {
        if (getActivity() != null) {
            // Top padding equal to the status bar height keeps the search header content below the
            // status bar.
            int p = ScreenUtils.INSTANCE.getStatusBarHeight(getActivity());
            homePageSearchContainerCL.setPadding(0, p, 0, 0);
        }
        if (getContext() != null) {
            // The custom refresh header reports drag progress. While the user pulls, the search
            // header fades out over half of maxY. Because maxY is an int, maxY / 2 is integer
            // division, and fadeView treats the result as dp.
            RefreshHeaderView header = new RefreshHeaderView(getContext(),
                    (maxY, y, dy) -> {
                        fadeView(homePageSearchContainerCL, y, maxY / 2);
                        return false;
                    });
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
        }

        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh calls refreshData on a new thread, so the four presenter load calls
                // are made off the main thread. The spinner is stopped by refreshComplete in
                // showHotProducts or showError.
                new Thread(() -> HomeMainPageFragment.this.refreshData()).start();
            }

        });

        homePageSearchDelIV.setOnClickListener(clickListener);
        homePageSearchET.setOnClickListener(clickListener);
        mooringAreaLL.setOnClickListener(clickListener);
        homePageScanIV.setOnClickListener(clickListener);
        scanLL.setOnClickListener(clickListener);

        // The search field is not focusable, so a tap reaches the click listener and opens the
        // search screen instead of bringing up the keyboard in place.
        homePageSearchET.setFocusable(false);
        homePageScrollView.setOnScrollChangeListener(this.scrollListener);


        classItemAdapter = new HomePageClassItemAdapter(getContext(), this.menuItems, classItemListener);
        homePageClassItemRV.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homePageClassItemRV.setAdapter(classItemAdapter);
        // The grid is laid out in four columns inside the NestedScrollView. With nested scrolling
        // off, it scrolls as part of the page rather than on its own.
        homePageClassItemRV.setNestedScrollingEnabled(false);

        productsAdapter = new HotProductsAdapter(getContext(), productWraps, productClickListener, false);
        hotProductsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        hotProductsRV.setAdapter(productsAdapter);

        // Hides the search icon and shows the mooring area and scan rows. The search field has its
        // own click listener, so search stays reachable.
        homePageSearchIV.setVisibility(View.GONE);
        mooringAreaLL.setVisibility(View.VISIBLE);
        scanLL.setVisibility(View.VISIBLE);
    }

    private void initBanner() {
        // Each main banner page is inflated from banner_view_image and bound by BannerImageHolder.
        // Pages are drawn with a white/red centred indicator and turn every 6000 ms. The banner
        // reads from banners, which showBanners refills before calling notifyDataSetChanged.
        homePageMainBanner1.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerImageHolder(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, banners).setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this.bannerClickListener)
                .startTurning(6000);

        BannerUtil.INSTANCE.setup(homePageMainBanner1);
    }


    private void initActivityBanner() {

        // Same setup as the main banner, but with the activity banner layout and holder, backed by
        // activityBanners.
        homePageMainBanner2.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ActivityBannerImageHolder(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image_2;
            }
        }, this.activityBanners).setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this.activityBannerClickListener)
                .startTurning(6000);

        BannerUtil.INSTANCE.setup(homePageMainBanner2);
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_home_main_page;
    }

    @Override
    protected void init() {
        // Views, adapters and banners are set up first, so the data requested by refreshData has
        // widgets to land in.
        initView();
        initBanner();
        initActivityBanner();

        refreshData();
    }

    private void refreshData() {
        // Four independent requests with no ordering between them. Each result arrives through its
        // own show callback.
        presenter.loadBanners();
        presenter.loadActivityBanners();
        presenter.loadHotProducts(0);
        presenter.loadMenuItems();
    }

    @Override
    protected HomeMainPagePresenter createPresenter() {
        return new HomeMainPagePresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Errors also end the pull-to-refresh spinner, so a failed load does not leave the refresh
        // header stuck open.
        hideLoading();
        refreshLayout.refreshComplete();
        showToast(msg);
    }

    @Override
    public void showHotProducts(List<HomePageProductWrapEntity> wrapEntities) {
        hideLoading();
        // Only this callback and showError call refreshComplete. The spinner therefore closes when
        // the product request finishes, whatever the state of the other three loads.
        refreshLayout.refreshComplete();
        // Cleared and refilled in place, because productsAdapter was built with this list object.
        // An empty result empties the list on screen.
        productWraps.clear();
        productWraps.addAll(wrapEntities);

        productsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBanners(List<BannerEntity> entities) {
        hideLoading();
        this.banners.clear();
        this.banners.addAll(entities);
        this.homePageMainBanner1.notifyDataSetChanged();
    }

    @Override
    public void showActivityBanners(List<ActivityBannerEntity> entities) {
        hideLoading();
        this.activityBanners.clear();
        this.activityBanners.addAll(entities);
        this.homePageMainBanner2.notifyDataSetChanged();

        // The activity banner is hidden when the result has no entries, and shown again once a
        // later refresh brings some.
        this.homePageMainBanner2.setVisibility(activityBanners.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMenuItems(List<HomeMenuItem> items) {
        this.menuItems.clear();
        // Each item's label is set from its value before it is added, so the grid can display the
        // same string that onAppClick switches on.
        for (HomeMenuItem item : items) {
            item.setLabel(item.getValue());
        }
        this.menuItems.addAll(items);
        // Null-checked because the adapter only exists after initView has run.
        if (classItemAdapter != null) {
            classItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openSandSearch() {
        Intent i = new Intent(getContext(), SandSearchResultActivity.class);
        if (getContext() != null) {
            getContext().startActivity(i);
        }
    }

    @Override
    public void showNoPermission(String errMsg) {
        //没有权限
        Intent intent = new Intent(getContext(), NoPermissionInSandActivity.class);
        if (getContext() != null)
            getContext().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101: {
                // Handles the mooring area picker result. Only an OK result with data updates the
                // area text, using the store name of the returned area.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    MooringAreaEntity areaEntity = data.getParcelableExtra("area");
                    mooringAreaTV.setText(areaEntity.getStoreName());
                }
                break;
            }
            // For request code 1, a non-null SCAN_RESULT string in the returned data is shown as a
            // toast, whatever the result code.
            case 1: {
                if (data != null) {
                    String res = data.getStringExtra("SCAN_RESULT");
                    if (res != null) {
                        showToast(res);
                    }
                }
                break;
            }
        }
        // The base class is called after the fragment's own handling for every request code,
        // including the two handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
