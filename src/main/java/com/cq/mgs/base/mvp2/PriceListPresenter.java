/*
 * Lists price entries page by page, and completes a single flow by its ID, for a PriceListView.
 * Both calls build a map, add the common entries, and send it with the session login token through
 * executeRequestQuiet. Results, a completion signal or the error message reach the view only if
 * its field is non-null when the response arrives.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.PriceEntity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PriceListPresenter extends BasePresenter<PriceListView> {

    public PriceListPresenter(PriceListView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }


    public final void loadPrices(int pageIndex) {

        HashMap<String, Object> params = new HashMap<>();
        // No DeviceID or Keywords are sent here: only the page index and a fixed page size of 10,
        // plus the common entries.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        putCommonParams(params);

        executeRequestQuiet(
                apiService.searchPrices(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<PriceEntity>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<PriceEntity>> it) {
                        PriceListView view = PriceListPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // The data list is passed through without a null check, so showPrices
                            // may receive null.
                            view.showPrices(it.getData());
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PriceListView view = PriceListPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }


    /**
     * Sends the flow ID to the returnPriceMoney endpoint; the request holds only that ID and the
     * common entries.
     */
    public final void completeFlow(String flowID) {
        Intrinsics.checkNotNullParameter(flowID, "flowID");

        HashMap<String, Object> params = new HashMap<>();
        params.put("FlowID", flowID);
        putCommonParams(params);

        executeRequestQuiet(
                apiService.returnPriceMoney(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        PriceListView view = PriceListPresenter.this.view;
                        if (view != null) {
                            // The returned string is ignored, and any success triggers
                            // onFlowCompleted with no arguments.
                            view.onFlowCompleted();
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PriceListView view = PriceListPresenter.this.view;
                        if (view != null) {
                            // A failed completion reaches the same showError as a failed page
                            // load.
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }
}
