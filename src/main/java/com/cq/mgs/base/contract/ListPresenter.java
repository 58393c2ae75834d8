/*
 * Presenter that requests the user's authority list with the login token and the common
 * parameters, then reports the outcome to a ResultView.
 */
package com.cq.mgs.base.contract;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

public final class ListPresenter extends BasePresenter<ResultView> {

    public ListPresenter(ResultView view) {
        super(view);
    }

    public final void loadList() {
        HashMap<String, Object> params = new HashMap<>();
        // Adds the Action, AreaID and Token fields before the call is made.
        putCommonParams(params);
        // doSimpleRequest subscribes on the calling thread and registers the subscription so that
        // detachView can cancel it.
        doSimpleRequest(apiService.getUserAuthorities(AppSession.Companion.getInstance()
                        .getLoginToken(), params),
                new Consumer<DataEntity<List<String>>>() {
                    @Override
                    public final void accept(DataEntity<List<String>> t) {
                        // A response counts as success only when the status code is 200 and isOK()
                        // holds; any other response passes its data to showList.
                        if (t.getStatusCode() ==
                                HttpURLConnection.HTTP_OK &&
                                t.isOK()
                        ) {
                            // view is read again in each callback because detachView sets it to
                            // null, and a detached view receives nothing.
                            ResultView view = ListPresenter.this.view;
                            if (view != null) {
                                view.showSuccess();
                            }
                        } else {
                            ResultView view = ListPresenter.this.view;
                            if (view != null) {
                                view.showList(t.getData());
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        ResultView view = ListPresenter.this.view;
                        if (view != null) {
                            view.showError(String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

}
