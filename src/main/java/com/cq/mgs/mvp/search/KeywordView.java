/*
 * Callbacks for recommended keywords or an error message.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;

public interface KeywordView {
    void showKeywords(KeyWordSearchEntity entity);

    void showError(String message);
}
