/*
 * Shows a two-column grid of videos that match the search text, loaded page by page through the
 * presenter inside a pull-to-refresh layout. Most loads go through requestVideos, which copies the
 * search field into keyword and asks VideoPresenter for page number page; the presenter answers
 * through showVideoList or showError. The fields page, hasMore and videos are shared by the scroll
 * listener, the search and refresh handlers and those callbacks. Search, clear, refresh and resume
 * reset page to 1, scrolling to the end moves it forward, and the callbacks step it back when a
 * later page fails or comes back empty. Tapping an item opens VideoDetailActivity with the loaded
 * list and the paging state.
 */
package com.cq.mgs.uiactivity.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.cart.VideoPresenter;
import com.cq.mgs.h.cart.VideoView;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.videov3.VideoInfo;
import com.cq.mgs.uiactivity.video.adapter.VideoListAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VideoListActivity extends BaseMvpActivity<VideoPresenter> implements VideoView {

    /**
     * Created in initRecyclerView and refreshed by showVideoList.
     */
    private VideoListAdapter adapter;
    /**
     * Map from view id to view, created on first lookup by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Search text of the last request from requestVideos, also sent as the detail screen's title
     * and reused by onResume.
     */
    private String keyword = "";
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Blocks repeated next-page requests: the scroll listener clears it when it sends one, and it
     * is set again when a non-empty page arrives or showError rolls back a failed next page.
     */
    private boolean hasMore = true;
    /**
     * Items from every loaded page in order, handed to the adapter and to the detail screen.
     */
    private ArrayList<VideoInfo> videos = new ArrayList<>();

    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear button is shown only while the field holds text.
            boolean emptyText = editable.toString().length() == 0;
            ImageView imageView = (ImageView) VideoListActivity.this._$_findCachedViewById(ViewIds.searchDelIV);
            imageView.setVisibility(emptyText ? View.GONE : View.VISIBLE);
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int lastVisibleItem = 0;
            int firstVisibleItem = 0;
            super.onScrollStateChanged(recyclerView, newState);
            // Positions are read only once scrolling has stopped, so one fling triggers at most
            // one check.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is tested first because it extends LinearLayoutManager.
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                }
                // Load the next page once the last item is visible
                if (lastVisibleItem + 1 >= videos.size()) {
                    // Example: with 10 items and last visible position 9, 9 + 1 >= 10 requests
                    // page 2; hasMore is cleared first so later idle events send nothing until a
                    // response arrives.
                    if (hasMore) {
                        hasMore = false;
                        page += 1;
                        requestVideos();
                    }
                }
                // With two columns, position 3 is on the second row, so the button appears once
                // the first row has scrolled out of full view.
                if (firstVisibleItem >= 3 && !videos.isEmpty()) {
                    ((FloatingActionButton) VideoListActivity.this._$_findCachedViewById(ViewIds.backToTopBtn)).show();
                } else {
                    ((FloatingActionButton) VideoListActivity.this._$_findCachedViewById(ViewIds.backToTopBtn)).hide();
                }
            }
        }
    };

    private final void initRecyclerView() {
        // The click gives the item's index; the detail screen also receives the current page, page
        // size, keyword and whole loaded list.
        adapter = new VideoListAdapter(this, videos, index -> {
            Intent intent = new Intent(VideoListActivity.this, VideoDetailActivity.class);
            intent.putExtra("position", index.intValue());
            intent.putExtra("page_index", page);
            intent.putExtra("page_size", pageSize);
            intent.putExtra("title", keyword);
            intent.putParcelableArrayListExtra("video_list", videos);
            startActivity(intent);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.videosRV);
        // The scroll listener reads positions only from grid or linear layout managers, so this
        // must stay one of those.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) _$_findCachedViewById(ViewIds.videosRV)).addOnScrollListener(scrollListener);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.videosRV);
        recyclerView2.setAdapter(adapter);
    }
    /**
     * Wires the back, search, clear, back-to-top and pull-to-refresh controls and then builds the
     * list; it relies on setContentView having run because every lookup searches that layout.
     */
    private void initListeners() {
        ((ImageView) _$_findCachedViewById(ViewIds.backIV)).setOnClickListener(v -> finish());

        ((EditText) _$_findCachedViewById(ViewIds.searchET)).addTextChangedListener(this.searchWatcher);
        ((EditText) _$_findCachedViewById(ViewIds.searchET)).setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            switch (actionId) {
                // The keyboard's search action restarts from page 1 with the current text; the
                // handler returns false for every action.
                case EditorInfo.IME_ACTION_SEARCH:
                    page = 1;
                    requestVideos();
                    handled = false;
                    break;
                default:
                    break;
            }
            return handled;
        });

        ((ImageView) _$_findCachedViewById(ViewIds.searchDelIV)).setOnClickListener(v -> {
            ((EditText) _$_findCachedViewById(ViewIds.searchET)).setText("");
            // The field is emptied before this, so requestVideos sends an empty keyword.
            page = 1;
            requestVideos();
        });

        ((ImageView) _$_findCachedViewById(ViewIds.searchIconIV)).setOnClickListener(v -> {
            page = 1;
            requestVideos();
        });
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.backToTopBtn)).setOnClickListener(v -> {
            ((RecyclerView) VideoListActivity.this._$_findCachedViewById(ViewIds.videosRV)).scrollToPosition(0);
        });

        // One footer view is set as the header and also registered as a UI handler of the same
        // layout.
        PullRefreshFooter videosRefreshFooter = new PullRefreshFooter(this);
        PtrFrameLayout videosPtrRL = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.videosPtrRL);
        videosPtrRL.setHeaderView(videosRefreshFooter);
        ((PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.videosPtrRL)).addPtrUIHandler(videosRefreshFooter);
        ((PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.videosPtrRL)).setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pulling down reloads page 1, and showVideoList then replaces the list instead of
                // appending.
                page = 1;
                requestVideos();
            }
        });

        initRecyclerView();
    }

    /**
     * The keyword is read from the field at request time, so paging and refresh use whatever text
     * is currently typed.
     */
    private void requestVideos() {
        EditText searchET = (EditText) _$_findCachedViewById(ViewIds.searchET);
        keyword = searchET.getText().toString();
        presenter.loadVideoPage(this.keyword, page, pageSize);
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        ((PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.videosPtrRL)).refreshComplete();
        // A failed next-page request (hasMore cleared, page above 1) is rolled back. Example: page
        // 3 fails, page returns to 2 and hasMore to true, so the next scroll to the end asks for
        // page 3 again.
        if (!hasMore && page > 1) {
            page -= 1;
            hasMore = true;
        }
        logError(errorMsg);
    }

    @Override
    public void showVideoList(DataEntity<List<VideoInfo>> data) {
        dismissLoading();
        ((PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.videosPtrRL)).refreshComplete();
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            videos.clear();
        }
        // An empty later page means the end: page returns to the last page that had data, hasMore
        // stays false so scrolling stops requesting, and the list is left unchanged. Example: page
        // 4 empty, page becomes 3. An empty page 1 still goes on to show the empty tip.
        if (data.getData().isEmpty()) {
            hasMore = false;
            if (page != 1) {
                page -= 1;
                logError("已经全部加载完毕");
                return;
            }
        } else {
            hasMore = true;
        }
        videos.addAll(data.getData());
        adapter.notifyDataSetChanged();
        // The empty tip reflects the whole list, not just the page that arrived.
        if (videos.isEmpty()) {
            TextView emptyTipTV = (TextView) _$_findCachedViewById(ViewIds.emptyTipTV);
            emptyTipTV.setVisibility(View.VISIBLE);
        } else {
            TextView emptyTipTV = (TextView) _$_findCachedViewById(ViewIds.emptyTipTV);
            emptyTipTV.setVisibility(View.GONE);
        }
    }

    // Looks up a view by id, caching the result
    public View _$_findCachedViewById(int i) {
        // The cache is created on first use.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        // A missing id stores null, which reads back as a miss, so findViewById runs again on
        // every lookup of that id.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_list);
        // Listeners and the adapter are set up before the first request so that showVideoList
        // finds an adapter.
        initListeners();
        requestVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page with the last requested keyword, not the text now in the field.
        page = 1;
        presenter.loadVideoPage(this.keyword, this.page, this.pageSize);
    }

    @Override
    protected VideoPresenter createPresenter() {
        // The presenter receives this activity as its view and reports results through
        // showVideoList and showError.
        return new VideoPresenter(this);
    }
}
