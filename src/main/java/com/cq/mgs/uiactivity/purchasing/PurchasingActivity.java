/*
 * Hosts the purchasing request list in a tabbed ViewPager. Only one tab, for requests in every
 * state, is built here, and BuyListPagerAdapter pairs each title with the fragment at the same
 * index.
 */
package com.cq.mgs.uiactivity.purchasing;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.uiactivity.purchasing.adapter.BuyListPagerAdapter;
import com.cq.mgs.uiactivity.purchasing.fragment.BuyListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 代采购：我的采购单列表（BuyListFragment），点击进入采购单详情。
 */
public final class PurchasingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchasing);
        findViewById(R.id.purchasingBackIV).setOnClickListener(v -> finish());

        // titles and fragments are parallel lists, so a new tab needs an entry in both.
        List<String> titles = new ArrayList<>();
        List<BuyListFragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.sa_purchasing_tab_all));
        // An empty status lists requests in every state.
        BuyListFragment fragment = new BuyListFragment();
        Bundle args = new Bundle();
        args.putString("orderbuylist", "");
        fragment.setArguments(args);
        fragments.add(fragment);

        ViewPager viewPager = findViewById(R.id.purchasingViewPager);
        viewPager.setAdapter(new BuyListPagerAdapter(getSupportFragmentManager(), titles, fragments));
        TabLayout tabLayout = findViewById(R.id.purchasingTabLayout);
        // setupWithViewPager takes the tab labels from the adapter, so it runs after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
