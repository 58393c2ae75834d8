/*
 * Sets up and drives the product search results screen: it fills one product list into two
 * adapters, runs the filter, hot keyword and product search requests, and keeps the search
 * history. initAdapters must be called first, because refreshAdapters and setupProductList only
 * use adapters it created. Both adapters are built over the same ArrayList, so the caller changes
 * that list and then calls refreshAdapters. The search history lives in memory with its newest
 * keyword first, is loaded from and saved to the "local_search" preference as JSON, and both of
 * those run in GlobalScope coroutines that return before they finish.
 */
package com.cq.mgs.mvp.search

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BasePresenter
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.uiactivity.search.adapter.GridProductAdapter
import com.cq.mgs.uiactivity.search.adapter.ProductListAdapter2
import com.cq.mgs.util.PrefsUtil
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchResultPresenter(mvpView:SearchProductView):BasePresenter<SearchProductView>(mvpView){
    /**
     * Newest keyword is at index 0 and there are at most 10 entries once saveSearchHistory has
     * run.
     */
    private val searchHistory:ArrayList<String> = ArrayList()
    private var listAdapter: ProductListAdapter2?=null
    private var gridAdapter: GridProductAdapter?=null

    /**
     * 初始化适配器
     */
    fun initAdapters(
        context: Context,
        productsRV: RecyclerView,
        searchProductsList: ArrayList<ProductInfoEntity>
    ) {
        // Both adapters wrap the same searchProductsList instance, so a change to that list can be
        // shown by either view mode.
        listAdapter = ProductListAdapter2(context, searchProductsList)
        gridAdapter = GridProductAdapter(context, searchProductsList)

        // Starts in single-column list mode, which matches setupProductList with isForYouOpen
        // false.
        productsRV.layoutManager = LinearLayoutManager(context)
        productsRV.setAdapter(listAdapter)
    }

    /**
     * Index 0 is the most recently added keyword, because saveSearchHistory inserts new keywords
     * at the front.
     */
    fun getLastKeyword(): String? = if (searchHistory.isNotEmpty()) searchHistory[0] else null

    /**
     * 初始化搜索历史记录
     */
    fun initSearchHistory(context: Context) = GlobalScope.launch {
        // Runs asynchronously, so getLastKeyword called just after this may still see an empty
        // list.
        searchHistory.clear()
        val localSearch = PrefsUtil.getPlainString(context, "local_search")
        try {
            val list = ArrayList<String>()
            // If the stored value is missing, null or not a JSON string array, the resulting
            // exception is swallowed below and the history stays empty.
            val readList:List<String> = Gson().fromJson<ArrayList<String>>(localSearch, list.javaClass)
            searchHistory.addAll(readList)
        } catch (e: Throwable) {
            // 历史记录无法解析时忽略
        }
    }

    /**
     * 刷新适配器
     */
    fun refreshAdapters() {
        gridAdapter?.notifyDataSetChanged()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * 保存搜索历史记录
     */
    fun saveSearchHistory(context: Context, searchKey: String) = GlobalScope.launch {
        // Blank keys change nothing and are not persisted.
        if (!searchKey.isBlank()) {
            // A repeated keyword keeps its old position and is not moved to the front, e.g. saving
            // "b" into ["a","b"] leaves ["a","b"].
            if (!searchHistory.contains(searchKey)) {
                searchHistory.add(0, searchKey)
            }
            // Caps the history at 10: an 11th new keyword pushes out the oldest entry at the end.
            if (searchHistory.size > 10) {
                searchHistory.remove(searchHistory.last())
            }
            // The whole list is rewritten on every save, including when a duplicate left it
            // unchanged.
            val serializable = Gson().toJson(searchHistory)
            PrefsUtil.putPlainString(context, "local_search", serializable)
        }
    }

    /**
     * 加载筛选项
     */
    fun loadFilterOptions(categoryID: String, keyWord: String, tags: String, productType: String, flowID: String) {
        val params = HashMap<String, Any>()
        params["CategoryID"] = categoryID
        params["Keyword"] = keyWord
        params["Tags"] = tags
        params["FlowID"] = flowID
        params["ProductType"] = productType
        putCommonParams(params)

        executeRequest(
            apiService.searchScreen(AppSession.getInstance().loginToken, params),
            { t -> view?.showFilter(t.data) },
            { e ->
                view?.showError(e.message)
            }
        )
    }

    /**
     * 加载热门搜索关键词
     */
    fun loadHotKeywords() {
        val params = HashMap<String, Any>()
        putCommonParams(params)
        executeRequest(
            apiService.searchRecommendKeyword(AppSession.getInstance().loginToken, params),
            { t -> view?.showKeywords(t.data) },
            { e ->
                view?.showError(e.message)
            }
        )
    }

    /**
     * 搜索产品
     */
    fun searchProducts(
        keyword: String?,
        pageIndex: Int,
        orderBy: String,
        isAsc: Boolean,
        attr: String,
        categoryID: String,
        productType: String,
        tag: String,
        minPrice: String,
        maxPrice: String,
        brandID: String?
    ) {
        val params = HashMap<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = 10
        // A null keyword throws here before any request is made.
        params["Keywords"] = keyword!!
        params["Attr"] = attr
        params["Tag"] = tag
        params["MinPrice"] = minPrice
        params["MaxPrice"] = maxPrice
        // A null brandID is sent as an empty string.
        params["BrandID"] = if (brandID != null) brandID else ""
        params["ProductTypeID"] = productType
        params["CategoryID"] = categoryID
        params["Orderby"] = orderBy
        // isAsc true sends "asc" and false sends "desc", together with the Orderby field.
        params["Sort"] = if (isAsc) "asc" else "desc"
        putCommonParams(params)

        executeRequest(
            apiService.searchProductSenior(AppSession.getInstance().loginToken, params),
            { t -> view?.showProducts(t.data) },
            { e ->
                view?.showError(e.message)
            }
        )
    }

    /**
     * 根据类型初始化 ProductsRV 的 LayoutManager 和 adapter
     */
    fun setupProductList(
        context: Context,
        productsRV: RecyclerView,
        isForYouOpen: Boolean,
        itemNomCount: Int
    ) {
        // Stays null if initAdapters has not been called, because both adapter fields start null.
        var adapter:RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        when (isForYouOpen) {
            // true gives a two-column grid backed by gridAdapter, and false gives a single column
            // backed by listAdapter.
            true -> {
                adapter = gridAdapter
                productsRV.layoutManager = GridLayoutManager(context, 2)
            }
            else -> {
                adapter = listAdapter
                productsRV.layoutManager = LinearLayoutManager(context)
            }
        }
        // Lets the visible position carry across a mode switch, e.g. itemNomCount 25 scrolls the
        // new layout to item 25.
        val startScrollPosition = itemNomCount

        productsRV.adapter = adapter

        // 设置 start scroll position的滑动
        productsRV.scrollToPosition(startScrollPosition)
    }
}
