/*
 * Supplies the pages and tab titles of a ViewPager from two lists that the caller keeps. The page
 * count comes from the fragment list alone, and the titles list only labels the positions it
 * covers.
 */
package com.cq.mgs.uiactivity.service.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.base.BaseMvpFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ServicePagerAdapter extends FragmentPagerAdapter {
  private final List<BaseMvpFragment<?>> fragments;
  private final List<String> titles;

  public ServicePagerAdapter(FragmentManager fm, ArrayList<BaseMvpFragment<?>> list, ArrayList<String> titles) {
    super(fm);
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(list, "list");
    Intrinsics.checkNotNullParameter(titles, "titles");
    // These are the same list objects, not copies, so the caller's later additions show after
    // notifyDataSetChanged.
    fragments = list;
    this.titles = titles;
  }


  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // A position past the titles list returns null; for example, position 1 with one title leaves
    // that tab without a label.
    return this.titles.size() > position ? (CharSequence)this.titles.get(position) : (CharSequence)null;
  }

  @Override
  public BaseMvpFragment<?> getItem(int position) {
    return this.fragments.get(position);
  }
}
