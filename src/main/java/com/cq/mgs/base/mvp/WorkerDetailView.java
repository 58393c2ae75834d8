/*
 * Callbacks a worker detail screen implements to receive the loaded detail or an error message.
 */
package com.cq.mgs.base.mvp;

import com.cq.mgs.entity.service.WorkerDetailInfo;

public interface WorkerDetailView {
    void showWorkerDetail(WorkerDetailInfo detail);
    void showError(String msg);
}
