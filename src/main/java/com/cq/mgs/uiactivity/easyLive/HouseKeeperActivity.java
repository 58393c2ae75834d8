/*
 * Lists either recommended house keepers or designers matching a search key, chosen by the
 * is_house_keeper extra, in a paged pull-to-refresh list. onCreate reads the extras and sends the
 * first request through SearchPresenter before initViews builds the adapter, the scroll pager and
 * the refresh handler. requestDesigners and showDesigns share page, hasMore and the designers
 * list. Each request clears hasMore, and showDesigns sets it again only when a non-empty page
 * arrives, so the scroll listener asks for one page at a time. Tapping an item either opens a dial
 * prompt, which needs the CALL_PHONE permission, or opens that designer's case list.
 */
package com.cq.mgs.uiactivity.easyLive;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.databinding.HouseKeeperBinding;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.entity.easyLive.DesignInfo;
import com.cq.mgs.h.home.SearchPresenter;
import com.cq.mgs.h.home.SearchView;
import com.cq.mgs.uiactivity.easyLive.design.HouseKeeperAdapter;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择装修管家、设计师
 **/
public final class HouseKeeperActivity extends BaseMvpActivity<SearchPresenter> implements SearchView {

    private HouseKeeperBinding binding;
    private HouseKeeperAdapter adapter;
    /**
     * Backing list for the adapter; showDesigns replaces its contents on page 1, appends on later
     * pages, then notifies the adapter.
     */
    private final ArrayList<DesignInfo> designers = new ArrayList<>();
    private String location = "";
    private String searchKey = "";
    private boolean isHouseKeeper = true;
    private int page = 1;
    /**
     * True only after the latest response returned a non-empty page; false while a request is in
     * flight, which keeps the scroll listener from sending another.
     */
    private boolean hasMore;

    private final CallClickListener callListener = new CallClickListener();
    private final DesignerClickListener designerListener = new DesignerClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_keeper);

        //沉浸式状态栏
        StatusBarUtil.setStatusBar(this);

        //接收跳转过来的不同的值
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // Missing extras and a missing key both leave location empty; the value is later handed to
        // the adapter.
        location = extras != null ? extras.getString("house_located", "") : "";
        if (extras != null) {
            extras.getString("house_square");
            extras.getString("house_style");
        }
        // With no extras at all the screen defaults to house keepers; with extras but no
        // is_house_keeper key, getBoolean returns false and the screen shows designers.
        isHouseKeeper = extras == null || extras.getBoolean("is_house_keeper");

        //  **设计师/装修管家的搜索词语**
        searchKey = extras != null ? extras.getString("search_key", "") : "";

        //网络请求
        requestDesigners();
        //初始化界面
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        //标题栏
        ImageView backView = binding.commonHeader.findViewById(ViewIds.ivBack);
        backView.setOnClickListener(v -> finish());
        TextView titleView = binding.commonHeader.findViewById(ViewIds.tvTitle);
        if(isHouseKeeper) titleView.setText("装修管家");
        else titleView.setText("设计师");

        // Created after requestDesigners has already been sent from onCreate, which is why
        // showDesigns checks adapter for null.
        adapter = new HouseKeeperAdapter(designers, callListener, designerListener);
        if(null != adapter) adapter.setLocation(location);

        binding.rvStarDesigner.setLayoutManager(new GridLayoutManager(this, 1));
        binding.rvStarDesigner.setAdapter(adapter);
        binding.rvStarDesigner.setNestedScrollingEnabled(false);

        binding.rvStarDesigner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stays 0 for a StaggeredGridLayoutManager or any other manager, so with two
                    // or more designers the load-more check below never fires for those.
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
                    }
                    else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        //TODO 需要实现StaggerLayout的加载
                    }

                    // Example: with 10 designers loaded and position 9 visible, 9 + 1 >= 10 holds,
                    // so if the last page was non-empty the next page number is requested.
                    if (lastPosition + 1 >= dataSize && hasMore) {
                        page++;
                        requestDesigners();
                    }
                }
            }
        });

        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes showDesigns drop the old rows before adding the fresh first
            // page.
            page = 1;
            //执行刷新的动画
            binding.refreshLayout.setRefreshing(true);
            requestDesigners();
        });
    }

    /**
     * 申请权限
     */
    private void requestCallPermission() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // Uses request code 1; below API 23 nothing is requested.
            requestPermissions( permissions, 1 );
        }
    }

    /**
     * 设计师、装修管家
     */
    private void requestDesigners() {
        // Cleared before every request so scroll events during loading cannot send duplicate page
        // requests.
        hasMore = false;
        // House-keeper mode ignores searchKey; designer mode sends it with the page number.
        if(isHouseKeeper) presenter.loadRecommendDesigns(page);
        else presenter.searchDesigns(page,searchKey);
    }

    @NonNull
    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void showDesigns(List<DesignInfo> list) {
        binding.refreshLayout.setRefreshing(false);
        if (list != null) {
            // Page 1 covers both the first load and a refresh, so previous rows are dropped before
            // the new ones are added.
            if (page == 1) designers.clear();

            if(list.isEmpty()) {
                hasMore = false;
                if(page != 1) {
                    // An empty later page marks the end; page goes back to the last page that had
                    // data, and the list is left unchanged.
                    --page;
                    logError("已经全部加载完毕");
                    return;
                }
            }
            else hasMore = true;
            designers.addAll(list);
            //当有了新的数据就需要去刷新这个adapter
            if (adapter != null) adapter.notifyDataSetChanged();
            else logError("已经全部加载完毕");
        } else {
            logError("已经全部加载完毕");
        }
    }

    @Override
    public void onError(String error) {
        // hasMore stays false from requestDesigners, so scroll paging stops until a
        // pull-to-refresh restarts from page 1.
        binding.refreshLayout.setRefreshing(false);
        logError(error);
    }

    private void dialPhone(String itemCall) {
        // Without the permission the number is not dialed; only the permission request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
            DialogUtil.showDialPrompt(this, itemCall);
        } else {
            //权限检查
            requestCallPermission();
        }
    }

    /**
     * 拨打电话的点击事件
     */
    private final class CallClickListener implements HouseKeeperAdapter.OnTelClickListener {
        @Override
        public void onTelClick(String itemCall) {
            dialPhone(itemCall);
        }
    }

    /**
     * 显示设计案例
     */
    private final class DesignerClickListener implements HouseKeeperAdapter.OnIdClickListener {
        @Override
        public void onIdClick(String id) {
            // Opens the case list for the tapped entry; is_designer is sent as true in both
            // house-keeper and designer modes.
            Intent intent = new Intent(HouseKeeperActivity.this, DesignCaseListActivity.class);
            //传递这个设计师的id
            intent.putExtra("designer_id", id);
            intent.putExtra("is_designer",true);
            startActivity(intent);
        }
    }
}
