/*
 * Bundles the two parts of a filter screen: a list of tag entries and a list of filter groups.
 */
package com.cq.mgs.entity.seniorsearch;

import java.util.ArrayList;

public final class FilterV2AEntity {

    /**
     * Both lists start null, unlike most entities here, so readers must check before iterating.
     */
    private ArrayList<FilterV2TagEntity> TagItem;
    private ArrayList<FilterParentEntity> ScreenList;

    public final ArrayList<FilterV2TagEntity> getTagItem() {
        return this.TagItem;
    }

    public final void setTagItem(ArrayList<FilterV2TagEntity> tagItem) {
        this.TagItem = tagItem;
    }

    public final ArrayList<FilterParentEntity> getScreenList() {
        return this.ScreenList;
    }

    public final void setScreenList(ArrayList<FilterParentEntity> screenList) {
        this.ScreenList = screenList;
    }
}
