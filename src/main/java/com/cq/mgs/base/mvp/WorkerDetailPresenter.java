/*
 * Fetches one worker's detail for a detail screen and hands it to a WorkerDetailView.
 * loadWorkerDetail builds a parameter map keyed by the flow id and sends it with the session's
 * package name through executeRequestQuiet. It then routes the response's data to
 * showWorkerDetail, or the throwable's message to showError.
 */
package com.cq.mgs.base.mvp;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.service.WorkerDetailInfo;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * 工人详情页面 P 类
 */
public final class WorkerDetailPresenter extends BasePresenter<WorkerDetailView> {

    public WorkerDetailPresenter(@NotNull WorkerDetailView view){
        super(view);
    }

    public final void loadWorkerDetail(@NotNull String flowId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("FlowID", flowId);
        putCommonParams(params);

        // The false argument is passed as is to executeRequestQuiet. Each callback reads the view
        // once into a local and does nothing when it is null, so a result arriving while the
        // presenter holds no view is dropped.
        executeRequestQuiet(
            apiService.getWorkerDetail(
                AppSession.Companion.getInstance().getPackageName(),
                params
            ),
            new Consumer<DataEntity<WorkerDetailInfo>>() {
                @Override
                public final void accept(DataEntity<WorkerDetailInfo> it) {
                    WorkerDetailView view = WorkerDetailPresenter.this.view;
                    if (view != null) {
                        view.showWorkerDetail(it.getData());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    WorkerDetailView view = WorkerDetailPresenter.this.view;
                    if (view != null) {
                        view.showError(it.getMessage());
                    }
                }
            }
            , false
            );
    }
}
