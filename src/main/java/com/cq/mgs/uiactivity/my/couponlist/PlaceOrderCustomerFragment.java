/*
 * Lists the agent's customers page by page, with the same paging scheme as the earnest-money list:
 * page 1 on load or refresh, and the next page when scrolling stops on the last row. Tapping a
 * customer sends bindAgent with that customer's phone and name. onBindSuccess then switches the
 * app session to the returned token, marks the session as ordering for a customer, saves both to
 * preferences and opens the home page. The title view opens the new-customer screen instead.
 */
package com.cq.mgs.uiactivity.my.couponlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp2.OrderAgentPresenter;
import com.cq.mgs.base.mvp2.OrderAgentView;
import com.cq.mgs.databinding.PlaceOrderCustomerListBinding;
import com.cq.mgs.entity.my.OrderAgentUserInfo;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.my.PlaceOrderAddCustomerActivity;
import com.cq.mgs.uiactivity.my.adapter.AgentUserAdapter;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.util.jpush.JPushHelper;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * 代下单-我的客户：分页列出客户，点客户姓名即以该客户身份登录去下单；标题栏的“创建客户”打开新建客户页。
 */
public final class PlaceOrderCustomerFragment extends BaseMvpFragment<OrderAgentPresenter> implements OrderAgentView {

    private PlaceOrderCustomerListBinding binding;
    private AgentUserAdapter adapter;
    private final ArrayList<OrderAgentUserInfo> users = new ArrayList<>();
    /**
     * 1-based page last asked for. A reload starts again at 1.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a page comes back empty, so scrolling stops asking for more.
     */
    private boolean hasMore = true;

    @NonNull
    @Override
    protected OrderAgentPresenter createPresenter() {
        return new OrderAgentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlaceOrderCustomerListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        onLoadData();
    }

    private void initViews() {
        // The title view, not a separate button, starts PlaceOrderAddCustomerActivity.
        binding.titleTV.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), PlaceOrderAddCustomerActivity.class)));

        // The loading dialog stays up until onBindSuccess or showError answers the bind request.
        adapter = new AgentUserAdapter(user -> {
            showLoading3();
            presenter.bindAgent(user.getPhone(), user.getName());
            return Unit.INSTANCE;
        });
        adapter.setContext(requireContext());
        binding.listRV.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listRV.setAdapter(adapter);

        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        binding.refreshLayout.setOnRefreshListener(this::onLoadData);
        binding.listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for once scrolling stops on the last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // For example, with 10 customers loaded, stopping with row 9 visible asks for
                    // the next page.
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        pageIndex++;
                        presenter.loadAgentUsers(pageIndex);
                    }
                }
            }
        });
    }

    /**
     * Reloads from page 1; PlaceOrderActivity also calls it when this page is selected.
     */
    @Override
    public void onLoadData() {
        pageIndex = 1;
        hasMore = true;
        showLoading3();
        // pageIndex and hasMore are reset before the request, so an answer that arrives for page 1
        // clears the old list in showAgentUsers.
        presenter.loadAgentUsers(pageIndex);
    }

    @Override
    public void showAgentUsers(ArrayList<OrderAgentUserInfo> list) {
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
        // Only the answer to page 1 replaces the list. Later pages are appended.
        if (pageIndex == 1) {
            users.clear();
        }
        // A null or empty page stops further paging. If the list is still empty, the empty tip is
        // shown.
        if (list == null || list.isEmpty()) {
            hasMore = false;
        } else {
            users.addAll(list);
        }
        adapter.setItems(users);
        binding.emptyTipTV.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as PlaceOrderAddCustomerActivity after creating a customer: the session switches to
     * the customer, who then orders from the home page.
     */
    @Override
    public void onBindSuccess(String token, String mobile) {
        dismissLoading();
        // The session is switched in memory first, so screens opened from HomeActivity already use
        // the customer's token.
        AppSession.Companion.getInstance().setLoginToken(token);
        AppSession.Companion.getInstance().setOrderingForCustomer(true);
        JPushHelper.INSTANCE.setAlias(requireContext(), mobile);
        // The token and the ordering-for-customer flag are also stored encrypted, under the same
        // keys that PlaceOrderAddCustomerActivity uses.
        PrefsUtil.putEncryptedString(requireContext(), "preference_login_token", token);
        PrefsUtil.putEncryptedString(requireContext(), "preference_is_instead", "1");
        showTip("代下单登录成功");
        startActivity(new Intent(requireContext(), HomeActivity.class));
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        binding.refreshLayout.setRefreshing(false);
        showTip(msg);
    }
}
