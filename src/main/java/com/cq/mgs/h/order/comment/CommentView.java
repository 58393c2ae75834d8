/*
 * Receives review success, reply errors, or request-failure messages from CommentPresenter.
 */
package com.cq.mgs.h.order.comment;

public interface CommentView {
    void onCommentSubmitted();

    void showError(String msg);

    void showCommentError(String msg);

}
