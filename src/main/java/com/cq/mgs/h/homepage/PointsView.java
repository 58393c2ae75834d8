/*
 * Extends StartupView with callbacks for an integral response, a refresh-done signal and a points
 * count.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.startup.StartupView;

public interface PointsView extends StartupView {

    void showIntegral(DataEntity<Integer> t);

    void onRefreshDone();

    void showPoints(int points);
}
