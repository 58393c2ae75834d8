/*
 * Click handler for the drawing-generation button. It shows loading and the "图纸生成中..." banner,
 * then submits the selected custom options with type "1". CustomServiceActivity.showSubmitResult
 * later shows the drawing or the failure text.
 */
package com.cq.mgs.uiactivity.order;

import android.view.View;
import android.widget.TextView;

import com.cq.mgs.databinding.CustomServiceBinding;

final class GenerateImageClickListener implements View.OnClickListener {
    final CustomServiceBinding binding;
    final CustomServiceActivity activity;

    GenerateImageClickListener(CustomServiceBinding binding, CustomServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLoading2();
        TextView createNow = this.binding.createNow;
        createNow.setVisibility(View.VISIBLE);
        TextView createNow1 = this.binding.createNow;
        createNow1.setText("图纸生成中...");
        // The static accessors are needed because the activity's fields are private; the options
        // are collected at click time.
        CustomServiceActivity.presenterOf(this.activity).submitOrderItems(CustomServiceActivity.orderIdOf(this.activity), "1", CustomServiceActivity.customItemsOf(this.activity));
    }
}
