/*
 * Loads one page of packages that match a keyword for a PackageListView. The request map gets the
 * page index, the keyword, the device ID and a fixed page size of 10, then the base presenter's
 * common entries, and is sent with the session login token. The list or the error message reaches
 * the view only while its field is non-null.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.PackageInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PackageListPresenter extends BasePresenter<PackageListView> {

    public PackageListPresenter(PackageListView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void loadPackages(String keyWords, int pageIndex) {
        Intrinsics.checkNotNullParameter(keyWords, "keyWords");

        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("Keywords", keyWords);
        params.put("DeviceID", AppSession.getSession().getDeviceId());
        params.put("PageSize", 10);
        // Because putCommonParams runs last here, any same-named key it writes into this HashMap
        // replaces the value set above.
        putCommonParams(params);

        executeRequestQuiet(
                apiService.getPackageList(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<PackageInfo>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<PackageInfo>> it) {
                        PackageListView view = PackageListPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // getData() is passed on without a null check, so showPackages may
                            // receive null.
                            view.showPackages(it.getData());
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PackageListView view = PackageListPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }
}
