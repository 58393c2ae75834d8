/*
 * Loads address areas and invoice data for an invoice screen and passes them to an InvoiceView.
 * loadAreas prefers an encrypted preference entry that holds the area list as JSON and calls the
 * API only when that entry is missing. The two invoice loaders always go to the network. The
 * network calls share one pattern: default parameters from putDefaultParams, the session login
 * token, executeRequest, and callbacks that return early when the view is null.
 */
package com.cq.mgs.presenter.invoice;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.PrefsUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    public InvoicePresenter(InvoiceView view) {
        super(view);
    }

    public void loadAreas(Context context) {
        // 有本地缓存的地区数据时直接使用，否则请求接口
        if(PrefsUtil.getEncryptedString(context, "baseAreaCode") != null){
            LogUtil.logVerbose("getBaseAreasCode", "111111111");
            if (view == null) return;
            // The cached JSON is read a second time and parsed with a TypeToken, so Gson builds
            // ProvinceAreaEntity elements rather than generic maps.
            view.showAreas((List) GsonUtils.fromJson(PrefsUtil.getEncryptedString(context, "baseAreaCode"), new TypeToken<List<ProvinceAreaEntity>>() {
            }.getType()));
        }else {
            final Map<String, Object> params = new HashMap<>();
            // Only the default parameters are sent, because the area query takes no call-specific
            // keys.
            putDefaultParams(params);

            executeRequest(apiService.searchAddressBaseCode(AppSession.getSharedInstance().getLoginToken(), params),
                    entity -> {
                        if (view == null) return;
                        view.showAreas(entity.getData());
                    },
                    throwable -> {
                        if (view == null) return;
                        view.showError(throwable.getMessage());

                    });
        }
    }

    public void loadDefaultInvoice() {
        final Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);
        executeRequest(apiService.getDefaultInvoice(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    if (view == null) return;
                    view.showDefaultInvoice(entity.getData());
                }, throwable -> {
                    if (view == null) return;
                    view.showError(throwable.getMessage());
                });
    }

    public void loadInvoices() {
        final Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);
        executeRequest(apiService.getApproveInvoices(AppSession.getSharedInstance().getLoginToken(), params),
                entity -> {
                    if (view == null) return;
                    view.showInvoices(entity.getData());
                },
                throwable -> {
                    if (view == null) return;
                    view.showError(throwable.getMessage());
                });
    }

}
