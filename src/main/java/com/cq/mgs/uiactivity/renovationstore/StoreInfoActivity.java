/*
 * Shows one store's header image and a paged list of its products. The screen offers search,
 * pull-to-refresh, scroll-to-bottom paging, a dial button and an optional VR preview. onCreate
 * reads the store id, image, phone and VR link from intent extras, builds the views in initViews
 * and requests page 1. Every load goes through fetchProducts with the current storeId, searchKey
 * and page. The presenter answers with showProducts or showError, which adjust page and hasMore so
 * the next scroll asks for the right page.
 */
package com.cq.mgs.uiactivity.renovationstore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.store.StoreProductPresenter;
import com.cq.mgs.h.store.StoreProductView;
import com.cq.mgs.databinding.HomeBaseBinding;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.uiactivity.renovationstore.adapter.StoreProductAdapter;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class StoreInfoActivity extends BaseMvpActivity<StoreProductPresenter> implements StoreProductView {
    private ArrayList<StoreProduct> productList = new ArrayList<>();
    private StoreProductAdapter adapter;
    private HomeBaseBinding binding;

    /**
     * Each of these four fields is set from intent extras in onCreate and falls back to an empty
     * string when the extra or the whole bundle is absent.
     */
    private String storeId = "";
    private String storeUrl = "";
    private String storePhone = "";
    private String vrUrl = "";

    /**
     * Tracks the 1-based page of the latest request. It is raised before a scroll load and rolled
     * back when that load fails or returns nothing.
     */
    private int page = 1;
    private String searchKey = "";

    /**
     * Set true only after a non-empty page arrives. It gates scroll paging.
     */
    private boolean hasMore;


    private void initViews(){
        binding.backBtn.setOnClickListener(v-> finish());
        // An empty VR link hides the VR badge; the image click handler below tests the same
        // condition.
        if (vrUrl.equals("")) {
            binding.vrIcon.setVisibility(View.GONE);
        }
        GlideUtil.loadImage(this,storeUrl,binding.storeImageIV);
        adapter = new StoreProductAdapter(this,productList);
        binding.rvMain.setLayoutManager(new GridLayoutManager(this,1));
        binding.rvMain.setAdapter(adapter);
        binding.rvMain.setNestedScrollingEnabled(false);
        binding.rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    //判断是否滑到底部
                    int lastVisibleItem = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so it has to be tested first.
                    // With the one-column grid set above, this is the branch taken.
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        //获取最后一个显示在屏幕上的item
                        lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                        gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    }else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取最后一个显示在屏幕上的item
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                    }
                    else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // 瀑布流布局不取位置
                    }
                    // Turns the last visible index into a count: with 20 products and index 19
                    // visible, 20 >= 20, so page 2 is requested. A layout with no branch leaves 0,
                    // so the test becomes 1 >= size.
                    lastVisibleItem ++;
                    if(lastVisibleItem >= productList.size() && hasMore){
                        page += 1;
                        fetchProducts();
                    }
                }
            }
        });
        //点击搜索按钮
        binding.searchBtn.setOnClickListener(v->{
            // A new search restarts at page 1, so showProducts clears the old results before
            // adding the new ones.
            page = 1;
            searchKey = binding.homePageSearchET.getText().toString();
            fetchProducts();
        });
        //点击打电话
        binding.callBtn.setOnClickListener(v->{
            dialStore(storePhone);
        });
        //  VR入口
        binding.storeImageIV.setOnClickListener(v->{
            if (vrUrl.equals("")) {
                ToastUtils.INSTANCE.showShortToast("商家未上传视频");

            } else {
                Intent intent = new Intent(this,CQWebViewActivity.class);
                intent.putExtra("url",vrUrl);
                intent.putExtra("title","店铺预览");
                intent.putExtra("show_app_title",true);
                intent.putExtra("can_go_back",true);
                startActivity(intent);
            }

        });
        //下拉刷新 & 上拉加载
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1,R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(()->{
            binding.refreshLayout.setRefreshing(true);
            // Refresh also drops the search term and text, reloading the store's full product list
            // from page 1.
            page = 1;
            searchKey = "";
            binding.homePageSearchET.getText().clear();
            fetchProducts();
        });
    }


    private void requestCallPermission(){
        String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE,
        };
        // Request code 1; below API 23 no request is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 1);
        }
    }

    private void fetchProducts(){
        if (presenter != null) {
            presenter.loadStoreProducts(this.storeId,this.searchKey,this.page);
        }
    }


    /**
     * 打电话
     */
    private void dialStore(String number){
        // The dial prompt appears only once CALL_PHONE is granted. Otherwise the permission is
        // requested, and the user must tap again after granting it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            DialogUtil.showDialPrompt(this,number);
        }else{
            requestCallPermission();
        }
    }

    @Override
    public void showError(String message) {
        binding.refreshLayout.setRefreshing(false);
        // Undoes the scroll handler's increment so the next bottom scroll retries the same page: a
        // failed page 3 leaves page at 2, and the next scroll asks for 3 again.
        if (page > 1) {
            page -= 1;
        }
        logError(message);
    }

    @Override
    public void showProducts(@Nullable List<? extends StoreProduct> list) {
        binding.refreshLayout.setRefreshing(false);
        if (list != null) {
            // Page 1 replaces the list (first load, search or refresh); later pages append.
            if (page == 1) {
                productList.clear();
            }
            if (list.isEmpty()) {
                hasMore = false;
                // An empty later page marks the end, so page is rolled back and the list is left
                // untouched. An empty page 1 falls through and shows an empty list.
                if (page != 1){
                    page -= 1;
                    logError("已经加载全部数据");
                    return;
                }
            } else {
                hasMore = true;
            }
            productList.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // Reached for a null result or an unbuilt adapter; neither path refreshes the list view.
        logError("已经加载全部数据");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_store_info);
        StatusBarUtil.setStatusBar(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The extras are read before initViews, which uses storeUrl and vrUrl at once.
        storeId = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("re_store_id","") : "";
        storeUrl = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("re_store_url","") : "";
        storePhone = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("re_store_phone","") : "";
        vrUrl = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("re_store_vr_url","") : "";

        initViews();
        // This is the first load, with page still 1, so its result fills a freshly cleared list.
        fetchProducts();
    }

    @Override
    protected StoreProductPresenter createPresenter() {
        return new StoreProductPresenter(this);
    }
}
