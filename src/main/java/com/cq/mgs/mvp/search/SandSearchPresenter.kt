/*
 * Drives a product search screen: it builds request maps for a product-list endpoint and a filter
 * endpoint, and passes each result or error message to the FilterView. A list adapter and a grid
 * adapter share one product list, so the RecyclerView can switch between a vertical list and a
 * two-column grid without copying data. setupAdapters must run before setupProductList or
 * refreshAdapters, or the adapters are still null. Search history is an in-memory list mirrored as
 * JSON under the "local_search" preference; initSearchHistory loads it and saveSearchHistory
 * updates and writes it, each inside a GlobalScope coroutine. A product search with updateFlow set
 * starts a filter request for the category the search returned.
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
import com.cq.mgs.entity.my.SandProductInfoV2Entity
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity
import com.cq.mgs.entity.seniorsearch.SandSearchWrapperEntityV2
import com.cq.mgs.uiactivity.search.adapter.SandProductAdapter
import com.cq.mgs.uiactivity.search.adapter.SandProductListAdapter
import com.cq.mgs.util.PrefsUtil
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SandSearchPresenter(mvpView: FilterView) : BasePresenter<FilterView>(mvpView) {
    private var listAdapter: SandProductListAdapter? = null
    private var gridAdapter: SandProductAdapter? = null
    private val searchHistory = ArrayList<String>()

    /**
     * When isLineView is true the grid layout and gridAdapter are used, otherwise a vertical list
     * and listAdapter; because both adapters hold the same list, position points at the same item
     * in either mode.
     */
    fun setupProductList(context: Context, productsRV: RecyclerView, isLineView: Boolean, position: Int) {
        productsRV.apply {
            layoutManager = if (isLineView) GridLayoutManager(context, 2) else LinearLayoutManager(context)
            adapter = if (isLineView) gridAdapter else listAdapter
            scrollToPosition(position)
        }
    }

    /**
     * FlowID is always sent empty here, and tags and productType default to empty strings.
     */
    fun loadFilterData(categoryID: String, keyWord: String, tags: String = "", productType: String = "") {
        val params1 = hashMapOf<String, Any>()
        params1["CategoryID"] = categoryID
        params1["Keyword"] = keyWord
        params1["Tags"] = tags
        params1["FlowID"] = ""
        params1["ProductType"] = productType
        putCommonParams(params1)
        executeRequest(
                apiService.searchScreen(AppSession.UserManager.getInstance().getLoginToken(), params1),
                object : io.reactivex.rxjava3.functions.Consumer<DataEntity<FilterV2AEntity>> {
                    override fun accept(t: DataEntity<FilterV2AEntity>) = mvpView?.showFilter(t?.data) ?: Unit
                },
                object : io.reactivex.rxjava3.functions.Consumer<Throwable> {
                    // A throwable with no message reaches the view as the text "null", since
                    // toString is called on the null message.
                    override fun accept(t: Throwable) = mvpView?.showError(t?.message.toString()) ?: Unit
                }
        )
    }

    /**
     * Unlike loadFilterData, this request does not call putCommonParams; it sets the area ID and
     * the Token entry itself, and fixes the page size at 10.
     */
    fun searchProducts(attr: String, keyWord: String, tag: String, productTypeID: String, orderBy: String, isAsc: Boolean, page: Int, updateFlow: Boolean) {
        val params1 = hashMapOf<String, Any>()
        params1["AreaID"] = AppSession.UserManager.getInstance().areaId
        params1["Token"] = AppSession.UserManager.getInstance().getPackageName()
        params1["ID"] = ""
        params1["Attr"] = attr
        params1["Keywords"] = keyWord
        params1["Tag"] = tag
        params1["ProductTypeID"] = productTypeID
        params1["Orderby"] = orderBy
        params1["Sort"] = if (isAsc) "asc" else "desc"
        params1["PageIndex"] = page.toString()
        params1["PageSize"] = 10.toString()
        executeRequest(
                apiService.getSandProductList(AppSession.UserManager.getInstance().getLoginToken(), params1),
                object : io.reactivex.rxjava3.functions.Consumer<DataEntity<SandSearchWrapperEntityV2>> {
                    override fun accept(t: DataEntity<SandSearchWrapperEntityV2>) {
                        mvpView?.showSandSearch(t?.data)
                        // The chained filter request uses the category ID from this response, or
                        // "" if there is none, with empty tags and product type.
                        if (updateFlow) {
                            loadFilterData(categoryID = t?.data?.cateID
                                    ?: "", keyWord = keyWord, tags = "", productType = "")
                        }
                    }
                },
                object : io.reactivex.rxjava3.functions.Consumer<Throwable> {
                    override fun accept(t: Throwable) = mvpView?.showError(t?.message.toString()) ?: Unit
                }
        )
    }

    /**
     * The caller keeps ownership of searchProductsList and must call refreshAdapters after
     * changing it; each call also adds another divider decoration to the RecyclerView.
     */
    fun setupAdapters(context: Context, productsRV: RecyclerView, searchProductsList: ArrayList<SandProductInfoV2Entity>) {
        listAdapter = SandProductListAdapter(context, searchProductsList)
        gridAdapter = SandProductAdapter(context, searchProductsList)
        productsRV.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, 0))
            adapter = listAdapter
        }
    }

    /**
     * Runs asynchronously, so searchHistory may still be empty right after this returns.
     */
    fun initSearchHistory(context: Context) = GlobalScope.launch {
        searchHistory.clear()
        val localSearch = PrefsUtil.getPlainString(context, "local_search")
        try {
            val list = ArrayList<String>()
            // Any failure to parse or add, such as a missing or non-array value, is caught and
            // leaves the history empty after the clear above.
            searchHistory.addAll(Gson().fromJson<ArrayList<String>>(localSearch, list.javaClass))
        } catch (e: Throwable) {
            // missing or malformed history is ignored
        }
    }

    /**
     * Both adapters are notified because either one may be the one attached when the shared list
     * changes.
     */
    fun refreshAdapters() {
        gridAdapter?.notifyDataSetChanged()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Blank keys are ignored, and a key already present keeps its place rather than moving to the
     * front. Example: ten saved keys plus a new one gives eleven, so the last one is removed and
     * ten are written back.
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
}
