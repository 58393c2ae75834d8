package com.cq.mgs.user;

import com.cq.mgs.entity.feedback.FeedBackTypeEntity;

import java.util.List;

/**
 * Callbacks the feedback screen implements for submission success, the feedback type list and
 * errors.
 */
public interface FeedbackView {
    void onFeedbackSubmitted();
    void showFeedbackTypes(List<FeedBackTypeEntity> types);
    void showError(String msg);
}
