/*
 * Toggles the anonymous-review choice when the checkbox image is tapped, reading the activity's
 * current state through its static accessors. It swaps the image between the red and plain icons
 * and stores the matching flag, 1 or 0. The boolean is then derived from that flag, so the two
 * fields cannot drift apart.
 */
package com.cq.mgs.uiactivity.order;

import android.view.View;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ActivityEvaluationReleaseBinding;

final class AnonymousToggleClickListener implements View.OnClickListener {
    final ActivityEvaluationReleaseBinding binding;
    final EvaluationReleaseActivity activity;

    AnonymousToggleClickListener(ActivityEvaluationReleaseBinding binding, EvaluationReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The current boolean decides the direction: false turns anonymity on and true turns it
        // off, so each tap flips it.
        if (!EvaluationReleaseActivity.isAnonymous(activity)) {
            binding.thirdImage.setImageResource(R.drawable.icon_evaluation_release_xuanzhong_red);
            EvaluationReleaseActivity.setAnonymousFlag(activity, 1);
            EvaluationReleaseActivity.setAnonymous(activity, EvaluationReleaseActivity.getAnonymousFlag(activity) != 0);
        } else {
            binding.thirdImage.setImageResource(R.drawable.icon_evaluation_release_xuanzhong);
            EvaluationReleaseActivity.setAnonymousFlag(activity, 0);
            EvaluationReleaseActivity.setAnonymous(activity, EvaluationReleaseActivity.getAnonymousFlag(activity) != 0);
        }
    }
}
