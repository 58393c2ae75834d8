/*
 * A ConstraintLayout that wraps a ViewPager2 of banner pages and a horizontal RecyclerView of
 * indicators that follows it. Page events first update the indicator's current position and are
 * then passed to an optional outside callback. An observer on the pager's adapter resyncs the
 * indicator count after full data changes and cancels autoScrollJob. setBannerAdapter,
 * onAttachedToWindow and onDetachedFromWindow move that observer between adapters and use
 * observerRegistered to keep it registered at most once.
 */
package com.cq.mgs.customview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cq.mgs.R;
import com.cq.mgs.customview.banner.indicator.IndicatorAdapter;

import kotlinx.coroutines.Job;

/**
 * 视频、图片轮播图
 */
public final class VideoImageBanner extends ConstraintLayout {

    private ViewPager2 viewPager;

    private RecyclerView indicatorList;
    private IndicatorAdapter indicatorAdapter;

    /**
     * This optional outside callback is read on every pager event, so setOnPageScrollListener
     * takes effect at once. A null value stops forwarding.
     */
    private ViewPager2.OnPageChangeCallback onPageScrollListener;

    /**
     * Cancelled on every adapter swap, on every full data change and on detach. Null means there
     * is nothing to cancel.
     */
    private Job autoScrollJob;

    // 数据集变化监听
    private final RecyclerView.AdapterDataObserver adapterDataObserver;

    // Whether adapterDataObserver is currently registered on the pager's adapter.
    private boolean observerRegistered;

    public VideoImageBanner(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates view_banner_of_show with attachToRoot true, so its children join this layout and
     * vpBanners and rvBannerIndicators are found on this view itself.
     */
    public VideoImageBanner(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_banner_of_show, this, true);
        View findViewById = findViewById(R.id.vpBanners);
        this.viewPager = (ViewPager2) findViewById;
        View findViewById2 = findViewById(R.id.rvBannerIndicators);
        this.indicatorList = (RecyclerView) findViewById2;
        this.indicatorAdapter = new IndicatorAdapter(0);

        // In each callback the banner's own work runs before the outside listener. By the time
        // onPageSelected reaches that listener, the indicator already shows the new page.
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                ViewPager2.OnPageChangeCallback onPageScrollListener = VideoImageBanner.this.getOnPageScrollListener();
                if (onPageScrollListener != null) onPageScrollListener.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                ViewPager2.OnPageChangeCallback onPageScrollListener = VideoImageBanner.this.getOnPageScrollListener();
                if (onPageScrollListener != null) onPageScrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                VideoImageBanner.getIndicatorAdapter(VideoImageBanner.this).setCurrentPosition(position);
                // Rebinds every indicator item against the new current position.
                VideoImageBanner.getIndicatorAdapter(VideoImageBanner.this).notifyDataSetChanged();
                ViewPager2.OnPageChangeCallback onPageScrollListener = VideoImageBanner.this.getOnPageScrollListener();
                if (onPageScrollListener != null) onPageScrollListener.onPageSelected(position);
            }
        });

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the indicators form a
        // row.
        this.indicatorList.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.indicatorList.setAdapter(this.indicatorAdapter);

        // Only onChanged, which notifyDataSetChanged triggers, is overridden. Range notifications
        // such as notifyItemInserted reach the observer's empty defaults and leave the indicator
        // count unchanged.
        this.adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                Job job = VideoImageBanner.getAutoScrollJob(VideoImageBanner.this);
                if (job != null) job.cancel(null);
                RecyclerView.Adapter<?> adapter = VideoImageBanner.getViewPager(VideoImageBanner.this).getAdapter();
                // An adapter with 4 pages gives 4 indicators. With no adapter the count falls back
                // to 0.
                VideoImageBanner.getIndicatorAdapter(VideoImageBanner.this).setItemCount(adapter != null ? adapter.getItemCount() : 0);
                VideoImageBanner.getIndicatorAdapter(VideoImageBanner.this).notifyDataSetChanged();
            }
        };
    }

    public static final IndicatorAdapter getIndicatorAdapter(VideoImageBanner banner) {
        return banner.indicatorAdapter;
    }

    public static final Job getAutoScrollJob(VideoImageBanner banner) {
        return banner.autoScrollJob;
    }

    public static final ViewPager2 getViewPager(VideoImageBanner banner) {
        return banner.viewPager;
    }

    /**
     * Re-registers the observer after a detach. The flag check matters because Android's
     * Observable throws IllegalStateException when the same observer is registered twice, which
     * would happen if setBannerAdapter had already registered it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView.Adapter<?> adapter = this.viewPager.getAdapter();
        if (adapter != null && !observerRegistered) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
            observerRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The observer is unregistered so the adapter stops holding this view through it.
        // autoScrollJob is cleared to null after being cancelled.
        RecyclerView.Adapter<?> adapter = this.viewPager.getAdapter();
        if (adapter != null && observerRegistered) adapter.unregisterAdapterDataObserver(adapterDataObserver);
        observerRegistered = false;
        Job job = this.autoScrollJob;
        if (job != null) job.cancel(null);
        this.autoScrollJob = null;
    }

    /**
     * Swaps adapters in this order: unregister from the old one, set the new one, register on it.
     * This keeps the observer off adapters the pager no longer shows. The adapter must be
     * non-null, because its item count is read directly to size the indicator.
     */
    public final void setBannerAdapter(final RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> oldAdapter = this.viewPager.getAdapter();
        if (oldAdapter != null && observerRegistered) oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        observerRegistered = false;
        this.viewPager.setAdapter(adapter);
        RecyclerView.Adapter<?> adapter2 = this.viewPager.getAdapter();
        if (adapter2 != null) {
            adapter2.registerAdapterDataObserver(adapterDataObserver);
            observerRegistered = true;
        }
        Job job = this.autoScrollJob;
        if (job != null) job.cancel(null);
        this.indicatorAdapter.setItemCount(adapter.getItemCount());
        this.indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * Jumps straight to the page with no smooth scroll. onPageSelected still updates the indicator
     * when the page changes.
     */
    public final void setCurrentItem(int position) {
        this.viewPager.setCurrentItem(position, false);
    }

    public final ViewPager2.OnPageChangeCallback getOnPageScrollListener() {
        return this.onPageScrollListener;
    }

    public final void setOnPageScrollListener(ViewPager2.OnPageChangeCallback listener) {
        this.onPageScrollListener = listener;
    }

    /**
     * GONE also removes the indicator row from layout, unlike INVISIBLE.
     */
    public final void setIndicatorVisible(boolean visible) {
        (visible ? indicatorList : indicatorList).setVisibility(visible ? VISIBLE : GONE);
    }

}
