/*
 * Lists an order's items awaiting evaluation and opens EvaluationReleaseActivity for the tapped
 * one. The items arrive as a parcelable list under "evaluation" and the order id under "OrderID".
 * Each tap passes the product id, product image, flow number and the order id on to the next
 * screen.
 */
package com.cq.mgs.uiactivity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cq.mgs.databinding.EvaluationBinding;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.refunddialog.RefundDialogPresenter;
import com.cq.mgs.h.refunddialog.RefundDialogView;
import com.cq.mgs.uiactivity.order.adapter.EvaluationAdapter;

import java.util.ArrayList;

public final class EvaluationActivity extends BaseMvpActivity<RefundDialogPresenter> implements RefundDialogView {

    private EvaluationBinding binding;
    private String orderId = "";
    private ArrayList<OrderItems> evaluationItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EvaluationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orderId = getIntent().getStringExtra("OrderID");
        // A missing order id becomes an empty string, so the value forwarded under "OrderID" is
        // never null.
        orderId = orderId != null ? orderId : "";
        // The received list is handed straight to EvaluationAdapter in initViews.
        evaluationItems = getIntent().getParcelableArrayListExtra("evaluation");
        initViews();
    }

    @Override
    protected RefundDialogPresenter createPresenter() {
        return new RefundDialogPresenter(this);
    }

    private void initViews() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        EvaluationAdapter adapter = new EvaluationAdapter(this, evaluationItems);
        binding.rvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        binding.rvEvaluation.setAdapter(adapter);
        // Each tap starts a new EvaluationReleaseActivity, and this screen stays underneath it.
        adapter.setEvaluationListener(new EvaluationAdapter.EvaluationClickListener() {
            @Override
            public void onEvaluationClick(OrderItems entity) {
                Intent intent = new Intent(EvaluationActivity.this, EvaluationReleaseActivity.class);
                intent.putExtra("product_id", entity.getProductID());
                intent.putExtra("product_img", entity.getProductImg());
                // The order id is forwarded under the same "OrderID" key this activity read it
                // from.
                intent.putExtra("OrderID", orderId);
                intent.putExtra("FlowNo", entity.getFlowNo());
                startActivity(intent);
            }
        });
    }
}
