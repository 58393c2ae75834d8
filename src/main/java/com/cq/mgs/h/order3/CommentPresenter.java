/*
 * Sends comment-list, like and unlike requests for a product's appraisals and routes each outcome
 * to a CommentView. Each method builds a parameter map and adds the shared parameters from
 * putCommonParams. It then hands the API call, the session's login token and a success and a
 * failure consumer to executeRequest. Every callback checks that the view reference is still
 * non-null before calling it, so a result that arrives after the view is gone is dropped.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class CommentPresenter extends BasePresenter<CommentView> {
    public CommentPresenter(CommentView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Requests one page of comments for a product. A response whose data is null goes to
     * showLoadError with the presenter's errorMessage instead of reaching showComments as an empty
     * list.
     */
    public final void loadComments(String productID, int pageIndex, int pageSize) {
        Intrinsics.checkNotNullParameter(productID, "productID");
        HashMap hashMap = new HashMap();
        hashMap.put("ProductID", productID);
        hashMap.put("PageIndex", Integer.valueOf(pageIndex));
        hashMap.put("PageSize", Integer.valueOf(pageSize));
        putCommonParams(hashMap);
        executeRequest(apiService.getAppraiseCommonList(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<CommentItemEntity>>>() {
            @Override
            public final void accept(DataEntity<List<CommentItemEntity>> dataEntity) {
                Intrinsics.checkNotNullExpressionValue(dataEntity, "t");
                // Only a non-null list reaches showComments, which keeps the non-null check on
                // t.data below from failing.
                if (dataEntity.getData() != null) {
                    CommentView commentView = (CommentView) CommentPresenter.this.view;
                    if (commentView != null) {
                        List<CommentItemEntity> data = dataEntity.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "t.data");
                        commentView.showComments(data);
                        return;
                    }
                    return;
                }
                CommentView commentView = (CommentView) CommentPresenter.this.view;
                if (commentView != null) {
                    String message = CommentPresenter.this.errorMessage;
                    Intrinsics.checkNotNullExpressionValue(message, "ERROR_NULL_DATA");
                    commentView.showLoadError(message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CommentView commentView = (CommentView) CommentPresenter.this.view;
                if (commentView != null) {
                    // String.valueOf turns a missing throwable or a missing message into the text
                    // "null", so showLoadError is handed a non-null string.
                    commentView.showLoadError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Sends a like for one appraisal. On a response, its message text goes through
     * showSubmitError, the same view call the failure consumer uses. A null response or message
     * arrives there as the text "null".
     */
    public final void submitAppraise(String appraiseID) {
        Intrinsics.checkNotNullParameter(appraiseID, "appraiseID");
        HashMap hashMap = new HashMap();
        hashMap.put("AppraiseID", appraiseID);
        putCommonParams(hashMap);
        executeRequest(apiService.likeAppraise(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                CommentView commentView = (CommentView) CommentPresenter.this.view;
                if (commentView != null) {
                    commentView.showSubmitError(String.valueOf(dataEntity != null ? dataEntity.getMsg() : null));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CommentView commentView = (CommentView) CommentPresenter.this.view;
                if (commentView != null) {
                    commentView.showSubmitError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }

    /**
     * Sends an unlike for one appraisal. Its parameters and result handling are the same as
     * submitAppraise; only the endpoint differs.
     */
    public final void cancelAppraise(String appraiseID) {
        Intrinsics.checkNotNullParameter(appraiseID, "appraiseID");
        HashMap hashMap = new HashMap();
        hashMap.put("AppraiseID", appraiseID);
        putCommonParams(hashMap);
        executeRequest(apiService.cancelAppraiseLikes(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                CommentView commentView = (CommentView) CommentPresenter.this.view;
                if (commentView != null) {
                    commentView.showSubmitError(String.valueOf(dataEntity != null ? dataEntity.getMsg() : null));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CommentView commentView = (CommentView) CommentPresenter.this.view;
                if (commentView != null) {
                    commentView.showSubmitError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                }
            }
        });
    }
}
