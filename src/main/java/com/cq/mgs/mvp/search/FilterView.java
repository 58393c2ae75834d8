/*
 * Callbacks for a search filter screen: filter data, the sand search results wrapper, or an error
 * message.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.SandSearchWrapperEntityV2;

public interface FilterView {
    void showFilter(FilterV2AEntity entity);

    void showSandSearch(SandSearchWrapperEntityV2 sandSearchWrapperEntityV2);

    void showError(String message);
}
