/*
 * Shows a two-pane store catalogue: a vertical list of primary categories and a three-column grid
 * of the brands under the selected one, plus a search box. onCreate starts the presenter load in
 * initData and then builds both adapters in initListeners. The presenter answers through
 * showStoreInfo or showError. showStoreInfo refills the shared classList and calls
 * selectPrimaryClass, which pushes the chosen category's brands into the grid. Tapping a brand or
 * submitting a search opens StoreProductListActivity with a "brand_id" or "search_key" extra.
 */
package com.cq.mgs.uiactivity.renovationstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.store.StoreInfoPresenter;
import com.cq.mgs.h.store.StoreInfoView;
import com.cq.mgs.databinding.FragmentHomeClassesBinding;
import com.cq.mgs.entity.renovationstore.BrandInfo;
import com.cq.mgs.entity.renovationstore.RenovationStoreInfo;
import com.cq.mgs.uiactivity.renovationstore.adapter.BrandAdapter;
import com.cq.mgs.uiactivity.renovationstore.adapter.ClassifyAdapter;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public final class StoreClassifyActivity extends BaseMvpActivity<StoreInfoPresenter> implements StoreInfoView {

    /** 商品分类/品牌 原数据列表 */
    private ArrayList<RenovationStoreInfo> classList = new ArrayList<>();
    private ClassifyAdapter primaryAdapter;
    private BrandAdapter secondaryAdapter;
    private FragmentHomeClassesBinding binding;


    private void initListeners() {
        binding.backBtn.setOnClickListener(view->{
            finish();
        });
        binding.homePageSearchET.setOnEditorActionListener((textview,keyid,event)->{
            // Only the search IME action opens the product list. Returning false leaves the event
            // unconsumed, so the editor's default handling still runs.
            if (keyid == EditorInfo.IME_ACTION_SEARCH){
                Intent intent = new Intent(this,StoreProductListActivity.class);
                intent.putExtra("search_key",binding.homePageSearchET.getText().toString());
                startActivity(intent);
            }
            return false;
        });
        binding.clearBtn.setOnClickListener(view->{
            binding.homePageSearchET.setText("");
        });
        //一级分类
        primaryAdapter = new ClassifyAdapter(this,classList);
        binding.primaryClassesRV.setLayoutManager(new LinearLayoutManager(this));
        binding.primaryClassesRV.setAdapter(primaryAdapter);
        if (primaryAdapter != null) {
            primaryAdapter.setOnItemClickListener((view,position)-> selectPrimaryClass(position));
        }
        //二级分类列表
        secondaryAdapter = new BrandAdapter(this);
        binding.secondaryClassesRV.setLayoutManager(new GridLayoutManager(this,3));
        binding.secondaryClassesRV.setAdapter(secondaryAdapter);
        if (secondaryAdapter != null) {
            secondaryAdapter.setOnItemClickListener((view,childPosition)->{
                BrandAdapter adapter = secondaryAdapter;
                if (adapter != null) {
                    // The brand adapter holds the primary index last stored by selectPrimaryClass,
                    // which names the category the tapped brand belongs to. The child index is
                    // then bounds-checked against that category's brands before it is read.
                    int parentPosition = adapter.getSelectedPosition();
                    RenovationStoreInfo info = classList.get(parentPosition);
                    ArrayList<BrandInfo> itemList = info.getItem();
                    if (itemList != null && childPosition >= 0 && itemList.size() > childPosition) {
                        BrandInfo brandInfo =  itemList.get(childPosition);
                        Intent intent = new Intent(this,StoreProductListActivity.class);
                        intent.putExtra("brand_id",brandInfo.getBrandID());
                        startActivity(intent);
                    }
                }

            });
        }
    }


    /**
     * 一级分类选中后生成二级品牌分类
     */
    private void selectPrimaryClass(int position){
        int addPosition;
        // With no categories, the grid is given null and the empty tip is shown in its place.
        if (classList.isEmpty()) {
            if (secondaryAdapter != null) {
                secondaryAdapter.setBrands(null);
            }
            binding.emptyTipTV.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTipTV.setVisibility(View.GONE);
            // An out-of-range position falls back to the first category: with 3 categories,
            // position 5 or -1 reads index 0.
            addPosition = position >= 0 && classList.size() > position ? position : 0;
            RenovationStoreInfo primaryInfo = classList.get(addPosition);
            ArrayList<BrandInfo> itemList = primaryInfo.getItem();
            // A category whose item list is null leaves the adapter's previous brands in place.
            if (itemList != null && secondaryAdapter != null) {
                secondaryAdapter.setBrands(itemList);
            }
            if (secondaryAdapter != null) {
                // The raw position, not the clamped index, is stored here. The brand click handler
                // reads it back as the parent index.
                secondaryAdapter.setSelectedPosition(position);
                secondaryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData(){
        showLoading2();
        presenter.loadStoreInfo();
    }

    @Override
    public void showStoreInfo(@Nullable List<? extends RenovationStoreInfo> list) {
        dismissLoading();
        // A null list keeps the previous categories, but selectPrimaryClass(0) still runs and
        // refreshes the brand pane from them.
        if (list != null) {
            classList.clear();
            classList.addAll(list);
            if (primaryAdapter != null) {
                // A fresh list resets the highlighted category to the first, matching the
                // selectPrimaryClass(0) call below.
                primaryAdapter.selectedPosition = 0;
                primaryAdapter.notifyDataSetChanged();
            }
        }
        selectPrimaryClass(0);
    }

    @Override
    public void showError(@NonNull String errorMsg) {
        dismissLoading();
        logError(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initListeners and before any presenter callback, since
        // both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_classify);
        StatusBarUtil.setStatusBar(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initData();
        initListeners();
    }

    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter(this);
    }
}
