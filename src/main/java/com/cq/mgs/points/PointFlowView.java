/*
 * Callbacks through which a point-flow screen receives a loaded page or an error message.
 */
package com.cq.mgs.points;

import com.cq.mgs.entity.pointflow.PointFlowResult;

public interface PointFlowView {
    void showPointFlows(PointFlowResult result);
    void showError(String s);
}
