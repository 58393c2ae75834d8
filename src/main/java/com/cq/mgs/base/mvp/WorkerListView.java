/*
 * Callbacks a worker list screen implements to receive a page of workers, the unit list, or an
 * error message from either load.
 */
package com.cq.mgs.base.mvp;

import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.entity.service.WorkerInfo;

import java.util.List;

public interface WorkerListView {
    void showWorkers(List<WorkerInfo> workers);
    void showUnits(List<UnitInfo> units);
    void showError(String msg);
}
