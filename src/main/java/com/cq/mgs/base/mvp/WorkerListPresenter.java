/*
 * Loads data for a worker list screen: a paged list of workers for one classify value, and the
 * list of units from the worker classify endpoint. Both methods build a map, pass it through
 * putCommonParams and send it with the session's package name via executeRequestQuiet. Each then
 * forwards either the response data or the error message to the WorkerListView. The two calls
 * share no state and may run in either order.
 */
package com.cq.mgs.base.mvp;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.entity.service.WorkerInfo;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

/**
 * 工人列表页面 P 类
 */
public final class WorkerListPresenter extends BasePresenter<WorkerListView> {

    public WorkerListPresenter(@NotNull WorkerListView view){
        super(view);
    }

    public final void loadWorkers(@NotNull String classify, int pageIndex){
        HashMap<String, Object> params = new HashMap<>();
        params.put("Classify", classify);
        params.put("PageIndex", pageIndex);
        // Page size is fixed at 10 and is not a parameter, so every page request asks for ten
        // workers; pageIndex is passed through unchanged.
        params.put("PageSize", 10);
        putCommonParams(params);
        executeRequestQuiet(
            apiService.getWorkers(
                AppSession.Companion.getInstance().getPackageName(),
                params
            ),
            new Consumer<DataEntity<List<WorkerInfo>>>() {
                @Override
                public final void accept(DataEntity<List<WorkerInfo>> it) {
                    WorkerListView view = WorkerListPresenter.this.view;
                    if (view != null) {
                        // The data list is forwarded without any check, so the view decides how to
                        // show an empty or missing page.
                        view.showWorkers(it.getData());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    WorkerListView view = WorkerListPresenter.this.view;
                    if (view != null) {
                        view.showError(it.getMessage());
                    }
                }
            }
            , false
        );
    }

    public final void loadUnits(){
        HashMap<String, Object> params = new HashMap<>();
        // Only the common parameters are sent; the unit list takes no filter or paging.
        putCommonParams(params);

        executeRequestQuiet(
            apiService.getWorkerClassify(
                AppSession.Companion.getInstance().getPackageName(),
                params
            ),
            new Consumer<DataEntity<List<UnitInfo>>>() {
                @Override
                public final void accept(DataEntity<List<UnitInfo>> it) {
                    WorkerListView view = WorkerListPresenter.this.view;
                    if (view != null) {
                        view.showUnits(it.getData());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    WorkerListView view = WorkerListPresenter.this.view;
                    if (view != null) {
                        view.showError(it.getMessage());
                    }
                }
            }
            , false
        );
    }

}
