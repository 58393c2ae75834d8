/*
 * Shows the user's orders as swipeable tabs, one list fragment per order status, with a search box
 * above them. init reads the requested order type, wires the header, and calls setupPager.
 * setupPager builds the titles and fragments in step and hands both to the pager adapter. It then
 * picks the starting tab and wires the search controls. Each search is forwarded to the fragment
 * of the tab currently shown.
 */
package com.cq.mgs.uiactivity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.ButterKnifeActivity;
import com.cq.mgs.uiactivity.order.adapter.OrderPagerAdapter;
import com.cq.mgs.uiactivity.order.fragment.AllOrderFragment;
import com.cq.mgs.util.KeyboardHelper;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OrderListActivity extends ButterKnifeActivity {
    @BindView(R.id.commonTitleTV) TextView commonTitleTV;
    @BindView(R.id.commonBackLL) LinearLayout commonBackLL;
    @BindView(R.id.tabOrder) SlidingTabLayout tabOrder;
    @BindView(R.id.vpOrder) ViewPager vpOrder;
    @BindView(R.id.edOrderSearch) EditText edOrderSearch;
    @BindView(R.id.imOrderSearch) ImageView imOrderSearch;

    /**
     * Parallel to fragments: index i here is the tab title for fragments.get(i), and it is also
     * the pager position used by the search handlers.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<AllOrderFragment> fragments = new ArrayList<>();

    /**
     * Raw "order_Type_Str" extra, set in init; it is only used to choose the starting tab.
     */
    private String orderType = null;

    /**
     * Must run once per activity, because the lists are only appended to; a second call would
     * duplicate every tab.
     */
    private void setupPager() {
        titles.add("所有订单");
        titles.add("待付款");
        titles.add("待收货");
        titles.add("交易完成");
        titles.add("退货/换货");
        titles.add("已取消");

        String orderStatue;
        for (int i = 0; i < titles.size(); i++) {
            AllOrderFragment allFragment = new AllOrderFragment();
            Bundle bundle = new Bundle();
            // Each tab's fragment gets its status filter as a comma-separated "order_status"
            // argument. For example, the awaiting-receipt tab gets "2,3", and the all-orders tab
            // gets "", so it is not filtered.
            switch (titles.get(i)) {
                case "所有订单":
                    orderStatue = "";
                    bundle.putString("order_status", orderStatue);
                    break;
                case "待付款":
                    orderStatue = "1";
                    bundle.putString("order_status", orderStatue);
                    break;
                case "待收货":
                    orderStatue = "2,3";
                    bundle.putString("order_status", orderStatue);
                    break;
                case "交易完成":
                    orderStatue = "5";
                    bundle.putString("order_status", orderStatue);
                    break;
                case "退货/换货":
                    orderStatue = "6,7,8";
                    bundle.putString("order_status", orderStatue);
                    break;
                case "已取消":
                    orderStatue = "4";
                    bundle.putString("order_status", orderStatue);
                    break;
            }
            // Arguments are attached before the fragment reaches the adapter, so the fragment can
            // read its filter when it is created.
            allFragment.setArguments(bundle);

            fragments.add(allFragment);
        }

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpOrder.setAdapter(adapter);
        tabOrder.setViewPager(vpOrder);

        // select the initial tab from the requested order type
        switch (orderType == null ? "" : orderType) {
            case "待付款":
                vpOrder.setCurrentItem(1);
                break;
            case "待结算":
                vpOrder.setCurrentItem(2);
                break;
            case "交易完成":
                vpOrder.setCurrentItem(3);
                break;
            case "退货/换货":
                vpOrder.setCurrentItem(4);
                break;
        }

        // Clicking the search icon searches in the visible tab only;
        // fragments.get(vpOrder.getCurrentItem()) relies on the index pairing of titles and
        // fragments.
        imOrderSearch.setOnClickListener(v -> {
            fragments.get(vpOrder.getCurrentItem()).searchOrders(edOrderSearch.getText().toString());
            KeyboardHelper.INSTANCE.hideKeyboard(OrderListActivity.this, imOrderSearch);
        });

        // The keyboard is hidden for any editor action, but a search runs only for
        // IME_ACTION_SEARCH. Returning false lets the system's default handling of the action
        // continue.
        edOrderSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragments.get(vpOrder.getCurrentItem()).searchOrders(edOrderSearch.getText().toString());
            }
            KeyboardHelper.INSTANCE.hideKeyboard(OrderListActivity.this, imOrderSearch);
            return false;
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        // This must be read before setupPager, because the starting-tab switch uses orderType.
        orderType = getIntent().getStringExtra("order_Type_Str");
        commonBackLL.setOnClickListener(v -> finish());
        commonTitleTV.setText("我的订单");

        setupPager();
    }
}
