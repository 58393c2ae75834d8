/*
 * Holds a buy-and-give activity's id, name, begin and end dates, description and rule as strings,
 * through plain getters and setters.
 */
package com.cq.mgs.entity.productdetail;

/**
 * 买赠活动信息
 */
public final class BuyGiveInfo {

    /**
     * Every field starts as "", but the setters do no null check, so any of them can be set to
     * null.
     */
    private String FlowID = "";

    private String ActivityName = "";

    /**
     * Begin and end dates are kept as text; this class neither parses nor compares them.
     */
    private String BeginDate = "";

    private String EndDate = "";

    private String ActivityDesc = "";

    private String Rule = "";

    public final String getActivityDesc() {
        return this.ActivityDesc;
    }

    public final String getActivityName() {
        return this.ActivityName;
    }

    public final String getBeginDate() {
        return this.BeginDate;
    }

    public final String getEndDate() {
        return this.EndDate;
    }

    public final String getFlowID() {
        return this.FlowID;
    }

    public final String getRule() {
        return this.Rule;
    }

    public final void setActivityDesc(String str) {
        this.ActivityDesc = str;
    }

    public final void setActivityName(String str) {
        this.ActivityName = str;
    }

    public final void setBeginDate(String str) {
        this.BeginDate = str;
    }

    public final void setEndDate(String str) {
        this.EndDate = str;
    }

    public final void setFlowID(String str) {
        this.FlowID = str;
    }

    public final void setRule(String str) {
        this.Rule = str;
    }
}
