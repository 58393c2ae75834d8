/*
 * Builds a tabbed pager where each page is a RecyclerView listing one group's take times through a
 * DeliveryTimeAdapter. All pages share one TimeSelectListener, and after any selection only the
 * chosen time in the chosen group stays selected across all groups. The adapters list holds the
 * adapters of pages currently alive, so instantiateItem adds to it and destroyItem removes from
 * it; both the shared listener and notifyDataSetChanged walk that list.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.order.TakeTimeArrayEntity;
import com.cq.mgs.entity.order.TakeTimeItemEntity;

import java.util.ArrayList;

public final class TakeTimePagerAdapter extends PagerAdapter {

    public TakeTimePagerAdapter(ArrayList<TakeTimeArrayEntity> titleEntity){
        this.titles = titleEntity;
    }
    private ArrayList<TakeTimeArrayEntity> titles;
    private ArrayList<DeliveryTimeAdapter> adapters = new ArrayList<>();
    /**
     * Sets tmpSelected on the chosen time and clears it everywhere else, e.g. choosing tab 1, time
     * 2 leaves only that entry true and every entry of tab 0 false, then refreshes every live page
     * so all tabs redraw.
     */
    private TimeSelectListener listener = new TimeSelectListener() {
        @Override
        public void onTimeSelected(int tabIndex, int timeIndex) {
            int ti = 0;
            for (TakeTimeArrayEntity item : titles) {
                if (ti == tabIndex) {
                    if(item.getTakeTimes() != null){
                        int tti = 0;
                        for (TakeTimeItemEntity tt : item.getTakeTimes()){
                            tt.setTmpSelected(tti == timeIndex);
                            tti++;
                        }
                    }
                }else{
                    if(item.getTakeTimes() != null){
                        for (TakeTimeItemEntity tt : item.getTakeTimes())
                            tt.setTmpSelected(false);
                    }
                }
                ti++;
            }
            for (DeliveryTimeAdapter adapter : adapters){
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Gives a page an empty list when its group has no take times, so a page adapter never
     * receives null.
     */
    private ArrayList<TakeTimeItemEntity> getTakeTimes2(int position) {
        ArrayList<TakeTimeItemEntity> result = titles.get(position).getTakeTimes();
        return result == null ? new ArrayList<TakeTimeItemEntity>() : result;
    }
    @Override
    public void notifyDataSetChanged(){
        for (DeliveryTimeAdapter adp : adapters){
            adp.resetSelection();
        }
        super.notifyDataSetChanged();

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // 移除该页对应的列表适配器
        adapters.remove(((RecyclerView) view).getAdapter());
        container.removeViewInLayout((View) view);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View p0, Object p1) {
        return p0 == p1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

    /**
     * 创建page
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The RecyclerView is both the page view and the key object, which isViewFromObject
        // compares by identity and destroyItem casts back.
        RecyclerView rv = new RecyclerView(container.getContext());
        DeliveryTimeAdapter adapter = new DeliveryTimeAdapter(container.getContext(), getTakeTimes2(position), position, listener);
        adapters.add(adapter);
        rv.setLayoutManager(new LinearLayoutManager(container.getContext()));
        rv.addItemDecoration(new DividerItemDecoration(container.getContext(), 0));
        rv.setAdapter(adapter);
        container.addView(rv);
        return rv;
    }

    public interface TimeSelectListener{
        void onTimeSelected(int tabIndex, int timeIndex);
    }
}
