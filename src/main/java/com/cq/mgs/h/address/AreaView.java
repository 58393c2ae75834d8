/*
 * Callbacks for AreaPresenter: the province list, success of add, delete and update, and error
 * text from any request.
 */
package com.cq.mgs.h.address;

import com.cq.mgs.entity.address.ProvinceAreaEntity;

import java.util.List;

public interface AreaView {

    void showProvinces(List<ProvinceAreaEntity> data);

    void onAddSuccess();

    void onDeleteSuccess();

    void onUpdateSuccess();

    void onError(String string);
}
