/*
 * Supplies a home screen with two lists, both delivered to an AreaUnitView. The base area list is
 * read from the "baseAreaCode" encrypted preference when present and fetched otherwise. The unit
 * list comes from the decoration styles endpoint. Each callback returns early if the view
 * reference is no longer set.
 */
package com.cq.mgs.h.home;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.PrefsUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaUnitPresenter extends BasePresenter<AreaUnitView> {

    public AreaUnitPresenter(AreaUnitView view) {
        super(view);
    }

    /**
     * This follows the same cache-first rule as the address screen. Any non-null stored string is
     * parsed through an anonymous TypeToken, and no request is made. A fetched result is not
     * stored here.
     */
    public void loadBaseAreas(Context context) {
        if (PrefsUtil.getEncryptedString(context, "baseAreaCode") != null) {
            LogUtil.logVerbose("getBaseAreasCode", "111111111");
            if (view == null) return;
            view.showBaseAreas(GsonUtils.fromJson(PrefsUtil.getEncryptedString(context, "baseAreaCode"), new TypeToken<List<ProvinceAreaEntity>>() {
            }.getType()));
        } else {
            LogUtil.logVerbose("getBaseAreasCode", "2222222222");
            Map<String, Object> params = new HashMap<>();
            // AreaID is set before putDefaultParams, so a default parameter with the same key
            // would replace it.
            params.put("AreaID", AppSession.getSharedInstance().getAreaId());
            putDefaultParams(params);
            executeRequest(apiService.searchAddressBaseCode(AppSession.getSharedInstance().getLoginToken(), params),
                    entity -> {
                        if (view == null) return;
                        view.showBaseAreas(entity.getData());
                    }, e -> {
                        if (view == null) return;
                        // Unlike the address presenter, this passes the message as it is, and it
                        // may be null.
                        view.onError(e.getMessage());
                    });
        }
    }

    /**
     * Action and Token are sent as empty strings, and putDefaultParams is not called. The login
     * token travels only as the call argument.
     */
    public void loadUnits() {
        Map<String, Object> params = new HashMap<>();
        params.put("Action", "");
        params.put("Token", "");
        executeRequest(apiService.getDecorationStyles(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showUnits(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
