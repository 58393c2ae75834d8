/*
 * Callbacks for StoreContactPresenter, receiving the full submit response or an error.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.entity.DataEntity;

/**
 * <p>
 * 联系信息提交的UI 接口
 */
public interface StoreContactView {

    void showError(String msg);

    void showSubmitResult(DataEntity<?> result);

}
