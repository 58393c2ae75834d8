/*
 * Makes the two startup requests, for the index ads and the app version, each through
 * executeRequestQuiet with false as its last argument. Both pass the app package name from the
 * session where other presenters pass the login token. Both add default parameters to a small
 * fixed map. Both send results or error messages to the view only while one is set. Neither
 * request depends on the other.
 */
package com.cq.mgs.startup;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.IndexAdEntity;
import com.cq.mgs.entity.version.VersionEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StartupPresenter
        extends BasePresenter<StartupView> {

    public StartupPresenter(StartupView tView) {
        super(tView);
    }

    public final void loadIndexAds() {
        HashMap params = new HashMap();

        // Device and Action are constants. Only Token varies, and it takes the package name, which
        // is also the first argument of getAds.
        params.put("Device", "Android");
        params.put("Action", "");
        params.put("Token", AppSession.Companion.getInstance().getPackageName());
        putDefaultParams((Map<String, Object>) params);

        executeRequestQuiet(apiService.getAds(AppSession.Companion.getInstance().getPackageName(), params),

                new Consumer<DataEntity<List<IndexAdEntity>>>() {
                    @Override
                    public final void accept(DataEntity<List<IndexAdEntity>> t) {
                        StartupView view2 = view;
                        if (view2 != null) {
                            view2.showIndexAds(t.getData());
                        }
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t) {
                        StartupView view2 = view;
                        if (view2 != null) {
                            view2.showError(t.getMessage());
                        }
                    }
                },false);

    }

    public final void loadVersion() {

        HashMap<String, Object> params = new HashMap();
        String appId = AppSession.Companion.getInstance().getPackageName();
        // Throws a NullPointerException when the session has no package name, before the map is
        // filled or any request is built.
        Objects.requireNonNull(appId);
        params.put("AppId", appId);
        // The lowercase key "agent" differs from the capitalised keys elsewhere, and the server
        // receives it exactly as written.
        params.put("agent","Android");
        putDefaultParams((Map<String, Object>)params);
        executeRequestQuiet(apiService.getAppVersion(AppSession.Companion.getInstance().getPackageName(), params),

                new Consumer<DataEntity<VersionEntity>>() {
                    public final void accept(DataEntity<VersionEntity> t) {
                        StartupView view2 = view;
                        if (view2 != null) {
                            // Only the data part of the response reaches the view, unlike the
                            // invoice presenters, which pass the whole wrapper.
                            view2.showVersion(t.getData());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    public final void accept(Throwable t) {
                        StartupView view2 = view;
                        if (view2 != null) {
                            view2.showError(t.getMessage());
                        }
                    }
                }, false);
    }
}
