/*
 * Runs a product search results screen for a MarketSearchView: it builds request maps for the
 * filter, recommended-keyword and two product-search endpoints, and passes each response or error
 * message to the view. After a product page arrives, it can chain a filter reload built from that
 * page. It uses the same adapter arrangement as SandSearchPresenter: setupAdapters creates a list
 * adapter and a grid adapter over one shared list, setupProductList switches between them, and
 * refreshAdapters notifies both, so setupAdapters must come first. Search history is kept in
 * memory and stored as JSON under the same "local_search" preference key as SandSearchPresenter,
 * and is loaded and saved in GlobalScope coroutines.
 */
package com.cq.mgs.mvp.search

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BasePresenter
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.entity.DataEntity
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity
import com.cq.mgs.entity.seniorsearch.MarketSearchWrapperEntity
import com.cq.mgs.uiactivity.search.adapter.GridProductAdapter
import com.cq.mgs.uiactivity.search.adapter.ProductListAdapter
import com.cq.mgs.util.PrefsUtil
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchResultInventoryPresenter(mvpView: MarketSearchView) : BasePresenter<MarketSearchView>(mvpView) {
    private var listAdapter: ProductListAdapter? = null
    private var gridAdapter: GridProductAdapter? = null
    private val searchHistory = ArrayList<String>()

    /**
     * isLineView true selects the two-column grid with gridAdapter; false selects the vertical
     * list with listAdapter; position is applied after the swap so the view lands on the same
     * item.
     */
    fun setupProductList(context: Context, productsRV: RecyclerView, isLineView: Boolean, position: Int) {
        productsRV.apply {
            layoutManager = if (isLineView) GridLayoutManager(context, 2) else LinearLayoutManager(context)
            adapter = if (isLineView) gridAdapter else listAdapter
            scrollToPosition(position)
        }
    }

    /**
     * Unlike the SandSearchPresenter version, every field is required and flowID is passed through
     * to the request.
     */
    fun loadFilterData(categoryID: String, keyWord: String, tags: String, productType: String, flowID: String) {
        val params1 = hashMapOf<String, Any>()
        params1["CategoryID"] = categoryID
        params1["Keyword"] = keyWord
        params1["Tags"] = tags
        params1["FlowID"] = flowID
        params1["ProductType"] = productType
        putCommonParams(params1)
        executeRequest(
                apiService.searchScreen(AppSession.UserManager.getInstance().getLoginToken(), params1),
                object : io.reactivex.rxjava3.functions.Consumer<DataEntity<FilterV2AEntity>> {
                    override fun accept(t: DataEntity<FilterV2AEntity>) = mvpView?.showFilter(t?.data) ?: Unit
                },
                object : io.reactivex.rxjava3.functions.Consumer<Throwable> {
                    // A failure with no message is shown as the text "null".
                    override fun accept(t: Throwable) = mvpView?.showError(t?.message.toString()) ?: Unit
                }
        )
    }

    /**
     * Returns the most recent key, which saveSearchHistory puts at index 0, or null when the
     * history is empty; it sees only what the launched coroutines have added so far.
     */
    fun getLatestSearchKeyword() = if (searchHistory.isNotEmpty()) searchHistory[0] else null

    /**
     * The request carries only the entries added by putCommonParams.
     */
    fun loadKeywords() {
        val params1 = hashMapOf<String, Any>()
        putCommonParams(params1)
        executeRequest(
                apiService.searchRecommendKeyword(AppSession.UserManager.getInstance().getLoginToken(), params1),
                object : io.reactivex.rxjava3.functions.Consumer<DataEntity<KeyWordSearchEntity>> {
                    override fun accept(t: DataEntity<KeyWordSearchEntity>) = mvpView?.showKeywords(t?.data) ?: Unit
                },
                object : io.reactivex.rxjava3.functions.Consumer<Throwable> {
                    override fun accept(t: Throwable) = mvpView?.showError(t?.message.toString()) ?: Unit
                }
        )
    }

    fun setupAdapters(context: Context, productsRV: RecyclerView, searchProductsList: ArrayList<ProductInfoEntity>) {
        // ProductClickNoop is passed as the list adapter's click handler, so list-row clicks do
        // nothing here; the grid adapter gets no handler.
        listAdapter = ProductListAdapter(context, searchProductsList, ProductClickNoop)
        gridAdapter = GridProductAdapter(context, searchProductsList)
        productsRV.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, 0))
            adapter = listAdapter
        }
    }

    /**
     * Clears first, so calling it again reloads from preferences instead of appending duplicates.
     */
    fun initSearchHistory(context: Context) = GlobalScope.launch {
        searchHistory.clear()
        val localSearch = PrefsUtil.getPlainString(context, "local_search")
        var history: List<*>? = null
        try {
            // Gson parses into a raw List; only Exception is caught here, and a malformed value
            // leaves history null.
            history = Gson().fromJson(localSearch, List::class.java)
        } catch (e: Exception) {
            // malformed history is ignored
        }
        // A null parse result, as for an absent value, adds nothing; the cast below is unchecked,
        // so elements are not checked to be strings at this point.
        if (history != null) {
            @Suppress("UNCHECKED_CAST")
            searchHistory.addAll(history as List<String>)
        }
    }

    fun refreshAdapters() {
        gridAdapter?.notifyDataSetChanged()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Same rules as the other presenter: blank keys are skipped, existing keys are not moved, and
     * one entry is dropped from the end once the size passes ten. Example: ten keys plus a new one
     * gives eleven, so the last one is dropped before the list is saved.
     */
    fun saveSearchHistory(context: Context, searchKey: String) = GlobalScope.launch {
        if (searchKey.isNotBlank()) {
            if (!searchHistory.contains(searchKey)) {
                searchHistory.add(0, searchKey)
            }
            if (searchHistory.size > 10) {
                searchHistory.remove(searchHistory.lastOrNull())
            }
            val historyStr = Gson().toJson(searchHistory)
            PrefsUtil.putPlainString(context, "local_search", historyStr)
        }
    }

    /**
     * putCommonParams runs after the explicit entries, so if it writes one of the same keys, its
     * value replaces the one set here.
     */
    fun searchMarketProducts(attr: String, keyWords: String, tag: String, minPrice: String, maxPrice: String, productTypeID: String, orderby: String, isAsc: Boolean, page: Int, updateFlow: Boolean, categoryID: String) {
        val params = hashMapOf<String, Any>()
        params["Attr"] = attr
        params["Keywords"] = keyWords
        params["Tag"] = tag
        params["MinPrice"] = minPrice
        params["MaxPrice"] = maxPrice
        params["ProductTypeID"] = productTypeID
        params["CategoryID"] = categoryID
        params["Orderby"] = orderby
        params["Sort"] = if (isAsc) "asc" else "desc"
        params["PageIndex"] = page.toString()
        params["PageSize"] = 10.toString()
        putCommonParams(params)
        executeRequest(
                apiService.searchWorkProduct(AppSession.UserManager.getInstance().getLoginToken(), params),
                object : io.reactivex.rxjava3.functions.Consumer<DataEntity<MarketSearchWrapperEntity>> {
                    override fun accept(t: DataEntity<MarketSearchWrapperEntity>) {
                        // A missing category ID becomes "", and that value goes both to the view
                        // and to any chained filter request.
                        val cateID = t?.data?.cateID ?: ""
                        mvpView?.showMarketList(t?.data, cateID)
                        // The chained filter request reuses this search's keywords, tag and
                        // product type, with the response's category and an empty flowID.
                        if (updateFlow) {
                            loadFilterData(categoryID = cateID, keyWord = keyWords,
                                    tags = tag, productType = productTypeID, flowID = "")
                        }
                    }
                },
                object : io.reactivex.rxjava3.functions.Consumer<Throwable> {
                    override fun accept(t: Throwable) = mvpView?.showError(t?.message.toString()) ?: Unit
                }
        )
    }

    /**
     * Here putCommonParams runs first, so the explicit entries below replace any common entry with
     * the same key; null keyWords is sent as "".
     */
    fun loadMarketProducts(keyWords: String?, page: Int, orderBy: String, isAsc: Boolean, attr: String, categoryID: String, productType: String, tag: String, minPrice: String, maxPrice: String, updateFlow: Boolean) {
        val params = hashMapOf<String, Any>()
        putCommonParams(params)
        params["PageIndex"] = page.toString()
        params["PageSize"] = 10.toString()
        params["Keywords"] = keyWords ?: ""
        params["CategoryID"] = categoryID
        params["Attr"] = attr
        params["Tag"] = tag
        params["MinPrice"] = minPrice
        params["MaxPrice"] = maxPrice
        params["ProductTypeID"] = productType
        params["Orderby"] = orderBy
        params["Sort"] = if (isAsc) "asc" else "desc"
        executeRequest(
                apiService.searchSuperMarket(AppSession.UserManager.getInstance().getLoginToken(), params),
                object : io.reactivex.rxjava3.functions.Consumer<DataEntity<MarketSearchWrapperEntity>> {
                    override fun accept(t: DataEntity<MarketSearchWrapperEntity>) {
                        // The chained filter request uses the caller's categoryID but the product
                        // type from the response, with "" when the response has none.
                        val productTypeID = t?.data?.productType ?: ""
                        mvpView?.showMarketPage(t?.data, productTypeID)
                        if (updateFlow) {
                            loadFilterData(categoryID = categoryID, keyWord = keyWords
                                    ?: "", tags = tag, productType = productTypeID, flowID = "")
                        }
                    }
                },
                object : io.reactivex.rxjava3.functions.Consumer<Throwable> {
                    override fun accept(t: Throwable) = mvpView?.showError(t?.message.toString()) ?: Unit
                }
        )
    }
}
