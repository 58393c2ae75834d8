/*
 * Outcome callbacks for UploadPresenter: a plain success signal or an error message.
 */
package com.cq.mgs.presenter.order;

public interface UploadView {
    void onSubmitSuccess();
    void showError(String msg);
}
