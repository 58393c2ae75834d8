/*
 * Shows two pages in a ViewPager linked to a TabLayout: a PayEarnestFragment created with type 2
 * and a null id, and a PayMoneyListFragment. onCreate inflates the view binding, sets up the
 * status bar and the window, then calls initViews to wire the header and the pager. selectPage
 * lets callers jump to a page and reload it if it is already added.
 */
package com.cq.mgs.uiactivity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.databinding.ActivityPayEarnestMoneyBinding;
import com.cq.mgs.uiactivity.my.couponlist.PayEarnestFragment;
import com.cq.mgs.uiactivity.my.couponlist.PayMoneyListFragment;
import com.cq.mgs.uiactivity.service.adapter.ServicePagerAdapter;
import com.cq.mgs.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PayEarnestMoneyActivity extends BaseActivity {

    private ActivityPayEarnestMoneyBinding binding;
    /**
     * ServicePagerAdapter receives this list together with tabTitles, so entry i of each list must
     * describe the same page.
     */
    private final ArrayList<BaseMvpFragment<?>> fragments = new ArrayList<>();
    private final ArrayList<String> tabTitles = CollectionsKt.arrayListOf("支付定金", "我的定金");
    private ServicePagerAdapter pagerAdapter;

    /**
     * Initialize views and setup click listeners
     */
    private void initViews() {
        View view = binding.commonHeader;
        LinearLayout backLayout = (LinearLayout) view.findViewById(ViewIds.commonBackLL);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View view2 = binding.commonHeader;
        TextView titleView = (TextView) view2.findViewById(ViewIds.commonTitleTV);
        titleView.setText("支付定金");

        TabLayout tabLayouts = binding.tabLayout;
        tabLayouts.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are linked before the adapter is set. TabLayout picks up the adapter once
        // setAdapter runs below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        fragments.add(PayEarnestFragment.Factory.newInstance(2, null));
        fragments.add(new PayMoneyListFragment());

        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ServicePagerAdapter(fragmentManager, fragments, tabTitles);

        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two pages, so after both are created neither is destroyed
        // when the user swipes between them.
        binding.viewPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the pager to the given page and reloads its fragment if it is already added.
     */
    public final void selectPage(int position) {
        // Positions at or past fragments.size() do nothing. Passing false to setCurrentItem jumps
        // without animation.
        if (position < fragments.size()) {
            binding.viewPager.setCurrentItem(position, false);
            if (fragments.get(position).isAdded()) {
                fragments.get(position).onLoadData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initViews, which reads commonHeader, tabLayout and viewPager
        // from it.
        binding = ActivityPayEarnestMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setStatusBar(this);
        getWindow().setSoftInputMode(32);

        initViews();
    }
}
