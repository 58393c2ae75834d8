/*
 * Shows three pages in a ViewPager linked to a TabLayout: PlaceOrderCustomerFragment,
 * OfferFragment and OrderListFragment2, labelled by tabTitles in that order. onCreate reads the
 * "Status" extra before initViews, and initViews uses it to choose the opening page through
 * selectPage. selectPage jumps to a page and calls onLoadData on its fragment if the fragment is
 * already added.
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
import com.cq.mgs.databinding.ActivityPlaceOrderBinding;
import com.cq.mgs.uiactivity.my.couponlist.OfferFragment;
import com.cq.mgs.uiactivity.my.couponlist.OrderListFragment2;
import com.cq.mgs.uiactivity.my.couponlist.PlaceOrderCustomerFragment;
import com.cq.mgs.uiactivity.service.adapter.ServicePagerAdapter;
import com.cq.mgs.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PlaceOrderActivity extends BaseActivity {

	/**
	 * ServicePagerAdapter receives this list along with tabTitles. Entry i of each must match, so
	 * the three fragments are added in title order.
	 */
	private final ArrayList<BaseMvpFragment<?>> fragments = new ArrayList<>();
	private final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(
			"我的客户",
			"我的报价",
			"我的代下单"
	);

	private ActivityPlaceOrderBinding binding;
	/**
	 * Page index taken from the "Status" extra. It is 0 when the extra is absent.
	 */
	private int status;
	private ServicePagerAdapter pagerAdapter;

	private void initViews() {
		View view = binding.commonHeader;
		LinearLayout backLayout = (LinearLayout) view.findViewById(ViewIds.commonBackLL);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		View headerView = binding.commonHeader;
		TextView titleView = (TextView) headerView.findViewById(ViewIds.commonTitleTV);
		titleView.setText("代下单");

		TabLayout tabLayout = binding.tabLayout;
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		binding.tabLayout.setupWithViewPager(binding.viewPager);

		fragments.add(new PlaceOrderCustomerFragment());
		fragments.add(new OfferFragment());
		fragments.add(new OrderListFragment2());

		FragmentManager fragmentManager = getSupportFragmentManager();
		pagerAdapter = new ServicePagerAdapter(fragmentManager, fragments, tabTitles);

		ViewPager viewPager = binding.viewPager;
		viewPager.setAdapter(pagerAdapter);
		// The limit of 3 covers all three pages, so once created none of them is destroyed when
		// the user swipes between them.
		binding.viewPager.setOffscreenPageLimit(3);
		pagerAdapter.notifyDataSetChanged();

		// Open the page requested by the caller
		if (status != 0) {
			selectPage(status);
		}
	}

	/**
	 * Switches the pager to the given page and reloads its fragment if it is already added.
	 */
	public final void selectPage(int position) {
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
		binding = ActivityPlaceOrderBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Must be read before initViews, which uses status to choose the opening page.
		status = getIntent().getIntExtra("Status", 0);
		StatusBarUtil.setStatusBar(this);
		getWindow().setSoftInputMode(32);

		initViews();
	}
}
