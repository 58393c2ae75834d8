/*
 * Backs a search screen with shop results: it requests hot keywords and coupon categories and
 * passes the results or errors to the CouponCategoryView. The search history is read from the same
 * "local_search" JSON preference used by SearchResultPresenter, inside a GlobalScope coroutine.
 * The hot keyword request is started only after that history has parsed into a non-null list.
 * historyText exposes the loaded history as a single string.
 */
package com.cq.mgs.mvp.search

import android.content.Context
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BasePresenter
import com.cq.mgs.util.PrefsUtil
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchResultShopPresenter(mvpView:CouponCategoryView?):BasePresenter<CouponCategoryView>(mvpView){
    private val searchHistory:ArrayList<String> = ArrayList()
    // 搜索历史记录拼接成的文本
    val historyText:CharSequence
        get() {
           // Uses joinToString's default ", " separator, e.g. ["a","b"] gives "a, b".
           return searchHistory.joinToString()
        }

    /**
     * 加载热门搜索关键词
     */
    fun loadHotKeywords() {
        val params = HashMap<String, Any>()
        putCommonParams(params)
        executeRequest(
            apiService.searchRecommendKeyword(AppSession.getInstance().loginToken, params),
            { view?.showKeywords(it?.data) },
            {
                // Calling toString on a null message yields the text "null".
                view?.showError(it?.message.toString())
            }
        )
    }


    /**
     * 获取优惠券大类
     */
    fun loadCouponCategories(){
        val params = HashMap<String, Any>()
        putCommonParams(params)
        executeRequest(
            apiService.getSuperMarketProductHead(AppSession.getInstance().loginToken,params),
            {
                // A successful response without data is reported through showError using
                // errorMessage.
                data -> if (data.data!=null) view?.showCouponCategories(data.data) else view?.showError(errorMessage)
            },
            {
                e-> view?.showError(e?.message?:"")
            }
        )
    }

    /**
     * 初始化搜索历史
     */
    fun initSearchHistory(context: Context) = GlobalScope.launch {
        searchHistory.clear()
        val localSearch = PrefsUtil.getPlainString(context,"local_search")
        var readList: MutableList<String>? = null
        try {
            // A value that is not a list, or that fails to parse, leaves readList null.
            readList = Gson().fromJson(localSearch, MutableList::class.java) as? MutableList<String>
        }catch (e:Exception){
            // 历史记录无法解析时忽略
        }
        if (readList!=null) {
            searchHistory.addAll(readList)
            // Hot keywords are requested only when the history parsed, and the request starts from
            // the background coroutine.
            loadHotKeywords()
        }
    }
}
