/*
 * Shows the user's messages in a paged, pull-to-refresh list and opens a tapped message in a web
 * view. initView requests page 1 from the presenter, then wires up the refresh header and the
 * list. The presenter answers through onMessagesLoaded or onError. pageIndex is the shared state:
 * pull-to-refresh resets it to 1, load-more increments it, and onMessagesLoaded reads it to choose
 * between replacing the list and appending to it.
 */
package com.cq.mgs.uiactivity.homepage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.RefreshHeaderView;
import com.cq.mgs.data.UserInfoHolder;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.message.HomeMessage;
import com.cq.mgs.mvp.BaseMvpFragment;
import com.cq.mgs.mvp.contract.message.MessagePresenter;
import com.cq.mgs.mvp.contract.message.MessageView;
import com.cq.mgs.uiactivity.homepage.adapter.message.HomeMessageAdapter;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HomeMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageView {
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonRightLL)
    LinearLayout commonRightLL;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @BindView(R.id.ssrlHomeMessage)
    PtrClassicRefreshLayout ssrlHomeMessage;
    @BindView(R.id.emptyCouponTipTV)
    TextView emptyCouponTipTV;
    @BindView(R.id.reHomeMesage)
    SwipeMenuRecyclerView reHomeMesage;

    /**
     * The page number sent to the presenter starts at 1, and pageSize requests 10 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private HomeMessageAdapter adapter = null;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    /**
     * The refresh indicator is stopped for every error, and every message is shown as a toast
     * unless it contains one of the two fixed phrases.
     */
    @Override
    public void onError(String msg) {
        ssrlHomeMessage.refreshComplete();
        if (!msg.contains("您的登录已经失效") && !msg.contains("无权访问")) {
            showToast(msg);
        }
    }

    /**
     * Worked case: a pull sets pageIndex to 1, so a page of 10 messages clears the adapter and
     * then appends all 10. A later load-more with pageIndex 2 appends its items after them. A null
     * or empty page leaves the list as it is, and only on page 1 does it switch to the empty tip.
     */
    @Override
    public void onMessagesLoaded(DataEntity<List<HomeMessage>> messages) {
        ssrlHomeMessage.refreshComplete();
        if (messages.getData() != null && messages.getData().size() > 0) {
            if (pageIndex == 1) {
                adapter.clearMessages();
            }
            if (adapter != null) {
                for (HomeMessage d : messages.getData()) {
                    adapter.addMessage(d);
                }
            }
            emptyCouponTipTV.setVisibility(View.GONE);
            reHomeMesage.setVisibility(View.VISIBLE);
        } else if (pageIndex == 1) {
            emptyCouponTipTV.setVisibility(View.VISIBLE);
            reHomeMesage.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected void initView() {
        loadMessages();

        // Pads the content down by the status bar height; this step is skipped while the fragment
        // has no activity.
        if (getActivity() != null) {
            int statusBarHeight = ScreenUtils.INSTANCE.getStatusBarHeight(getActivity());
            containerLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        // The list stays hidden behind the empty tip until a non-empty page arrives.
        emptyCouponTipTV.setVisibility(View.VISIBLE);
        reHomeMesage.setVisibility(View.GONE);

        setupRefresh();
        setupRecyclerView();
    }

    private void loadMessages() {
        presenter.getMessages(pageIndex, pageSize);
    }

    private void setupRecyclerView() {
        adapter = new HomeMessageAdapter(getActivity());
        reHomeMesage.setLayoutManager(new LinearLayoutManager(getActivity()));
        reHomeMesage.setAdapter(adapter);

        // Each load-more event advances pageIndex before requesting, so three such events after a
        // refresh request page 4.
        reHomeMesage.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadMessages();
            }
        });
        adapter.setClickListener(new HomeMessageAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(HomeMessage message) {
                // The current token is appended after an ampersand as the Token parameter, so the
                // message URL is expected to already contain a query string.
                String url = message.getUrl()+"&Token="+ UserInfoHolder.getInstance().getToken();
                Intent intent = new Intent(getActivity(), CQWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("show_app_title", true);
                startActivity(intent);
            }
        });
    }

    private void setupRefresh() {
        commonTitleTV.setText("消息");
        commonBackLL.setVisibility(View.GONE);
        // The same header view is set as the header and registered as a UI handler, so it receives
        // the pull and refresh state changes.
        RefreshHeaderView headerView = new RefreshHeaderView(getActivity());
        ssrlHomeMessage.setHeaderView(headerView);
        ssrlHomeMessage.addPtrUIHandler(headerView);
        ssrlHomeMessage.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadMessages();
            }
        });
    }
}
