/*
 * Backs a search screen. It sends filter, keyword-suggestion and product-page requests through
 * executeRequest and passes each result or error message to the view, skipping the call when no
 * view is attached. It also owns the list and grid adapters for one product RecyclerView; both are
 * built over the caller's single product list, so one data change can refresh either mode. Search
 * history is an in-memory list, newest first, mirrored to preferences as JSON under
 * "local_search".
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
import com.cq.mgs.uiactivity.search.adapter.GridProductAdapter
import com.cq.mgs.uiactivity.search.adapter.ProductListAdapter2
import com.cq.mgs.util.PrefsUtil
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ColumnSearchResultPresenter(mvpView: SearchResultView) : BasePresenter<SearchResultView>(mvpView) {

    /**
     * Holds at most ten keys, newest at index 0. initSearchHistory clears and reloads it, and
     * saveSearchHistory adds to it.
     */
    private var searchHistory: ArrayList<String> = arrayListOf<String>()
    private var listAdapter: ProductListAdapter2? = null
    private var gridAdapter: GridProductAdapter? = null

    fun loadFilters(
        categoryID: String,
        keyWord: String,
        tags: String,
        productType: String,
        flowID: String
    ) {
        // Common parameters are added after the request keys here, so on a name clash the common
        // value wins. loadSearchResults adds them first, so there the request value wins.
        val params = HashMap<String, Any>()
        params.put("CategoryID", categoryID)
        params.put("Keyword", keyWord)
        params.put("Tags", tags)
        params.put("FlowID", flowID)
        params.put("ProductType", productType)
        putCommonParams(params)
        executeRequest(
            apiService.searchScreen(AppSession.getInstance().loginToken, params),
            object : Consumer<DataEntity<FilterV2AEntity>> {
                override fun accept(t: DataEntity<FilterV2AEntity>) {
                    view?.onFilterDataLoaded(t.data)
                }
            },
            object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    view?.onError(t.message)
                }
            })
    }

    /**
     * Returns null while the history is empty, which includes the time before initSearchHistory's
     * job has finished.
     */
    fun getLatestHistory(): String? {
        return if (searchHistory.isNotEmpty())
            searchHistory[0]
        else
            null
    }

    fun loadKeyWords() {
        val params = HashMap<String, Any>()
        putCommonParams(params)

        executeRequest(
            apiService.searchRecommendKeyword(AppSession.getInstance().loginToken, params),
            object : Consumer<DataEntity<KeyWordSearchEntity>> {
                override fun accept(t: DataEntity<KeyWordSearchEntity>) {
                    view?.onKeyWordLoaded(t.data)
                }
            },
            object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    view?.onError(t.message)
                }
            })
    }

    fun loadSearchResults(
        key: String?,
        pageIndex: Int,
        orderBy: String,
        sort: Boolean,
        productType: String,
        attr: String,
        tag: String,
        minPrice: String,
        maxPrice: String,
        flowID: String
    ) {
        val params = HashMap<String, Any>()
        putCommonParams(params)
        params.put("PageIndex", pageIndex.toString())
        // Pages are fixed at ten products.
        params.put("PageSize", "10")
        // A null key throws a NullPointerException here, before any request is made.
        params.put("Keywords", key!!)
        params.put("Tag", tag)
        params.put("MinPrice", minPrice)
        params.put("MaxPrice", maxPrice)
        params.put("Orderby", orderBy)
        params.put("Sort", if (sort) "asc" else "desc")
        params.put("ProductTypeID", productType)
        params.put("Attr", attr)
        params.put("FlowID", flowID)

        executeRequest(
            apiService.getColumnProducts(AppSession.getInstance().loginToken, params),
            object : Consumer<DataEntity<List<ProductInfoEntity>>> {
                override fun accept(t: DataEntity<List<ProductInfoEntity>>) {
                    view?.onProductsLoaded(t.data)
                }
            },
            object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    view?.onError(t.message)
                }
            })
    }

    fun setupAdapters(
        context: Context,
        productsRV: RecyclerView,
        searchProductsList: ArrayList<ProductInfoEntity>
    ) {
        // Both adapters wrap the same list object, so the caller changes that list and then calls
        // notifyAdapters.
        listAdapter = ProductListAdapter2(context, searchProductsList)
        gridAdapter = GridProductAdapter(context, searchProductsList)

        productsRV.layoutManager = LinearLayoutManager(context)
        // The divider is added only here, so it stays on the RecyclerView after switching to grid
        // mode.
        productsRV.addItemDecoration(DividerItemDecoration(context, 0))
        productsRV.adapter = listAdapter
    }

    /**
     * Swaps the layout manager and adapter together, then scrolls to position so the same item
     * stays in view. setupAdapters must run first, or the adapter installed here is null.
     */
    fun setProductsLayout(
        context: Context,
        productsRV: RecyclerView,
        isGridMode: Boolean,
        position: Int
    ) {
        var adapter: RecyclerView.Adapter<*>? = null

        if (isGridMode) {
            productsRV.layoutManager = GridLayoutManager(context, 2)
            adapter = gridAdapter

        } else {
            productsRV.layoutManager = LinearLayoutManager(context)
            adapter = listAdapter

        }

        productsRV.adapter = adapter
        productsRV.scrollToPosition(position)
    }

    /**
     * Notifies both adapters, so the hidden one is also current when the mode is switched.
     */
    fun notifyAdapters() {

        gridAdapter?.notifyDataSetChanged()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs on GlobalScope and returns its Job so callers can wait for it. A new key goes to the
     * front; a key already present stays where it is, but the list is still written back. Example:
     * with ten entries, saving "sofa" makes eleven, and the oldest one, now at index 10, is
     * removed.
     */
    fun saveSearchHistory(context: Context, searchKey: String): Job {
        return GlobalScope.launch {
            if (searchKey.isNotBlank()){
                if (!searchHistory.contains(searchKey))
                    searchHistory.add(0, searchKey)

                if (searchHistory.size > 10)
                    searchHistory.removeAt(searchHistory.lastIndex)
                val searchs = Gson().toJson(searchHistory)
                PrefsUtil.putPlainString(context, "local_search", searchs)
            }
        }
    }

    /**
     * Replaces the in-memory history with the stored JSON array; the returned Job lets callers
     * wait until the list is loaded.
     */
    fun initSearchHistory(context: Context): Job {
        return GlobalScope.launch {
            searchHistory.clear()
            var list: List<String>
            val jsonStr = PrefsUtil.getPlainString(context, "local_search")
            try {
                list = Gson().fromJson(jsonStr, ArrayList<String>()::class.java)
                searchHistory.addAll(list)
            } catch (e: Throwable) {
                // missing or unreadable history leaves the list empty
            }
        }
    }
}
