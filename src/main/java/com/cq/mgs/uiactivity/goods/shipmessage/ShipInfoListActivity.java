/*
 * Shows a paged list of large-vessel records in a pull-to-refresh list, opens an add screen from
 * the title bar, and hands a tapped record back to the calling screen as the activity result. init
 * wires the title bar, list, refresh header and load-more listener, then asks the presenter for
 * page 1. Pull-to-refresh, load-more and onResume all go through presenter.queryBoatList(page),
 * and the presenter answers through showBoatList or showError. The shared page field decides in
 * showBoatList whether boatInfos is cleared or appended to, so each caller sets page before it
 * queries.
 */
package com.cq.mgs.uiactivity.goods.shipmessage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.customview.LoadMoreFooterView;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.h.ship.boatlist.BoatListPresenter;
import com.cq.mgs.h.ship.boatlist.BoatListView;
import com.cq.mgs.uiactivity.goods.MessageActivity;
import com.cq.mgs.uiactivity.goods.adapter.ShipInfoAdapter;
import com.cq.mgs.uiactivity.goods.addshipmessage.AddShipInfoActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShipInfoListActivity extends BaseMvpActivity<BoatListPresenter> implements BoatListView{
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonRightLL)
    LinearLayout commonRightLL;
    @BindView(R.id.commonRightIV)
    ImageView commonRightIV;
    @BindView(R.id.ssrlShipMessageMent)
    PtrClassicRefreshLayout ssrlShipMessageMent;
    @BindView(R.id.reShipMessageMent)
    SwipeMenuRecyclerView reShipMessageMent;
    @BindView(R.id.emptyTipTV)
    TextView emptyTipTV;

    private ShipInfoAdapter adapter;
    /**
     * 1-based number of the page last requested; refresh and onResume reset it to 1, and load-more
     * raises it before querying.
     */
    private int page=1;
    /**
     * Holds every loaded page in order; the whole list is passed to the adapter after each
     * response.
     */
    private List<BoatInfo> boatInfos=new ArrayList<>();

    @Override
    protected void init() {
        commonTitleTV.setText("大船信息管理");
        commonBackLL.setOnClickListener(v -> finish());
        commonRightIV.setImageResource(R.drawable.ic_add_black_24dp);
        commonRightIV.setVisibility(View.VISIBLE);
        commonRightLL.setOnClickListener(v -> {
            startActivity(new Intent(this,AddShipInfoActivity.class));
        });
        // Creates the adapter here so that showBoatList has one to fill when the first response
        // arrives.
        setupRecyclerView();
        // The same PullRefreshFooter instance is both the refresh header and a UI handler, so it
        // follows the pull and refresh states of the layout.
        PullRefreshFooter footer = new PullRefreshFooter(this);
        ssrlShipMessageMent.setHeaderView(footer);
        ssrlShipMessageMent.addPtrUIHandler(footer);
        ssrlShipMessageMent.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // Resetting to 1 makes showBoatList drop the old rows before adding the fresh
                // page.
                page=1;
                presenter.queryBoatList(page);
            }
        });
        reShipMessageMent.setLoadMoreListener(() -> {
            // The page is raised before the query, so showBoatList sees a page other than 1 and
            // appends; after page 1, the next scroll asks for page 2.
            page++;
            presenter.queryBoatList(page);
        });
        presenter.queryBoatList(page);
    }


    private void setupRecyclerView() {
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(this);
        reShipMessageMent.setLoadMoreView(loadMoreFooterView);
        adapter = new ShipInfoAdapter(this);
        reShipMessageMent.setLayoutManager(new LinearLayoutManager(this));
        reShipMessageMent.setAdapter(adapter);
        // Tapping a row returns that record under the extra "shipmessage" with RESULT_OK and
        // closes this screen.
        adapter.setOnItemClickListener(boatInfo -> {
            Intent intent=new Intent(this,MessageActivity.class);
            intent.putExtra("shipmessage",boatInfo);
            setResult(RESULT_OK,intent);
            finish();
        });
    }


    @Override
    protected BoatListPresenter createPresenter() {
        return new BoatListPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_ship_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from AddShipInfoActivity. It reloads
        // from page 1 so the shown rows are replaced.
        page=1;
        presenter.queryBoatList(page);
    }

    @Override
    public void onReviewed() {

    }

    @Override
    public void showBoatList(List<BoatInfo> data) {
        // Ends the refresh animation first, for every response including a null one.
        ssrlShipMessageMent.refreshComplete();
        if(data!=null){
            // Page 1 replaces the list and other pages append to it: page 1 with 10 rows, then
            // page 2 with 4 rows, leaves 14 rows.
            if(page==1){
                boatInfos.clear();
            }
            boatInfos.addAll(data);
            if(adapter!=null){
                adapter.setBoatInfos(boatInfos);
            }
            if(!boatInfos.isEmpty()){
                reShipMessageMent.setVisibility(View.VISIBLE);
                emptyTipTV.setVisibility(View.GONE);
                // fewer than a full page of 10 means there is nothing more to load
                if(data.size()<10){
                    reShipMessageMent.loadMoreFinish(false,false);
                }else{
                    // A full page of 10 leaves load-more enabled for the next page.
                    reShipMessageMent.loadMoreFinish(false,true);
                }
            }else{
                // No rows at all: the list is hidden, the empty tip is shown, and load-more is
                // closed with no further pages.
                reShipMessageMent.setVisibility(View.GONE);
                emptyTipTV.setVisibility(View.VISIBLE);
                reShipMessageMent.loadMoreFinish(true,false);
            }
        }else{
            // A null list goes through showError, which also ends the refresh.
            showError("app error！返回数据为空");
        }
    }

    @Override
    public void showError(String error) {
        ssrlShipMessageMent.refreshComplete();
        // Ends the refresh indicator so a failed query does not leave it spinning, then hands the
        // message to logError.
        logError(error);
    }
}
