/*
 * Shows a ship's files in two swipeable tabs, photos and videos, each backed by its own
 * ShipFileInfoFragment. init reads the ship number from the launching Intent and builds one
 * fragment per tab title, putting that number and a kind code in its arguments. It then hands the
 * title and fragment lists to ShipFragmentPagerAdapter and links the SlidingTabLayout to the
 * ViewPager. The presenter is a PlaceholderPresenter.
 */
package com.cq.mgs.uiactivity.ship;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.ship.placeholder.PlaceholderPresenter;
import com.cq.mgs.h.ship.placeholder.PlaceholderView;
import com.cq.mgs.uiactivity.ship.adapter.ShipFragmentPagerAdapter;
import com.cq.mgs.uiactivity.ship.fragment.ShipFileInfoFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件信息
 */
public class ShipFileInfoActivity extends BaseMvpActivity<PlaceholderPresenter> implements PlaceholderView {
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.tabShipFile)
    SlidingTabLayout tabShipFile;
    @BindView(R.id.vpShipFile)
    ViewPager vpShipFile;
    /**
     * Tab titles and fragments are matched by index: titles.get(i) labels fragments.get(i) in the
     * pager adapter, so both lists must be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<ShipFileInfoFragment> fragments = new ArrayList<>();
    private ShipFragmentPagerAdapter pagerAdapter = null;
    private String shipNo = null;

    @Override
    protected PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_ship_file_info;
    }

    @Override
    protected void init() {
        commonTitleTV.setText("详情");
        commonBackLL.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        // The ship number arrives under the key "shipList", which is how ShipListActivity sends
        // it; if the extra is absent it stays null and is passed on to both fragments as null.
        shipNo = intent.getStringExtra("shipList");

        titles.add("照片");
        titles.add("视频");
        for (int i = 0; i < titles.size(); i++) {
            Fragment f;
            f = new ShipFileInfoFragment();
            Bundle bundle = new Bundle();
            // Both tabs get the same ship number and differ only in the shipFileInfo code: 1 for
            // the photo tab, 2 for the video tab.
            switch (titles.get(i)) {
                case "照片":
                    bundle.putString("shipNo",shipNo);
                    bundle.putInt("shipFileInfo",1);
                    break;
                case "视频":
                    bundle.putString("shipNo",shipNo);
                    bundle.putInt("shipFileInfo",2);
            }
            f.setArguments(bundle);
            fragments.add((ShipFileInfoFragment) f);
        }

        pagerAdapter = new ShipFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpShipFile.setAdapter(pagerAdapter);
        // tabLayout跟随ViewPager变化
        tabShipFile.setViewPager(vpShipFile);

    }

}
