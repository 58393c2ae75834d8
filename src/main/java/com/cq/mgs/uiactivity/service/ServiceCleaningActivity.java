/*
 * Shows a paged list of service contents for the ID passed in the launching intent, and dials a
 * listing's telephone when it is tapped. onCreate binds the layout, reads the ID, wires the views
 * and asks ServicePresenter for page 1. Results return in onContentsLoaded or onError, which
 * replace or extend contents and pass it to ServiceContentAdapter. page and hasMore are shared by
 * the scroll listener, swipe refresh and both callbacks. fetchData clears hasMore, so no further
 * scroll-triggered request starts until a result arrives.
 */
package com.cq.mgs.uiactivity.service;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ActivityServiceCleaningBinding;
import com.cq.mgs.entity.service.RenovationContentEntity;
import com.cq.mgs.mvp.BaseMvpActivity;
import com.cq.mgs.mvp.service.ServicePresenter;
import com.cq.mgs.mvp.service.ServiceView;
import com.cq.mgs.uiactivity.service.adapter.ServiceContentAdapter;
import com.cq.mgs.util.PhoneUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class ServiceCleaningActivity extends BaseMvpActivity<ServicePresenter> implements ServiceView {

    private ActivityServiceCleaningBinding binding;

    private ServiceContentAdapter adapter;

    /**
     * True only after a non-empty page arrives or a later page fails; the scroll listener needs it
     * before asking for the next page.
     */
    private boolean hasMore;

    /**
     * Rows accumulated across pages; it is the same list handed to the adapter each time.
     */
    private ArrayList<RenovationContentEntity> contents = new ArrayList<>();
    /**
     * Taken from the "ID" extra, or empty when that extra is absent; it is sent with every page
     * request.
     */
    private String id = "";
    /**
     * Page number of the latest request, starting at 1. Page 1 replaces contents; higher pages
     * append.
     */
    private int page = 1;

    private final void fetchData() {
        // Clearing hasMore before the request stops a second end-of-list scroll from requesting
        // again until onContentsLoaded or onError sets it.
        this.hasMore = false;
        presenter.loadServiceContents(this.id, this.page);
    }

    private final void initViews() {
        String stringExtra;
        ActivityServiceCleaningBinding activityServiceCleaningBinding2 = this.binding;
        TextView textView = activityServiceCleaningBinding2.titleTV;
        Intent intent = getIntent();
        // The title comes from the "title" extra, with a fixed default when it is missing.
        String stringExtra2 = intent.getStringExtra("title");
        if (stringExtra2 == null) {
            stringExtra = "服务人员";
        } else {
            stringExtra = stringExtra2;
        }
        textView.setText(stringExtra);
        ActivityServiceCleaningBinding activityServiceCleaningBinding3 = this.binding;
        activityServiceCleaningBinding3.backBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ServiceCleaningActivity.this.finish();
            }
        });
        // Wraps the item click as a Kotlin Function1 for ServiceContentAdapter. invoke casts the
        // item and returns Unit.INSTANCE, as a Kotlin function value must.
        final class ContentClickHandler extends Lambda implements Function1 {
            ContentClickHandler() {
                super(1);
            }

            public final void handleClick(RenovationContentEntity it) {
                // A listing with a telephone goes to dialNumber. A null telephone shows a "no
                // contact given" message instead.
                String tel = it.getTel();
                if (tel != null) {
                    ServiceCleaningActivity.dialFromActivity(ServiceCleaningActivity.this, tel);
                } else {
                    ServiceCleaningActivity.showMessageFrom(ServiceCleaningActivity.this, "对方未填写联系方式");
                }
            }

            @Override
            public Object invoke(Object item) {
                handleClick((RenovationContentEntity) item);
                return Unit.INSTANCE;
            }
        }
        ContentClickHandler contentClickHandler = new ContentClickHandler();
        this.adapter = new ServiceContentAdapter(contentClickHandler);
        ServiceContentAdapter serviceContentAdapter = this.adapter;
        if (serviceContentAdapter != null) {
            serviceContentAdapter.setContext(this);
        }
        ActivityServiceCleaningBinding activityServiceCleaningBinding4 = this.binding;
        RecyclerView recyclerView = activityServiceCleaningBinding4.cleaningRV;
        recyclerView.setAdapter(this.adapter);
        ActivityServiceCleaningBinding activityServiceCleaningBinding5 = this.binding;
        RecyclerView recyclerView2 = activityServiceCleaningBinding5.cleaningRV;
        // This is a one-column GridLayoutManager, so the scroll listener takes its first branch.
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 1));
        ActivityServiceCleaningBinding activityServiceCleaningBinding6 = this.binding;
        RecyclerView recyclerView3 = activityServiceCleaningBinding6.cleaningRV;
        recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end-of-list check runs only once scrolling stops (state 0,
                // SCROLL_STATE_IDLE).
                if (newState == 0) {
                    int lastVisiblePosition = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    }
                    // Load the next page once the end of the list is reached
                    if (lastVisiblePosition + 1 >= ServiceCleaningActivity.getContents(
                            ServiceCleaningActivity.this).size() && ServiceCleaningActivity.hasMore(
                            ServiceCleaningActivity.this)) {
                        // For example, with 20 rows loaded the last visible position is 19, so 19
                        // + 1 >= 20 holds, page goes from 1 to 2 and the next page is fetched. Any
                        // other layout manager leaves the position at 0, which passes only when
                        // contents has at most one row.
                        ServiceCleaningActivity.setPage(ServiceCleaningActivity.this, ServiceCleaningActivity.getPage(
                                ServiceCleaningActivity.this) + 1);
                        ServiceCleaningActivity.loadData(ServiceCleaningActivity.this);
                    }
                }
            }
        });
        ActivityServiceCleaningBinding activityServiceCleaningBinding7 = this.binding;
        activityServiceCleaningBinding7.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        ActivityServiceCleaningBinding activityServiceCleaningBinding8 = this.binding;
        activityServiceCleaningBinding8.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ActivityServiceCleaningBinding binding = ServiceCleaningActivity.getBinding(
                        ServiceCleaningActivity.this);
                SwipeRefreshLayout refreshLayout = binding.refreshLayout;
                // Pull-to-refresh restarts at page 1, so onContentsLoaded clears contents before
                // adding the fresh rows.
                refreshLayout.setRefreshing(true);
                ServiceCleaningActivity.setPage(ServiceCleaningActivity.this, 1);
                ServiceCleaningActivity.loadData(ServiceCleaningActivity.this);
            }
        });
    }

    private final void requestCallPermission() {
        // Asks for CALL_PHONE with request code 1. Runtime permission requests exist only from API
        // 23 onward.
        String[] strArr = {"android.permission.CALL_PHONE"};
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(strArr, 1);
        }
    }

    /**
     * These static helpers let the anonymous listeners and ContentClickHandler reach private
     * members through the activity instance passed in.
     */
    public static final void dialFromActivity(ServiceCleaningActivity activity, String str) {
        activity.dialNumber(str);
    }

    public static final ActivityServiceCleaningBinding getBinding(ServiceCleaningActivity activity) {
        return activity.binding;
    }

    public static final ArrayList getContents(ServiceCleaningActivity activity) {
        return activity.contents;
    }

    public static final boolean hasMore(ServiceCleaningActivity activity) {
        return activity.hasMore;
    }

    public static final int getPage(ServiceCleaningActivity activity) {
        return activity.page;
    }

    public static final void loadData(ServiceCleaningActivity activity) {
        activity.fetchData();
    }

    public static final void setPage(ServiceCleaningActivity activity, int i) {
        activity.page = i;
    }

    public static final void showMessageFrom(ServiceCleaningActivity activity, String str) {
        activity.showMessage(str);
    }

    private final void dialNumber(String str) {
        // 0 is PERMISSION_GRANTED. Without it, the permission is requested and this tap places no
        // call.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == 0) {
            PhoneUtil.callPhone(this, str);
        } else {
            requestCallPermission();
        }
    }

    @Override
    public void onContentsLoaded(List<RenovationContentEntity> list) {
        TextView nullDataTip;
        // 8 is View.GONE and 0 is View.VISIBLE; the empty-data tip shows only when contents ends
        // up empty.
        int i = 8;
        if (list != null) {
            if (this.page == 1) {
                this.contents.clear();
            }
            if (list.isEmpty()) {
                this.hasMore = false;
                // An empty later page steps page back, e.g. an empty page 3 sets page to 2, so the
                // next attempt asks for page 3 again. It returns before the adapter or tip is
                // touched.
                if (this.page != 1) {
                    this.page--;
                    showMessage("已经全部加载完毕");
                    return;
                }
            } else {
                this.hasMore = true;
            }
            this.contents.addAll(list);
            ServiceContentAdapter serviceContentAdapter = this.adapter;
            if (serviceContentAdapter != null) {
                // The adapter is given the whole accumulated list, not just the new page.
                serviceContentAdapter.setData(this.contents);
            }
            if (this.contents.isEmpty()) {
                ActivityServiceCleaningBinding activityServiceCleaningBinding = this.binding;
                nullDataTip = activityServiceCleaningBinding.nullDataTip;
                i = 0;
            } else {
                ActivityServiceCleaningBinding activityServiceCleaningBinding2 = this.binding;
                nullDataTip = activityServiceCleaningBinding2.nullDataTip;
            }
            nullDataTip.setVisibility(i);
        } else {
            // A null list leaves contents untouched and is reported as everything loaded.
            showMessage("已经全部加载完毕");
        }
        ActivityServiceCleaningBinding activityServiceCleaningBinding3 = this.binding;
        SwipeRefreshLayout refreshLayout = activityServiceCleaningBinding3.refreshLayout;
        // Stops the refresh spinner started by onRefresh.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_cleaning);
        this.binding = (ActivityServiceCleaningBinding) contentBinding;
        // The ID must be set before fetchData, because the first request sends it.
        String stringExtra = getIntent().getStringExtra("ID");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.id = stringExtra;
        // initViews runs before fetchData so the adapter and listeners exist before any result is
        // handled.
        initViews();
        fetchData();
    }

    @Override
    public void onError(String message) {
        hideLoading();
        showMessage(message);
        // A failed later page is undone. For example, a failed page 3 sets page to 2 and
        // re-enables hasMore, so the next scroll to the end retries page 3. A failed page 1 leaves
        // page and hasMore as they are.
        if (this.page > 1) {
            this.page--;
            this.hasMore = true;
        }
        this.binding.refreshLayout.setRefreshing(false);
    }
}
