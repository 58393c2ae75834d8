/*
 * Shows a renovation landing screen with three banner images and a paged list of star designers,
 * all loaded through BannerPresenter. loadInitialData shows a loading indicator and sends the
 * banner and first designer requests before initViews creates the adapter. Results come back
 * through showBanners and showDesigns, and each of these dismisses the indicator. page and hasMore
 * tie the scroll pager, pull-to-refresh, showDesigns and onError together, and onError rolls back
 * a failed next-page request. Tapping the new-house or old-house banner opens
 * FitmentDesignActivity with the matching FitmentType, and tapping a designer opens that
 * designer's case list.
 */
package com.cq.mgs.uiactivity.easyLive;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.databinding.HomeFragmentBinding;
import com.cq.mgs.entity.easyLive.DesignInfo;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.home.BannerPresenter;
import com.cq.mgs.h.home.BannerView;
import com.cq.mgs.uiactivity.easyLive.design.StarHouseKeeperAdapter;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public final class SaveHeartFitmentsActivity extends BaseMvpActivity<BannerPresenter> implements BannerView {

    private HomeFragmentBinding binding;
    private StarHouseKeeperAdapter adapter;
    /**
     * Rows shown by the adapter; page 1 responses replace its contents and later pages append to
     * it.
     */
    private final ArrayList<DesignInfo> designers = new ArrayList<>();
    private String bannerUrl1 = "";
    private String bannerUrl2 = "";
    private String bannerUrl3 = "";
    private int page = 1;
    /**
     * Set true by a non-empty page; cleared before each scroll-triggered request, so only one
     * next-page request runs at a time.
     */
    private boolean hasMore;

    private final DesignerItemListener designerListener = new DesignerItemListener();

    @Override
    protected int getLayoutId2() { return 0; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_heart_fitments);

        //沉浸式状态栏
        StatusBarUtil.setStatusBar(this);

        loadInitialData();
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        //标题栏
        ImageView backView = binding.commonHeader.findViewById(ViewIds.ivBack);
        backView.setOnClickListener((view)-> finish());
        TextView titleView = binding.commonHeader.findViewById(ViewIds.tvTitle);
        titleView.setText("省心装修");

        adapter = new StarHouseKeeperAdapter(this, designers, designerListener);
        binding.rvStarDesigner.setLayoutManager( new GridLayoutManager( this, 1 ) );
        binding.rvStarDesigner.setAdapter(adapter);
        binding.rvStarDesigner.setNestedScrollingEnabled(false);

        binding.rvStarDesigner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = 0;
                    int dataSize = designers.size();
                    //获取当前的列表是什么样的，GridLayout还是StaggerdLayout
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        lastPosition = gridLayoutManager.findLastVisibleItemPosition();
                        gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        //TODO 需要实现StaggerLayout的加载
                    }

                    // Strictly greater than: with 10 designers the request is sent only once the
                    // last visible position is 10 or more, so reaching position 9 alone does not
                    // load the next page.
                    if (lastPosition + 1 > dataSize && hasMore) {
                        // Cleared before page is incremented so onError can recognise a failed
                        // next-page request and undo it.
                        hasMore = false;
                        presenter.loadDesigns(++page);
                    }
                }
            }
        });


        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(() -> {
            //执行刷新的动画
            binding.refreshLayout.setRefreshing(true);
            // Refresh leaves hasMore as it is; resetting to page 1 makes showDesigns clear the
            // list before adding the result.
            page = 1;
            presenter.loadDesigns(page);
        });

        //新房装修的bannerimage
        binding.bannerImage.setOnClickListener(v -> {
                Intent intent = new Intent(SaveHeartFitmentsActivity.this, FitmentDesignActivity.class);
                // The FitmentType string tells FitmentDesignActivity which kind of renovation was
                // tapped; both banners open the same screen.
                intent.putExtra("FitmentType", "新房装修");
                SaveHeartFitmentsActivity.this.startActivity(intent);
        });
        //老房装修的bannerimage
        binding.oldBannerImage.setOnClickListener(v -> {
                Intent intent = new Intent(SaveHeartFitmentsActivity.this, FitmentDesignActivity.class);
                intent.putExtra("FitmentType", "老房装修");
                SaveHeartFitmentsActivity.this.startActivity(intent);
        });

    }

    private void loadInitialData() {
        // Both requests below dismiss this one indicator, so it closes on whichever response or
        // error arrives first.
        showLoading2();
        presenter.loadBanners();
        presenter.loadDesigns(page);
    }

    @NonNull
    @Override
    protected BannerPresenter createPresenter() { return new BannerPresenter(this); }

    @Override
    public void showBanners(List<BannerEntity> list) {
        dismissLoading();
        // Uses up to three banners. Indexes 0, 1 and 2 feed bannerImage, oldBannerImage and
        // newBannerImage in that order.
        BannerEntity banner1 = list != null && list.size() > 0 ? list.get(0) : null;
        // With fewer than three banners the missing URLs become null rather than keeping their
        // empty-string defaults; for example, a two-item list leaves bannerUrl3 null.
        bannerUrl1 = banner1 != null ? banner1.getImgUrl() : null;
        BannerEntity banner2 = list != null && list.size() > 1 ? list.get(1) : null;
        bannerUrl2 = banner2 != null ? banner2.getImgUrl() : null;
        BannerEntity banner3 = list != null && list.size() > 2 ? list.get(2) : null;
        bannerUrl3 = banner3 != null ? banner3.getImgUrl() : null;
        GlideUtil.loadCrossFade(SaveHeartFitmentsActivity.this, bannerUrl1, binding.bannerImage);
        GlideUtil.loadCrossFade(SaveHeartFitmentsActivity.this, bannerUrl2, binding.oldBannerImage);
        GlideUtil.loadCrossFade(SaveHeartFitmentsActivity.this, bannerUrl3, binding.newBannerImage);
    }

    @Override
    public void showDesigns(List<DesignInfo> list) {
        dismissLoading();
        //不允许刷新视图
        binding.refreshLayout.setRefreshing(false);
        if (list != null) {
            // Page 1 is both the initial load and a refresh, so old rows are dropped here.
            if (page == 1) designers.clear();

            if(list.isEmpty()) {
                hasMore = false;
                // An empty later page ends paging: hasMore stays false and page keeps the number
                // of the empty page, so scrolling sends no more requests until a refresh.
                if(page != 1) {
                    logError("已经全部加载完毕");
                    return;
                }
            }
            else hasMore = true;

            designers.addAll(list);
            // The emptiness check is needed because an empty first page also reaches this line.
            if (!list.isEmpty()) Log.d("designer", list.get(0).getName());
            //当有了新的数据就需要去刷新这个adapter
            if (adapter != null) adapter.notifyDataSetChanged();
            else logError("已经全部加载完毕");
        } else {
            logError("已经全部加载完毕");
        }
    }

    @Override
    public void onError(String error) {
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
        // Example: scrolling to page 3 set hasMore false and page to 3; if that request fails,
        // page returns to 2 and hasMore to true, so the next idle scroll asks for page 3 again.
        if (!hasMore && page > 1) {
            page--;
            hasMore = true;
        }
        logError(error);
    }

    /**
     * 显示设计案例
     */
    private final class DesignerItemListener implements StarHouseKeeperAdapter.OnStarClickListener {
        @Override
        public void onIdClick(String id) {
            // Passes the designer id and sets is_designer to true for the case list.
            Intent intent = new Intent(SaveHeartFitmentsActivity.this, DesignCaseListActivity.class);
            //传递这个设计师的id
            intent.putExtra("designer_id", id);
            intent.putExtra("is_designer",true);
            startActivity(intent);
        }
    }
}
