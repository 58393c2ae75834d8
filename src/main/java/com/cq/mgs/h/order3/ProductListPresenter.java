/*
 * Loads recommended products for a ProductListView and builds titles with a search keyword marked
 * for display.
 */
package com.cq.mgs.h.order3;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ProductListPresenter extends BasePresenter<ProductListView> {

    public ProductListPresenter(ProductListView mvpView) {
        super(mvpView);
    }

    /**
     * Passes the whole response wrapper, not just its data, to showProductList.
     */
    public void loadProductList() {
        Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);
        executeRequest(apiService.searchProductRecommend(AppSession.getSharedInstance().getLoginToken(), params),
                t -> {
                    if (view == null) {
                        return;
                    }
                    view.showProductList(t);
                },
                throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

    /**
     * Returns null if either input is null. Only the first occurrence is marked, with an underline
     * and red text over the same range. Example: title "red apple" and keyword "apple" give index
     * 4, so both spans cover 4 to 9. If the keyword is absent, the plain title comes back as a
     * SpannableString.
     */
    public SpannableString highlightKeyword(String fullTitle, String keyword) {
        if (fullTitle == null || keyword == null) {
            return null;
        }
        int index = fullTitle.indexOf(keyword);
        SpannableString ss = new SpannableString(fullTitle);
        if (index != -1) {
            ss.setSpan(new UnderlineSpan(), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.RED), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
