/*
 * Submits a contact form as a supplier application and hands the whole response to
 * StoreContactView, or the error message to showError.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 联系信息提交的逻辑处理类
 */
public class StoreContactPresenter extends BasePresenter<StoreContactView> {

    public StoreContactPresenter(StoreContactView view) {
        super(view);
    }

    /**
     * 提交联系信息
     */
    public void submitContact(String cateName, String cName, String lName, String tel, String mail) {
        Map<String, Object> map = new HashMap<>();
        // The five form fields are nested under the Entity key rather than placed flat in the
        // request map, beside top-level Action and Token entries.
        Map<String, Object> entity = new HashMap<>();
        entity.put("CategoryName", cateName);
        entity.put("CompanyName", cName);
        entity.put("LinkName", lName);
        entity.put("Tel", tel);
        entity.put("Mail", mail);
        map.put("Entity", entity);
        map.put("Action", "");
        map.put("Token", "");
        // Named entity1 because entity already names the nested map in this scope. The full
        // DataEntity, not just its data, goes to the view.
        executeRequest(apiService.addSupplierApply(AppSession.getSharedInstance().getLoginToken(), map), entity1 -> {
            StoreContactView view = mvpView;
            if (view == null) {
                return;
            }
            view.showSubmitResult(entity1);
        }, error -> {
            StoreContactView view = mvpView;
            if (view == null) {
                return;
            }
            view.showError(error.getMessage());
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
