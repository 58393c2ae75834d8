/*
 * Shows a shop's product search results as a paged grid, with sort tabs for the default order,
 * sales and price, a filter popup, pull-to-refresh and scroll-triggered loading of further pages.
 * Taps, pulls and filter choices only change the query fields (sort, page, prices, groupCode,
 * attrs, tagId). onLoadData then sends all of them to ProductSearchPresenter, which answers
 * through showProducts, showError, showFilter, showAddResult and onFlowCompleted. The products
 * list is shared with ProductListAdapter and edited in place before each notify call. Everything
 * works through requireView(), so each method needs the view to exist.
 */
package com.cq.mgs.uiactivity.search.shopresult

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.customview.PullRefreshFooter
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.entity.seniorsearch.FilterParentEntity
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.product.search.ProductSearchPresenter
import com.cq.mgs.product.search.ProductSearchView
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity
import com.cq.mgs.uiactivity.search.adapter.ProductListAdapter
import com.cq.mgs.filter.FilterPopupWindow
import com.google.android.material.floatingactionbutton.FloatingActionButton
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Filter data is fetched only on the first filter tap. The popup is then built once and reused,
 * and page, hasMore and productsLoading together keep one page request in flight at a time.
 */
class SearchResultShopProductsFragment : BaseMvpFragment<ProductSearchPresenter>(),
    ProductSearchView {

    /**
     * 商品属性ID集合
     */
    private var attrs: String = ""

    /**
     * 商品分组ID
     */
    private var categoryId: String = ""

    /**
     * 筛选分组编码
     */
    private var groupCode: String = ""

    /**
     * 是否选择了重置
     */
    private var filterReset: Boolean = false

    /**
     * 筛选悬浮框
     */
    private var filterPopup: FilterPopupWindow? = null

    /**
     * 筛选条件最高价格
     */
    private var maxPrice: String = ""

    /**
     * 筛选条件最低价格
     */
    private var minPrice: String = ""

    /**
     * 滚动偏移，为0时才允许下拉刷新
     */
    private var scrollState: Int = 0

    /**
     * 商品列表适配器
     */
    private var productAdapter: ProductListAdapter? = null

    /**
     * 最后记录的第一个可见位置
     */
    private var lastPosition: Int = 0

    /**
     * 点击的Item
     */
    private var clickedPosition: Int = 0

    /**
     * 是否恢复原有Products
     */
    private var restorePreviousProducts: Boolean = false

    /**
     * 价格是否是正序
     */
    private var isSortByPricePositive: Boolean = false

    /**
     * 排序方式
     */
    private var sort: String = ""

    /**
     * The two argument keys written here are the ones onViewCreated reads back into categoryId and
     * searchKey.
     */
    companion object Factory {
        fun newInstance(categoryID: String, searchKey: String): SearchResultShopProductsFragment {
            val args = Bundle()
            args.putString("category_id", categoryID)
            args.putString("search_key", searchKey)
            val fragment = SearchResultShopProductsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): ProductSearchPresenter {
        return ProductSearchPresenter(this)
    }


    /**
     * 筛选条件数组
     */
    private var filterList: ArrayList<FilterParentEntity> = ArrayList()


    /**
     * 标签筛选条件数组
     */
    private var filterList2: ArrayList<FilterV2TagEntity> = ArrayList()

    /**
     * 搜索关键字
     */
    private var searchKey: String = ""

    /**
     * 页码
     */
    private var page = 1

    /**
     * 是否有更多
     */
    private var hasMore: Boolean = true

    /**
     * 是否正在加载商品
     */
    private var productsLoading: Boolean = false

    /**
     * 商品列表
     */
    private val products: ArrayList<ProductInfoEntity> = ArrayList()

    /**
     * 筛选标签ID
     */
    private var tagId: String = ""

    /**
     * 设置滚动偏移
     */
    fun setScrollOffset(offset: Int) {
        // The value is only read by checkCanDoRefresh, so any nonzero offset set from outside
        // blocks pull-to-refresh.
        scrollState = offset
    }

    /**
     * 设置搜索关键词并重新搜索
     */
    fun setSearchKey(key: String) {
        // The page resets to 1 so the new keyword starts a fresh list, while filters and sort stay
        // as they were.
        page = 1
        this.searchKey = key
        onLoadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(
            R.layout.fragment_search_result_shop_products,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become empty strings and are passed to the presenter as they are. They
        // must be read before setupViews, whose first query uses them.
        categoryId = arguments?.getString("category_id") ?: ""
        searchKey = arguments?.getString("search_key") ?: ""
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The next showProducts call reads this flag once and then clears it.
        restorePreviousProducts = true
    }

    override fun onResume() {
        super.onResume()
        // Only price and groupCode are checked here, so a filter that sets just attrs or tagId
        // does not relight the indicator.
        if (minPrice.isNotEmpty() || maxPrice.isNotEmpty() || groupCode.isNotEmpty()) {
            requireView().findViewById<ImageView>(ViewIds.filterIV).isSelected = true
            requireView().findViewById<TextView>(ViewIds.filterTV).isSelected = true
        }
    }

    /**
     * 刷新数据
     */
    override fun onLoadData() {
        super.onLoadData()
        // hasMore and the pull layout stay off while a request is in flight, so scrolling or
        // pulling can't start a second load. showProducts and showError turn the pull layout back
        // on. A non-empty page, or showError for a later page, sets hasMore to true again.
        hasMore = false
        productsLoading = true
        requireView().findViewById<ViewGroup>(ViewIds.refreshLayout).isEnabled = false
        showLoading3()
        // The order argument is "asc" only for price sorting after an odd number of price taps.
        // Sales and the default sort always send "desc".
        presenter.searchProducts(
            searchKey,
            categoryId,
            minPrice,
            maxPrice,
            groupCode,
            page,
            attrs,
            tagId,
            sort,
            if (sort == "price" && isSortByPricePositive) "asc" else "desc"
        )
    }

    /**
     * 初始化控件
     */
    private fun setupViews() {
        // 返回顶部按钮
        requireView().findViewById<FloatingActionButton>(ViewIds.backToTopBtn).setOnClickListener {
            // The button is hidden right away instead of waiting for the scroll listener, which
            // only rechecks when scrolling goes idle.
            requireView().findViewById<RecyclerView>(ViewIds.rvProducts).scrollToPosition(0)
            requireView().findViewById<FloatingActionButton>(ViewIds.backToTopBtn).hide()
        }
        // 刷新框架
        val mPullRefreshFooter = PullRefreshFooter(requireContext())
        requireView().findViewById<PtrClassicFrameLayout>(ViewIds.refreshLayout).apply {
            headerView = mPullRefreshFooter
            addPtrUIHandler(mPullRefreshFooter)
            setPtrHandler(object : PtrDefaultHandler() {
                // Tab colours, the price arrow, the filter indicator, attrs, prices and groupCode
                // are all reset. Sort, isSortByPricePositive and tagId are kept, so the refreshed
                // query still uses them.
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    requireView().findViewById<TextView>(ViewIds.priceTV).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blackCQ1
                        )
                    )
                    requireView().findViewById<ImageView>(ViewIds.priceIV)
                        .setImageResource(R.drawable.icon_arrows_black_up_black_down)
                    requireView().findViewById<RadioButton>(ViewIds.salesRB)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.blackCQ1))
                    requireView().findViewById<RadioButton>(ViewIds.complexRB)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.blackCQ1))
                    requireView().findViewById<ImageView>(ViewIds.filterIV).isSelected = false
                    requireView().findViewById<TextView>(ViewIds.filterTV).isSelected = false
                    attrs = ""
                    minPrice = ""
                    maxPrice = ""
                    groupCode = ""
                    page = 1
                    onLoadData()
                }

                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout?,
                    content: View,
                    header: View?
                ): Boolean {
                    // Refresh starts only when the externally set offset is 0 and the default
                    // handler agrees that the content is scrolled to the top.
                    return scrollState == 0 && super.checkCanDoRefresh(
                        frame,
                        content,
                        header
                    )
                }

            })
        }
        // The first query goes straight to the presenter with an empty order, not through
        // onLoadData. It leaves productsLoading false and pull-to-refresh enabled, so showError
        // for this request does not touch page or hasMore.
        presenter.searchProducts(searchKey, categoryId, minPrice, maxPrice, groupCode, page, attrs, tagId, sort, "")
        // The adapter holds the same products list this fragment fills. Its callback records the
        // tapped position first, because showAddResult and onFlowCompleted later use
        // clickedPosition to find the item.
        productAdapter = ProductListAdapter(
            requireContext(),
            products,
        ) { item, adapterPosition, isFocus ->
            this@SearchResultShopProductsFragment.clickedPosition = adapterPosition
            toggleFavorite(item, isFocus)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvProducts).apply {
            layoutManager = GridLayoutManager(this@SearchResultShopProductsFragment.context, 2)
            adapter = productAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The work runs once per fling or drag, when scrolling settles, instead of on
                    // every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        var lastVisibleItem = 0
                        var firstVisibleItem = 0
                        when (val layoutManager = recyclerView.layoutManager) {
                            is GridLayoutManager -> {
                                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                            }
                            is LinearLayoutManager -> {
                                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                            }
                            is StaggeredGridLayoutManager -> {
                            }
                        }
                        // The first visible position is remembered so setColumnMode can scroll
                        // back to it after swapping the layout.
                        lastPosition = firstVisibleItem
                        // For example, with 20 products and item 19 visible, 19 + 1 >= 20 starts
                        // page 2. hasMore is false while a request is pending, which prevents a
                        // double load.
                        if (lastVisibleItem + 1 >= products.size && hasMore) {
                            page++
                            onLoadData()
                        }
                        // The button appears once the fourth item (index 3) or a later one is at
                        // the top.
                        if (firstVisibleItem >= 3 && products.isNotEmpty()) {
                            requireView().findViewById<FloatingActionButton>(ViewIds.backToTopBtn)
                                .show()

                        } else {
                            requireView().findViewById<FloatingActionButton>(ViewIds.backToTopBtn)
                                .hide()
                        }
                    }
                }
            })
        }
        // The price, sales, default and filter tabs share clickListener, which tells them apart by
        // view id.
        requireView().findViewById<LinearLayout>(ViewIds.priceLL).setOnClickListener(clickListener)
        requireView().findViewById<RadioButton>(ViewIds.salesRB).setOnClickListener(clickListener)
        requireView().findViewById<RadioButton>(ViewIds.complexRB)
            .setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(ViewIds.llFilter).setOnClickListener(clickListener)
    }

    /**
     * 加入收藏或者取消收藏
     */
    private fun toggleFavorite(item: ProductInfoEntity, isFocus: Boolean) {
        // When isFocus is true the product, store and SKU ids go to addToCart. Otherwise
        // completeFlow is called only if the item has a flowID, so an item without one triggers no
        // request.
        if (isFocus) {
            presenter.addToCart(item.productID, item.storeID, item.skuID)
        } else {
            val flowID = item.flowID
            if (flowID != null) {
                presenter.completeFlow(flowID)
            }
        }
    }

    /**
     * 点击事件
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            // 按销量排序
            R.id.salesRB -> {
                // Each sort tab resets page to 1 through its helper and loads again. The filter
                // fields are kept.
                highlightSortTabs(it.id)
                sortBySales()
            }
            // 按综合排序
            R.id.complexRB -> {
                highlightSortTabs(it.id)
                resetSearch()
            }
            // 按价格排序
            R.id.priceLL -> {
                // highlightSortTabs runs first because it resets the price arrow when the id is
                // not priceTV's. sortByPrice then draws the arrow for the new direction, so it is
                // not overwritten.
                highlightSortTabs(it.id)
                sortByPrice()
            }
            // 筛选
            R.id.llFilter -> {
                // Once either filter list has data, the cached lists are shown without a new
                // request. Only the first tap asks the presenter, and showFilter then opens the
                // popup.
                if (filterList2.isNotEmpty() || filterList.isNotEmpty()) {
                    showFilterPopup()
                    return@OnClickListener
                }
                showLoading3()
                presenter.loadFilter(categoryId, searchKey, tagId, groupCode, "")
            }
        }
    }

    /**
     * 突出显示选择的排序方式
     */
    private fun highlightSortTabs(currentViewId: Int) {
        val salesRB = requireView().findViewById<RadioButton>(ViewIds.salesRB)
        highlightSortTab(currentViewId, salesRB)
        val complexRB = requireView().findViewById<RadioButton>(ViewIds.complexRB)
        highlightSortTab(currentViewId, complexRB)
        val priceTV = requireView().findViewById<TextView>(ViewIds.priceTV)
        highlightSortTab(currentViewId, priceTV)
    }

    /**
     * 突出选择排序方式
     */
    private fun highlightSortTab(currentViewId: Int, selectedTab: TextView) {
        // The tab whose id matches turns red and every other tab turns black, so calling this for
        // all three leaves exactly one highlighted.
        selectedTab.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (currentViewId == selectedTab.id) R.color.red_1 else R.color.blackCQ1
            )
        )
        if (currentViewId != requireView().findViewById<TextView>(ViewIds.priceTV).id) {
            requireView().findViewById<ImageView>(ViewIds.priceIV)
                .setImageResource(R.drawable.icon_arrows_black_up_black_down)
        }
    }

    /**
     * 按价格排序
     */
    private fun sortByPrice() {
        page = 1
        sort = "price"
        // 改变价格降序标识
        isSortByPricePositive = !isSortByPricePositive
        // 突出显示被选择的价格升序/降序
        requireView().findViewById<ImageView>(ViewIds.priceIV).setImageResource(
            if (isSortByPricePositive) R.drawable.icon_arrows_red_up_black_down else R.drawable.icon_arrows_red_down_black_up
        )
        onLoadData()
    }

    /**
     * 按销量排序
     */
    private fun sortBySales() {
        page = 1
        // The value "sale" goes to the presenter as the sort field, with "desc" as the order.
        sort = "sale"
        onLoadData()
    }

    /**
     * 重置搜索
     */
    private fun resetSearch() {
        page = 1
        // An empty sort string asks for the default order. isSortByPricePositive is not reset, so
        // the next price tap continues from its last direction.
        sort = ""
        onLoadData()
    }

    /**
     * 展示筛选框
     */
    private fun showFilterPopup() {
        (activity as SearchResultShopV2Activity).setShadowVisible(true)
        // The popup and its callbacks are created once and reused on later opens, so the filter
        // lists refilled by showFilter reach it through refreshViews instead of a new popup.
        if (filterPopup == null) {
            filterPopup = FilterPopupWindow(requireContext(),
                filterList, filterList2, null,
                object : FilterPopupWindow.FilterActionCallback {
                    // 确定
                    override fun onConfirm() {
                        applyFilters()
                        filterPopup?.dismiss()
                        (activity as SearchResultShopV2Activity).setShadowVisible(false)
                    }

                    //  重置
                    override fun onReset() {
                        filterReset = true
                        applyFilters()
                        filterPopup?.dismiss()
                        (activity as SearchResultShopV2Activity).setShadowVisible(false)
                    }

                }, "")
        }
        // The host activity must be a SearchResultShopV2Activity, because the shadow calls cast to
        // it and a cast to another type throws.
        filterPopup?.showAtLocation(activity?.window?.decorView, Gravity.END, 0, 0)
        // The dismiss listener hides the shadow however the popup closes, including outside taps
        // that skip onConfirm and onReset.
        filterPopup?.setOnDismissListener {
            (activity as SearchResultShopV2Activity).setShadowVisible(false)
        }
    }

    /**
     * 应用筛选条件
     */
    private fun applyFilters() {
        var filter = false
        if (!filterReset) {
            val attrIds = StringBuilder()
            groupCode = ""
            // groupCode ends up as the code of the last selected group. Selected options from
            // every selected group go into attrs.
            for (i in 0 until filterList.size) {
                if (filterList[i].selected) {
                    filter = true
                    groupCode = filterList[i].groupyCode
                    val lvListOne = filterList[i].data
                    lvListOne?.let { it1 ->
                        for (j in 0 until it1.size) {
                            val lvListTwo = it1[j].data
                            lvListTwo?.let {
                                for (k in lvListTwo.indices) {
                                    if (lvListTwo[k].selected) {
                                        // Each selected option adds "parentCode_optionCode",
                                        // joined by "-". For example, child c1 with option o2 and
                                        // child c3 with option o5 give "c1_o2-c3_o5".
                                        if (attrIds.isNotEmpty()) {
                                            attrIds.append("-")
                                        }
                                        attrIds.append(it1[j].code)
                                        attrIds.append("_")
                                        attrIds.append(lvListTwo[k].code)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            attrs = attrIds.toString()
            // The popup's price fields are read as they are. A popup that was never created gives
            // empty strings.
            maxPrice = filterPopup?.maxPrice ?: ""
            minPrice = filterPopup?.minPrice ?: ""
            // Only the first selected tag is used, and with none selected tagId becomes empty.
            val selected = filterList2.firstOrNull { it.selected }
            tagId = selected?.tagID ?: ""
            if (tagId.isNotEmpty() || minPrice.isNotEmpty() || maxPrice.isNotEmpty()) {
                filter = true
            }
        } else {
            // Reset clears attributes, prices, group and tagId.
            attrs = ""
            minPrice = ""
            maxPrice = ""
            groupCode = ""
            tagId = ""
        }
        // The indicator lights when a group is selected or a tag or price is set. A reset always
        // turns it off.
        requireView().findViewById<ImageView>(ViewIds.filterIV).isSelected = filter
        requireView().findViewById<TextView>(ViewIds.filterTV).isSelected = filter
        page = 1
        onLoadData()
        // The flag is cleared after onLoadData, so it affects only this one applyFilters call,
        // which onReset triggers.
        filterReset = false
    }

    override fun showFilter(data: FilterV2AEntity) {
        dismissLoading()
        var isRefresh = false
        // Each list is replaced only when its part of the response is non-null, so a missing part
        // keeps the previously loaded entries.
        if (data.tagItem != null) {
            isRefresh = true
            filterList2.clear()
            filterList2.addAll(data.tagItem!!)
        }
        if (data.screenList != null) {
            isRefresh = true
            filterList.clear()
            filterList.addAll(data.screenList!!)
        }
        if (isRefresh) {
            // This redraws an existing popup after the lists were refilled in place. On the first
            // load filterPopup is still null, and showFilterPopup builds it from the fresh lists.
            filterPopup?.refreshViews()
        }
        showFilterPopup()
    }

    /**
     * 设置列表模式为一排两个或者一排一个
     */
    fun setColumnMode(twoColumnMode: Boolean) {
        val layoutManager: GridLayoutManager
        requireView().findViewById<RecyclerView>(ViewIds.rvProducts).apply {
            if (twoColumnMode) {
                // The adapter is told the span count along with the layout manager so its item
                // layout matches the column count before the full rebind.
                productAdapter?.setSpanCount(2)
                layoutManager = GridLayoutManager(this@SearchResultShopProductsFragment.context, 2)
            } else {
                productAdapter?.setSpanCount(1)
                layoutManager = GridLayoutManager(this@SearchResultShopProductsFragment.context, 1)
            }
            this.layoutManager = layoutManager
            productAdapter?.notifyDataSetChanged()
            // This returns to the first item that was visible when scrolling last went idle, so
            // the swap does not jump back to the top.
            scrollToPosition(lastPosition)
        }
    }

    override fun showProducts(productList: List<ProductInfoEntity>?) {
        productsLoading = false
        (activity as BaseMvpActivity<*>).dismissLoading()
        dismissLoading()
        // Finishing the pull animation and re-enabling the layout undoes what onLoadData set for
        // this request.
        requireView().findViewById<PtrClassicFrameLayout>(ViewIds.refreshLayout).apply {
            if (isRefreshing) refreshComplete()
            isEnabled = true
        }
        productList?.let {
            // Page 1 replaces the list and later pages append to it. A null productList leaves the
            // list untouched, but the empty tip below is still updated.
            if (page == 1) {
                products.clear()
            }
            // An empty later page rolls page back so the counter matches the pages actually
            // loaded, then stops further paging and returns before the empty tip is changed. An
            // empty page 1 leaves the list cleared and shows the empty tip.
            if (productList.isEmpty()) {
                hasMore = false
                if (page != 1) {
                    page--
                    showTip("已经全部加载完毕")
                    return
                }
            } else {
                hasMore = true
            }
            if (restorePreviousProducts) {
                // After a pause, the list keeps all its items and then appends the new page. For
                // example, with 40 cached items and a 20-item page, all 40 are kept and 20 are
                // added, giving 60. On page 1 the list was just cleared, so nothing is kept. The
                // flag then resets, so this happens once per pause.
                val previousProducts = products.toList()
                products.clear()
                products.addAll(previousProducts)
                products.addAll(productList)
                restorePreviousProducts = false
            } else {
                products.addAll(productList)
            }
            productAdapter?.notifyDataSetChanged()
        }
        // The tip follows the shared list, not the received page, so appending keeps it hidden
        // while any products are shown.
        requireView().findViewById<TextView>(ViewIds.emptyProductsTipTV).visibility =
            if (products.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(error: String) {
        showTip(error)
        dismissLoading()
        // The page is rolled back only for loads started by onLoadData. For example, if page 3
        // fails, page goes back to 2 and hasMore becomes true, so the next idle scroll at the end
        // asks for page 3 again.
        if (productsLoading) {
            productsLoading = false
            if (page > 1) {
                page--
                hasMore = true
            }
        }
        requireView().findViewById<PtrClassicFrameLayout>(ViewIds.refreshLayout).apply {
            if (isRefreshing) refreshComplete()
            isEnabled = true
        }
    }

    override fun onFlowCompleted() {
        dismissLoading()
        // clickedPosition comes from the adapter callback that started the request, so it must
        // still index the same item in products. Clearing flowID makes the next toggle of this
        // item take the add branch.
        products[clickedPosition].flowID = null
        productAdapter?.notifyItemChanged(clickedPosition)
        showTip("已取消收藏")
    }

    override fun showAddResult(flowId: String) {
        dismissLoading()
        // The returned id is stored on the tapped item so a later toggle can pass it to
        // completeFlow. Only that one row is redrawn.
        products[clickedPosition].flowID = flowId
        productAdapter?.notifyItemChanged(clickedPosition)
        showTip("已成功加入收藏夹")
    }

}
