/*
 * Pairs a points total with a list of point-flow records through plain getters and setters; Infos
 * stays null until setInfos is called.
 */
package com.cq.mgs.entity.pointflow;

import java.util.List;

public class PointFlowResult {
    private List<UPointFlowInfo> Infos;
    private int Points;

    public List<UPointFlowInfo> getInfos() {
        return this.Infos;
    }

    public int getPoints() {
        return this.Points;
    }

    public void setInfos(List<UPointFlowInfo> list) {
        this.Infos = list;
    }

    public void setPoints(int points) {
        this.Points = points;
    }
}
