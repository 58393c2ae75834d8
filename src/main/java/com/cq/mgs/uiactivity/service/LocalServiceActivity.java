/*
 * Shows a local-service screen with a back button, a fixed-mode tab strip and a ViewPager whose
 * pages are fragments. onCreate inflates the data-binding layout into the binding field and only
 * then calls setupViews, which reads that field. The fragments and titles lists are handed by
 * reference to ServicePagerAdapter, so the pager's page count comes from fragments while titles
 * only label the tabs.
 */
package com.cq.mgs.uiactivity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.databinding.ActivityLocalServiceBinding;
import com.cq.mgs.uiactivity.service.adapter.ServicePagerAdapter;
import com.cq.mgs.uiactivity.service.fragment.WorkerFragment;
import com.cq.mgs.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LocalServiceActivity extends BaseActivity {

  /**
   * The adapter receives this same list object and takes its page count from its size; with the
   * single WorkerFragment added in setupViews, only the first title labels a tab.
   */
  private ArrayList<BaseMvpFragment<?>> fragments = new ArrayList<>();
  private ArrayList<String> titles = CollectionsKt.arrayListOf("优选工友", "优选项目");
  private ActivityLocalServiceBinding binding;
  private ServicePagerAdapter pagerAdapter;
  private void setupViews() {
    ActivityLocalServiceBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TextView titleTV = binding.titleTV;
    Intrinsics.checkNotNullExpressionValue(titleTV, "titleTV");
    titleTV.setText("本地服务");
    binding.backIV.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        LocalServiceActivity.this.finish();
      }
    });
    TabLayout tabLayout = binding.tabLayout;
    Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
    // 1 is TabLayout.MODE_FIXED, so the tabs share the strip's width instead of scrolling.
    tabLayout.setTabMode(1);
    // Tabs take their labels from the adapter's getPageTitle, so the strip reflects the pager once
    // the adapter is attached and notified below.
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    fragments.add(new WorkerFragment());
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
    pagerAdapter = new ServicePagerAdapter(supportFragmentManager, fragments, titles);

    ViewPager viewPager = binding.viewPager;
    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
    viewPager.setAdapter(pagerAdapter);
    ViewPager viewPager1 = binding.viewPager;
    Intrinsics.checkNotNullExpressionValue(viewPager1, "viewPager");
    // Keeps up to two pages on each side of the current one alive instead of destroying their
    // views.
    viewPager1.setOffscreenPageLimit(2);
    ServicePagerAdapter pager = this.pagerAdapter;

    // Refreshes the pager, and through it the linked tabs, after the fragment list has been
    // filled.
    pager.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_local_service);
    Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.setConte\u2026t.activity_local_service)");
    // Must be assigned before setupViews, whose guard throws if binding is still unset.
    this.binding = (ActivityLocalServiceBinding) binding;
    StatusBarUtil.setStatusBar(this);
    setupViews();
  }
}
