/*
 * Receives the store list, or error text, from MooringAreaPresenter.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.homepage.MooringAreaEntity;

import java.util.List;

public interface MooringAreaView {
    /**
     * 显示停泊区域
     */
    void showMooringAreas(List<MooringAreaEntity> list);

    void showError(String msg);
}
