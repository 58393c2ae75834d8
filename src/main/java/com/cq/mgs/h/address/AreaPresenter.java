/*
 * Loads the province area list for an address screen and sends address add, update and delete
 * requests. The list comes from an encrypted preference when one is stored, and from the server
 * otherwise. Each method builds a fresh parameter map and passes it, with the session login token,
 * to an apiService call through executeRequest. The result goes to the AreaView the presenter was
 * built with. Every callback first checks that the view reference is still set, so a response that
 * arrives after the view is gone is dropped.
 */
package com.cq.mgs.h.address;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.PrefsUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public final class AreaPresenter extends BasePresenter<AreaView> {

    public AreaPresenter(AreaView mvpView) {
        super(mvpView);
    }

    /**
     * The preference is read twice: once for the null test and again for parsing. Any non-null
     * stored value takes the cached branch, and then no request is sent.
     */
    public final void loadBaseAreas(Context context) {
        // Cached base areas are used when present, otherwise they are fetched
        if(PrefsUtil.getEncryptedString(context, "baseAreaCode")!=null){
            // The two verbose logs differ only in which branch was taken.
            LogUtil.logVerbose("getBaseAreasCode","111111111");
            if (view == null) return;
            // ProvinceAreaTypeToken supplies the generic list type, so Gson parses the stored JSON
            // as a list of ProvinceAreaEntity.
            view.showProvinces(GsonUtils.fromJson(PrefsUtil.getEncryptedString(context,"baseAreaCode"), new ProvinceAreaTypeToken().getType()));
        }else{
            LogUtil.logVerbose("getBaseAreasCode","2222222222");
            HashMap<String, Object> params = new HashMap<>();
            // AreaID comes from the session and is put before putCommonParams, so a common
            // parameter with the same key would replace it.
            params.put("AreaID", AppSession.Companion.getInstance().getAreaId());
            putCommonParams(params);
            // The fetched list is not written back to the preference here, so every call made
            // without a cache goes to the server again.
            executeRequest(apiService.searchAddressBaseCode(AppSession.Companion.getInstance().getLoginToken(),params),
                    new Consumer<DataEntity<List<ProvinceAreaEntity>>>() {
                        @Override
                        public final void accept(DataEntity<List<ProvinceAreaEntity>> entity) {
                            if(view == null) return;
                            // A null envelope gives the view a null list, so showProvinces has to
                            // accept null.
                            view.showProvinces(entity == null ? null : entity.getData());
                        }
                    },new Consumer<Throwable>(){
                        @Override
                        public final void accept(Throwable e) {
                            if (view == null) return;
                            // String.valueOf turns a missing throwable or message into the text
                            // "null", so onError never receives a null reference.
                            view.onError(String.valueOf(e == null ? null : e.getMessage()));
                        }
                    });
        }
    }

    /**
     * The caller's field map travels nested under "Data". The area id is the argument rather than
     * the session's. AreaID is put after putCommonParams, so it wins over any AreaID the common
     * parameters add.
     */
    public final void addArea(HashMap<String,Object> addmap, String areaId) {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        params.put("AreaID", areaId);
        params.put("Data", addmap);
        executeRequest(apiService.addAddress(AppSession.Companion.getInstance().getLoginToken(),params),
                new Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> entity) {
                        if(view == null) return;
                        // The response body is ignored, and any success result counts as added.
                        view.onAddSuccess();
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public final void accept(Throwable e) {
                        if (view == null) return;
                        view.onError(String.valueOf(e == null ? null : e.getMessage()));
                    }
                });
    }

    /**
     * Unlike the other methods, this one adds no common parameters. The login token goes both as
     * the call argument and as the "Token" entry, and AreaID comes from the session.
     */
    public final void updateArea(HashMap<String,Object>update) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Data", update);
        params.put("AreaID", AppSession.Companion.getInstance().getAreaId());
        params.put("Token", AppSession.Companion.getInstance().getLoginToken());
        executeRequest(apiService.updateAddress(AppSession.Companion.getInstance().getLoginToken(), params),
                new Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> entity) {
                        if (view == null) return;
                        view.onUpdateSuccess();
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public final void accept(Throwable e) {
                        if (view == null) return;
                        view.onError(String.valueOf(e == null ? null : e.getMessage()));
                    }
                });
    }

    /**
     * A null id returns at once, with no request and no view callback. The id is sent as text, so
     * 42 becomes "42".
     */
    public final void deleteArea(Integer mainId) {
        if(mainId == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("AreaID", AppSession.Companion.getInstance().getAreaId());
        params.put("ID", String.valueOf(mainId));
        putCommonParams(params);
        executeRequest(apiService.deleteAddress(AppSession.Companion.getInstance().getLoginToken(), params),
                new Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> entity) {
                        if (view == null) return;
                        view.onDeleteSuccess();
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public final void accept(Throwable e) {
                        if (view == null) return;
                        view.onError(String.valueOf(e == null ? null : e.getMessage()));
                    }
                });
    }
}
