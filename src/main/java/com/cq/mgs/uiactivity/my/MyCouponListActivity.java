/*
 * Shows the user's coupons across three tabs. Each tab has its own CouponListFragment, created up
 * front with the argument "0", "1" or "2". onCreate binds the views, builds the tabs, removes
 * fragments restored into the container and then shows tab 0. A tab tap goes through switchTab to
 * showTabFragment, which hides all three fragments and adds or shows the chosen one in one
 * transaction. Every onResume asks LotteryStatusPresenter for counts. showLotteryData or showError
 * then ends the loading indicator, and showLotteryData also writes the counts into the tab titles.
 */
package com.cq.mgs.uiactivity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.mvp2.LotteryStatusPresenter;
import com.cq.mgs.base.mvp2.LotteryStatusView;
import com.cq.mgs.entity.lottery.LotteryData;
import com.cq.mgs.uiactivity.my.couponlist.CouponListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public final class MyCouponListActivity extends BaseMvpActivity<LotteryStatusPresenter> implements LotteryStatusView {
    /**
     * Holds the three starting titles that setupTabs turns into tabs. Later count updates go
     * straight to the tabs, not to this list.
     */
    private final ArrayList<String> tabTitles = new ArrayList();
    /**
     * These three fragments live as long as the activity. Tab index 0, 1 and 2 map to
     * unusedFragment, usedFragment and overdueFragment in showTabFragment.
     */
    private final CouponListFragment unusedFragment = new CouponListFragment().newInstance("0");
    private final CouponListFragment usedFragment = new CouponListFragment().newInstance("1");
    private final CouponListFragment overdueFragment = new CouponListFragment().newInstance("2");
    private LinearLayout backLayout;
    private TabLayout tabLayout;
    private TextView titleView;
    private FrameLayout fragmentContainer;

    // Static utility to switch tabs
    public static void switchTab(MyCouponListActivity activity, int index) {
        // Works like a tab tap: it goes through showTabFragment, so the same state-saved check
        // applies here.
        activity.showTabFragment(index);
    }

    // Back button handler for this screen
    private final View.OnClickListener backClickListener = view -> {
        // The listener is set only on backLayout, which was found by R.id.commonBackLL, so a click
        // on it passes this check.
        if (view.getId() == R.id.commonBackLL) {
            finish();
        }
    };

    // Tab selection listener
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {}

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // A null tab is ignored. Only onTabSelected acts on tab events; onTabReselected and onTabUnselected are left empty.
            Integer position = tab != null ? Integer.valueOf(tab.getPosition()) : null;
            if (position == null) return;
            MyCouponListActivity.switchTab(MyCouponListActivity.this, tab.getPosition());
        }
    };

    // Show only the target fragment and hide the others
    private void showOnlyFragment(FragmentTransaction transaction, CouponListFragment targetFragment) {
        // Hiding all three first hides whichever fragment was showing, so no field has to track
        // the current one.
        transaction.hide(unusedFragment);
        transaction.hide(usedFragment);
        transaction.hide(overdueFragment);

        // The isAdded() check keeps a fragment from being passed to add more than once. Later
        // switches reuse the instance that is already in R.id.frameLayout.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.frameLayout, targetFragment);
        }
        transaction.show(targetFragment);
    }

    // Show the fragment that belongs to the given tab index
    private void showTabFragment(int tabIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // An index outside 0–2 matches no case, so the transaction reaches the commit with nothing
        // added to it.
        switch (tabIndex) {
            case 0:
                showOnlyFragment(transaction, unusedFragment);
                break;
            case 1:
                showOnlyFragment(transaction, usedFragment);
                break;
            case 2:
                showOnlyFragment(transaction, overdueFragment);
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is committed only when isStateSaved() returns false. Otherwise the switch is
        // dropped.
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }

    // Set up the back button and the tabs
    private void setupTabs() {
        // Must run after bindViews, because backLayout and tabLayout stay null until bindViews
        // sets them.
        LinearLayout commonBackLL = backLayout;
        commonBackLL.setOnClickListener(backClickListener);

        TabLayout tabLayout = this.tabLayout;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Titles start at zero and are overwritten by showLotteryData. Their order must match the
        // fragment order in showTabFragment and the indices 0–2 passed to getTabAt().
        tabTitles.add("待使用(0)");
        tabTitles.add("已使用(0)");
        tabTitles.add("已过期(0)");

        // Each title becomes one tab in list order, so the tabs sit at positions 0, 1 and 2.
        for (String title : tabTitles) {
            TabLayout tabLayout2 = this.tabLayout;
            TabLayout.Tab tab = tabLayout2.newTab();
            tab.setText(title);

            TabLayout tab2 = this.tabLayout;
            tab2.addTab(tab);
        }

        TabLayout tabLayout3 = this.tabLayout;
        // The listener is registered only after the tabs exist, so the selection TabLayout makes
        // while the first tab is added never reaches showTabFragment.
        tabLayout3.addOnTabSelectedListener(tabSelectedListener);
    }

    // Bind views
    private void bindViews() {
        // Each cast below expects activity_my_coupon_list to hold a view of that type under that
        // id. If it does not, the cast throws ClassCastException.
        View backView = findViewById(R.id.commonBackLL);
        backLayout = (LinearLayout) backView;

        View titleView = findViewById(R.id.commonTitleTV);
        this.titleView = (TextView) titleView;

        View tabLayoutView = findViewById(R.id.tabLayout);
        this.tabLayout = (TabLayout) tabLayoutView;

        View frameLayout = findViewById(R.id.frameLayout);
        this.fragmentContainer = (FrameLayout) frameLayout;

        TextView titleView2 = this.titleView;
        titleView2.setText("优惠券");
    }

    @Override
    public void showLotteryData(LotteryData lotteryData) {
        // Loading is dismissed before the null check. A null result therefore still ends the
        // indicator but leaves the previous titles in place.
        dismissLoading();
        if (lotteryData == null) return;

        TabLayout tabLayout = this.tabLayout;

        // getTabAt returns null when no tab exists at that index, which is why each title update
        // below is guarded.
        TabLayout.Tab unusedTab = tabLayout.getTabAt(0);
        TabLayout tabLayout2 = this.tabLayout;
        TabLayout.Tab usedTab = tabLayout2.getTabAt(1);
        TabLayout tabLayout3 = this.tabLayout;
        TabLayout.Tab overdueTab = tabLayout3.getTabAt(2);

        if (unusedTab != null) {
            // For example, a getNomarlCount() of 3 gives "待使用(3)". Arrays.copyOf only builds the
            // one-element argument array for the single %s.
            String tabTitle = String.format("待使用(%s)", Arrays.copyOf(new Object[]{lotteryData.getNomarlCount()}, 1));
            unusedTab.setText(tabTitle);
        }
        if (usedTab != null) {
            String tabTitle = String.format("已使用(%s)", Arrays.copyOf(new Object[]{lotteryData.getUsedCount()}, 1));
            usedTab.setText(tabTitle);
        }
        if (overdueTab != null) {
            String tabTitle = String.format("已过期(%s)", Arrays.copyOf(new Object[]{lotteryData.getOverdueCount()}, 1));
            overdueTab.setText(tabTitle);
        }
    }

    @Override
    public void showError(String error) {
        // The tabs keep their last counts, and only the error text is shown.
        dismissLoading();
        showToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_list);
        bindViews();
        setupTabs();
        // After recreation the FragmentManager brings back old fragment instances in
        // R.id.frameLayout, and they are not the new field fragments. commitNow removes them at
        // once, before showTabFragment adds the new ones, so the old and new fragments do not
        // stack in the container.
        if (savedInstanceState != null) {
            FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.frameLayout) {
                    cleanup.remove(restored);
                }
            }
            cleanup.commitNow();
        }
        // Tab 0 is shown directly because the tab selected during setupTabs never notified the
        // listener.
        showTabFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts reload on every resume, not just on create, so returning to this screen
        // refreshes the titles.
        showLoading2();
        presenter.loadLotteryStatus("0", false);
    }

    @Override
    protected LotteryStatusPresenter createPresenter() {
        return new LotteryStatusPresenter(this);
    }
}
