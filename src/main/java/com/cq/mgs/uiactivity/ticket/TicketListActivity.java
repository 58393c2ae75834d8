/*
 * Lists the user's invoice-qualification records, with pull-to-refresh and load-more. init
 * requests a first page and wires the header, including an add button that opens
 * AddInvoiceActivity. It also sets a refresh handler that resets pageIndex to 1 and reloads, and
 * onResume triggers that refresh each time the screen comes forward. InvoiceListPresenter answers
 * through showInvoices, which replaces or extends the shared invoices list that TicketListAdapter
 * displays, or through showError.
 */
package com.cq.mgs.uiactivity.ticket;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.invoice.list.InvoiceListPresenter;
import com.cq.mgs.invoice.list.InvoiceListView;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;
import com.cq.mgs.uiactivity.ticket.adapter.TicketListAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的增票资质
 */

public class TicketListActivity extends BaseMvpActivity<InvoiceListPresenter> implements InvoiceListView {


    private TicketListAdapter adapter;
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.commonRightLL)
    LinearLayout commonRightLL;
    @BindView(R.id.commonRightIV)
    ImageView commonRightIV;
    @BindView(R.id.ssrlTicketList)
    PtrClassicFrameLayout ssrlTicketList;
    @BindView(R.id.reTicketList)
    SwipeMenuRecyclerView reTicketList;
    private int pageIndex = 0;
    /**
     * The same list instance the adapter holds, so it is changed in place and never reassigned;
     * notifyDataSetChanged makes changes visible.
     */
    private List<InvoiceEntity> invoices = new ArrayList<>();


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Ends the pull animation even on failure, then sets pageIndex to 1 so the next response
        // replaces the list.
        ssrlTicketList.refreshComplete();
        logError(msg);
        //重置页码
        pageIndex = 1;
    }

    @Override
    public void showInvoices(DataEntity<List<InvoiceEntity>> listDataEntity) {

        ssrlTicketList.refreshComplete();
        if (listDataEntity != null) {
            // Page 1 replaces the contents and other pages append; a refresh returning 3 records
            // leaves exactly 3 entries.
            if (pageIndex == 1) {
                invoices.clear();
            }
            if (listDataEntity.getData() != null) {
                invoices.addAll(listDataEntity.getData());
            }
            //通知更新列表
            adapter.notifyDataSetChanged();
        }

        // loadMoreFinish takes (data empty, has more). No records at all gives (true, false), a
        // response adding nothing to a non-empty list gives (false, false), and one carrying
        // records gives (false, true).
        if (invoices.isEmpty()) {
            //暂无数据
            logError("您还没有填写过增票资质");
            reTicketList.loadMoreFinish(true, false);

        } else {
            if (listDataEntity == null || listDataEntity.getData()==null || listDataEntity.getData().isEmpty()) {
                reTicketList.loadMoreFinish(false, false);
                logError("没有数据了");
            }else {
                reTicketList.loadMoreFinish(false, true);
            }
        }

    }

    @Override
    protected void init() {

        //请求增票资质列表
          presenter.loadInvoices(pageIndex);
        commonTitleTV.setText("管理增票资质");
        commonBackLL.setOnClickListener(v -> finish());
        //添加增票资质
        commonRightIV.setImageResource(R.drawable.ic_add_black_24dp);
        commonRightIV.setVisibility(View.VISIBLE);
        commonRightLL.setOnClickListener(v -> {
            Intent intent = new Intent(TicketListActivity.this, AddInvoiceActivity.class);
            startActivity(intent);
        });

        //下拉刷新
         PullRefreshFooter pullRefreshFooter = new PullRefreshFooter(this);
        // The same view serves as header and as UI handler, so it follows the pull states.
        ssrlTicketList.setHeaderView(pullRefreshFooter);
        ssrlTicketList.addPtrUIHandler(pullRefreshFooter);

        ssrlTicketList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                 pageIndex=1;
                 presenter.loadInvoices(pageIndex);
            }
        });

        adapter = new TicketListAdapter(this, invoices);
        reTicketList.setLayoutManager(new LinearLayoutManager(this));
        reTicketList.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the view's queue so the refresh starts once the view is attached. Because this
        // runs on every resume, returning from AddInvoiceActivity reloads page 1.
        ssrlTicketList.post(()->ssrlTicketList.autoRefresh());
    }
}
