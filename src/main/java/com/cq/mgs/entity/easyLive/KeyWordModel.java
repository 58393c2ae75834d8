/*
 * Pairs a default keyword string with a list of recommended keywords. Both start null, and
 * setRecommendKeyword stores the caller's list reference, so later changes to that list show
 * through getRecommendKeyword.
 */
package com.cq.mgs.entity.easyLive;

import java.util.ArrayList;

public class KeyWordModel {

    private String KeyWordDefault;
    private ArrayList<String> RecommendKeyword;

    public String getKeyWordDefault() {
        return KeyWordDefault;
    }

    public ArrayList<String> getRecommendKeyword() {
        return RecommendKeyword;
    }

    public void setKeyWordDefault(String str) {
        KeyWordDefault = str;
    }

    public void setRecommendKeyword(ArrayList<String> arrayList) {
        RecommendKeyword = arrayList;
    }
}
