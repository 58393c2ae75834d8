/*
 * Callbacks for a screen that lists comments and reports load or submit failures.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.productdetail.CommentItemEntity;

import java.util.List;

public interface CommentView {
    void showComments(List<CommentItemEntity> comments);

    void showLoadError(String message);

    void showSubmitError(String message);
}
