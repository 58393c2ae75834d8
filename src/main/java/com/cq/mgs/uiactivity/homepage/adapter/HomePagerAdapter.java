/*
 * Gives a pager a fixed list of fragments. The page count is the list size, and each page index
 * maps directly to the fragment at that index. The list is kept as passed rather than copied, so
 * it is shared with the caller.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.base.BaseMvpFragment;

import java.util.List;

/**
 *  首页滑动Fragment的Adapter
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<BaseMvpFragment> fragments;

    public HomePagerAdapter(@NonNull FragmentManager fm, @NonNull List<BaseMvpFragment> fragments){
        super(fm);
        this.fragments = fragments;
    }
    //Adapter重写的两个方法
    //返回Fragment的数量
    @Override
    public int getCount() {
        return fragments.size();
    }

    //返回对应位置的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
