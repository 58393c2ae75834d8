/*
 * Fetches recommended search keywords and hands them to KeywordView. loadKeywords sends the common
 * params with the session login token to searchRecommendKeyword. On success the entity's data, or
 * null when the entity is null, goes to showKeywords. On failure the message goes to showError.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

/**
 * @describe : 搜索界面的Keywords查询的Presenter
 */
public final class KeywordSearchPresenter
        extends BasePresenter<KeywordView> {


    /*
     *********************** 实例化 START ***********************
     */
    public KeywordSearchPresenter(KeywordView mvpView) {
        super(mvpView);
    }
    /*
     *********************** 实例化 END ***********************
     */


    /*
     *********************** 加载数据 START ***********************
     */
    public final void loadKeywords() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // No query or paging fields are added; the request carries only the common params.
        this.putCommonParams(hashMap);
        executeRequest(apiService.searchRecommendKeyword(AppSession.Companion.getInstance().getLoginToken(), hashMap),

                new Consumer<DataEntity<KeyWordSearchEntity>>() {
                    @Override
                    public final void accept(DataEntity<KeyWordSearchEntity> dataEntity) {
                        KeywordView view = KeywordSearchPresenter.this.view;
                        if (view != null) {
                            // The cast only narrows getData's type; a null entity sends null to
                            // showKeywords.
                            view.showKeywords(dataEntity != null ? (KeyWordSearchEntity) dataEntity.getData() : null);
                        }
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KeywordView view = KeywordSearchPresenter.this.view;
                        if (view != null) {
                            // String.valueOf turns a missing message into the text "null", so
                            // showError here never receives a null reference, unlike the other
                            // presenters.
                            view.showError(String.valueOf(throwable != null ? throwable.getMessage() : null));
                        }
                    }
                });
    }
    /*
     *********************** 加载数据 END ***********************
     */

}
