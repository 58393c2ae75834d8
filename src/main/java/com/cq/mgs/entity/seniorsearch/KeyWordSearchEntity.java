/*
 * Holds a default keyword string and a list of recommended keywords for a search.
 */
package com.cq.mgs.entity.seniorsearch;

import java.util.ArrayList;

public final class KeyWordSearchEntity {

    private String KeyWordDefault = "";
    /**
     * Has no initial value, so getRecommendKeyword returns null until setRecommendKeyword is
     * called.
     */
    private ArrayList<String> RecommendKeyword;

    public final String getKeyWordDefault() {
        return this.KeyWordDefault;
    }

    public final void setKeyWordDefault(String keyWordDefault) {
        this.KeyWordDefault = keyWordDefault;
    }

    public final ArrayList<String> getRecommendKeyword() {
        return this.RecommendKeyword;
    }

    public final void setRecommendKeyword(ArrayList<String> recommendKeyword) {
        this.RecommendKeyword = recommendKeyword;
    }
}
