/*
 * Callbacks for the market search screen: market results shown as a page or as a list, each with a
 * title, plus keywords, filter data and error messages.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.entity.seniorsearch.MarketSearchWrapperEntity;

public interface MarketSearchView {
    void showMarketPage(MarketSearchWrapperEntity entity, String title);

    void showMarketList(MarketSearchWrapperEntity entity, String title);

    void showKeywords(KeyWordSearchEntity entity);

    void showFilter(FilterV2AEntity entity);

    void showError(String message);
}
