/*
 * Validates the review and, when it passes, hands every collected field to the presenter. The text
 * must be non-empty and a star rating chosen, checked in that order so only the first problem is
 * shown. On success it shows the loading indicator, which the activity dismisses in
 * onCommentSubmitted.
 */
package com.cq.mgs.uiactivity.order;

import android.view.View;
import android.widget.EditText;

import com.cq.mgs.h.order.comment.CommentPresenter;
import com.cq.mgs.databinding.ActivityEvaluationReleaseBinding;

final class SubmitClickListener implements View.OnClickListener {
    final ActivityEvaluationReleaseBinding binding;
    final EvaluationReleaseActivity activity;

    SubmitClickListener(ActivityEvaluationReleaseBinding binding, EvaluationReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText content = binding.edReason;
        String textContent = content.getText().toString();
        // Only a length of zero counts as empty, so text made of spaces alone is still accepted.
        if (textContent.length() == 0) {
            EvaluationReleaseActivity.showMessage(activity, "请填写评论");
        } else if (EvaluationReleaseActivity.getStarCount(activity) == 0) {
            EvaluationReleaseActivity.showMessage(activity, "请评论星级");
        } else {
            // Loading is shown before the presenter call, so the indicator is visible while the
            // request runs.
            activity.showLoading();
            CommentPresenter presenter = EvaluationReleaseActivity.getPresenter(activity);
            if (presenter != null) {
                presenter.submitComment(
                    EvaluationReleaseActivity.getOrderId(activity),
                    EvaluationReleaseActivity.getProductId(activity),
                    textContent,
                    EvaluationReleaseActivity.getStarCount(activity),
                    EvaluationReleaseActivity.getAnonymousFlag(activity),
                    EvaluationReleaseActivity.getImagePaths(activity),
                    EvaluationReleaseActivity.getFlowNo(activity)
                );
            }
        }
    }
}
