/*
 * Shows a category browser: a horizontal row of top categories, a vertical list of their
 * subcategories, and a paged product list that type, brand and filter popups narrow.
 * presenter.loadCategories leads to showCategories, which picks the first category and
 * subcategory, builds the type and brand option lists, then calls loadFilter and searchProducts,
 * whose results come back through showFilter and showProducts. Selections write shared query
 * fields (categoryCode, typeValue, brandValue, attrs, tagId, priceMin, priceMax, page) that
 * loadProducts reads. Tapping a product requests its detail; showProductDetail prepares price and
 * sku state, hideLoading opens the sku popup, and cartListener adds the item to the cart.
 */
package com.cq.mgs.uiactivity.homepage.cart

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.account.BuyType
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.h.homepage.ProductPresenter
import com.cq.mgs.h.homepage.SearchView
import com.cq.mgs.entity.easyLive.UnitInfo
import com.cq.mgs.entity.homepage.CategoryItem
import com.cq.mgs.entity.homepage.TypeInfo
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity
import com.cq.mgs.entity.productdetail.LSPriceEntity
import com.cq.mgs.entity.renovationstore.BrandInfo
import com.cq.mgs.entity.seniorsearch.FilterParentEntity
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity
import com.cq.mgs.listener.UnitSelectListener
import com.cq.mgs.popwindow.BottomDialogPopup
import com.cq.mgs.choose.ActionCallback
import com.cq.mgs.choose.AmountChangeListener
import com.cq.mgs.choose.SkuSelectPopup
import com.cq.mgs.filter.FilterPopupWindow
import com.cq.mgs.uiactivity.homepage.HomeActivity
import com.cq.mgs.uiactivity.homepage.adapter.CategoryAdapter
import com.cq.mgs.uiactivity.homepage.adapter.CategoryAdapter2
import com.cq.mgs.uiactivity.homepage.adapter.ProductAdapter
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.PrefsUtil

/**
 * 分类页
 */
class ClassesFragment : BaseMvpFragment<ProductPresenter>(), SearchView {

    /**
     * Assigned in setupListeners and used by showCategories, so categories must only arrive after
     * onViewCreated has run setupListeners.
     */
    private lateinit var titleAdapter: CategoryAdapter2
    private var primaryAdapter: CategoryAdapter? = null
    private var secondaryAdapter: ProductAdapter? = null

    /**
     * Top-level categories from the last showCategories call; cleared and refilled in place so the
     * list instance stays the same.
     */
    private val categories = arrayListOf<CategoryItem>()
    /**
     * Children of the selected top category; reassigned (not mutated) on each top-category change
     * and pushed to primaryAdapter through updateCategories.
     */
    private var subCategories = arrayListOf<CategoryItem>()
    private var typeList = arrayListOf<TypeInfo>()
    private var brands = arrayListOf<BrandInfo>()
    private var filterGroups = arrayListOf<FilterParentEntity>()
    private var filterTags = arrayListOf<FilterV2TagEntity>()
    private var products = arrayListOf<ProductInfoEntity>()

    private var filterPopup: BottomDialogPopup? = null
    private var filterWindow: FilterPopupWindow? = null
    private var cartPopup: SkuSelectPopup? = null

    /**
     * Rebuilt as new lists by buildUnitLists; each begins with a "所有" entry whose empty itemValue
     * clears that filter.
     */
    private var typeUnits = arrayListOf<UnitInfo>()
    private var brandUnits = arrayListOf<UnitInfo>()
    /**
     * Sku of each price entry left in currentProduct.lsPrice after showProductDetail, passed to
     * the presenter's clickability checks.
     */
    private var skuList = arrayListOf<String>()

    /**
     * Passed to the login prompt opened when loginToken is empty.
     */
    private val requestCode = 11
    /**
     * 1-based result page; reset to 1 for each new query, raised by the scroll listener and
     * lowered again when an extra page comes back empty.
     */
    private var page = 1
    /**
     * False while a search is in flight (loadProducts) and after an empty page; true after a
     * non-empty page. This keeps the scroll listener from requesting the same page twice.
     */
    private var hasMore = true
    /**
     * Set in onPause; onResume only reloads when it is true.
     */
    private var paused = false
    /**
     * Set by the filter window's reset action and consumed (set back to false) by
     * applyFilterSelection.
     */
    private var filterCleared = false
    /**
     * Attribute filter string built by applyFilterSelection as "code_value" pairs joined by "-".
     */
    private var attrs = ""
    private var categoryCode = ""
    private var tagId = ""
    private var priceMin = ""
    private var priceMax = ""
    private var typeValue = ""
    private var brandValue = ""
    /**
     * lastAreaId holds loginToken and lastStoreId holds areaId as they were at the last
     * loadProducts; onResume compares them to the session.
     */
    private var lastAreaId = ""
    private var lastStoreId = ""
    /**
     * Product whose sku popup is shown; replaced in showProductDetail, where its lsPrice may be
     * narrowed in place.
     */
    private var currentProduct = CommonProductDetailEntity()

    /**
     * Run after a sku or store choice changes and at the end of showProductDetail. Clickability is
     * recomputed before the price so the price reflects the updated selection.
     */
    private val detailListener = object : ActionCallback {
        override fun run() {
            presenter.updateStoreClickability(skuList, currentProduct)
            presenter.updateSkuClickability(skuList, currentProduct)
            cartListener.refreshPrice()
            cartPopup?.notifyAdapters()
        }
    }

    /**
     * Listener handed to SkuSelectPopup; onTotalChanged receives the chosen quantity and performs
     * the add-to-cart.
     */
    private val cartListener = object : AmountChangeListener() {
        // Asks the presenter for the price entry of the current selection and shows it in the
        // popup, if one is open.
        fun refreshPrice() {
            val priceEntity = presenter.selectPrice(currentProduct)
            cartPopup?.bindPriceEntity(priceEntity)
        }

        override fun onTotalChanged(total: Double) {
            super.onTotalChanged(total)
            // The popup is dismissed before any check, so a validation error leaves the user on
            // the list with only a tip.
            cartPopup?.dismiss()
            // An empty loginToken is treated as not signed in. The login prompt opens with
            // requestCode, and nothing is added.
            if (AppSession.instance.loginToken.isEmpty()) {
                DialogUtil.showLoginPromptForResult(activity, requestCode)
                return
            }
            val productId = currentProduct.productID
            val skuNo = presenter.getSelectedSku(currentProduct)
            val unitInfo = presenter.getCheckedStore(currentProduct)
            // Checks run in order and only the first failure is shown: with a product id but no
            // sku, "请选择规格" appears even if no area is chosen either.
            val error = when {
                productId.isEmpty() -> "产品id为空"
                skuNo.isEmpty() -> "请选择规格"
                unitInfo.id.isNullOrEmpty() -> "请选择区域"
                else -> null
            }
            if (error != null) {
                showTip(error)
            } else {
                // unitInfo.id is non-empty here because of the check above; the ?: "" only
                // satisfies the nullable type.
                presenter.addToCart(productId, skuNo, unitInfo.id ?: "", total)
                // The first successful add while areaId is empty stores the chosen area in
                // prefs and the session. Later detail loads then filter lsPrice to it.
                if (AppSession.instance.areaId.isEmpty()) {
                    PrefsUtil.putEncryptedString(requireContext(), "preference_area_id", unitInfo.id)
                    PrefsUtil.putEncryptedString(requireContext(), "preference_area_name", unitInfo.name)
                    AppSession.instance.areaId = unitInfo.id ?: ""
                    AppSession.instance.areaName = unitInfo.name ?: ""
                }
            }
        }
    }

    /**
     * Inflates fragment_home_classes, which holds every view id looked up below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_classes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupListeners must run before requestCategories, because showCategories needs
        // titleAdapter and primaryAdapter to exist.
        setupListeners()
        requestCategories()
    }

    private fun setupListeners() {
        // On the search action, hides the keyboard and restarts from page 1 with the current text;
        // returning false leaves the action unconsumed.
        requireView().findViewById<EditText>(R.id.homePageSearchET).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(requireActivity())
                page = 1
                loadProducts()
            }
            false
        }
        requireView().findViewById<ImageView>(R.id.homePageSearchDelIV).setOnClickListener {
            // Only clears the text; no search is run until the next search action or refresh.
            requireView().findViewById<EditText>(R.id.homePageSearchET).setText("")
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.blue_1, R.color.red_1)
        // Pull-to-refresh clears the subcategory selection, all filter labels and the search text,
        // then reloads categories; showCategories then searches page 1 since resetFilterLabels set
        // page to 1.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            primaryAdapter?.selectedPosition = 0
            resetFilterLabels()
            requireView().findViewById<EditText>(R.id.homePageSearchET).setText("")
            presenter.loadCategories()
        }
        // The lambdas read typeUnits and brandUnits at click time, so they always show the lists
        // from the latest buildUnitLists.
        requireView().findViewById<LinearLayout>(R.id.typeLayout).setOnClickListener { displayUnitPopup("类别", typeUnits) }
        requireView().findViewById<LinearLayout>(R.id.brandLayout).setOnClickListener { displayUnitPopup("品牌", brandUnits) }
        requireView().findViewById<LinearLayout>(R.id.filterLayout).setOnClickListener { showFilterWindow() }

        // Top-category tap: with children [A, B], categoryCode becomes A.ID and types and brands
        // come from A; with no children, categoryCode is the top category's ID and the type and
        // brand lists are emptied.
        titleAdapter = CategoryAdapter2 {
            subCategories = it.children ?: arrayListOf()
            if (subCategories.size >= 1) {
                typeList = subCategories[0].childrenType ?: arrayListOf()
                brands = subCategories[0].childrenBrand ?: arrayListOf()
                primaryAdapter?.selectedPosition = 0
                categoryCode = subCategories[0].ID
            } else {
                typeList = arrayListOf()
                brands = arrayListOf()
                categoryCode = it.ID
            }
            buildUnitLists()
            presenter.loadFilter("", requireView().findViewById<EditText>(R.id.homePageSearchET).text.toString(), tagId, categoryCode, "")
            primaryAdapter?.updateCategories(subCategories)
            // Clears type, brand, attrs and tag and sets page to 1 before searching; priceMin and
            // priceMax keep their values.
            resetFilterLabels()
            loadProducts()
        }
        requireView().findViewById<RecyclerView>(R.id.titleClassesRV).apply {
            adapter = titleAdapter
            layoutManager = LinearLayoutManager(this@ClassesFragment.context, RecyclerView.HORIZONTAL, false)
        }

        // Built with the subCategories list present now; later lists reach it through
        // updateCategories.
        primaryAdapter = CategoryAdapter(context, subCategories)
        requireView().findViewById<RecyclerView>(R.id.primaryClassesRV).apply {
            layoutManager = LinearLayoutManager(this@ClassesFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = primaryAdapter
        }
        // Subcategory tap: switches categoryCode and the type and brand options to that item,
        // reloads filter data and searches page 1 with labels reset.
        primaryAdapter?.setOnCategoryClickListener(object : CategoryAdapter.OnCategoryClickListener {
            override fun onCategoryClick(view: View?, item: CategoryItem) {
                categoryCode = item.ID
                typeList = item.childrenType ?: arrayListOf()
                brands = item.childrenBrand ?: arrayListOf()
                buildUnitLists()
                presenter.loadFilter("", requireView().findViewById<EditText>(R.id.homePageSearchET).text.toString(), tagId, categoryCode, "")
                resetFilterLabels()
                loadProducts()
            }
        })

        // Product tap shows the loading indicator and requests the detail; the answer arrives in
        // showProductDetail.
        secondaryAdapter = ProductAdapter {
            showLoading3()
            presenter.loadProductDetail(it.productID)
        }.apply { setContext(requireContext()) }

        requireView().findViewById<RecyclerView>(R.id.secondaryClassesRV).apply {
            layoutManager = LinearLayoutManager(this@ClassesFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = secondaryAdapter
            // Loads the next page when scrolling stops near the end. With 20 products and last
            // visible index 19, 19 + 1 >= 20, so if hasMore is true page goes up and loadProducts
            // runs.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val manager = rv.layoutManager
                        var lastPos = 0
                        if (manager is GridLayoutManager) {
                            lastPos = manager.findLastVisibleItemPosition()
                            manager.findFirstVisibleItemPosition()
                        } else if (manager is LinearLayoutManager) {
                            lastPos = manager.findLastVisibleItemPosition()
                            manager.findFirstVisibleItemPosition()
                        } else if (manager is StaggeredGridLayoutManager) {
                        }

                        if (lastPos + 1 >= products.size && hasMore) {
                            page++
                            loadProducts()
                        }
                    }
                }
            })
        }
    }

    private fun requestCategories() {
        presenter.loadCategories()
    }

    /**
     * Callers set page before calling. Sets hasMore to false so no further page is requested until
     * showProducts answers, and records the session values onResume compares against.
     */
    private fun loadProducts() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        hasMore = false
        lastAreaId = AppSession.instance.loginToken
        lastStoreId = AppSession.instance.areaId
        presenter.searchProducts(
            requireView().findViewById<EditText>(R.id.homePageSearchET).text.toString(),
            page, attrs, categoryCode, tagId, priceMin, priceMax, brandValue, typeValue
        )
    }

    /**
     * Brand entries also carry the brand image URL in enCode, with "" when it is null.
     */
    private fun buildUnitLists() {
        typeUnits = arrayListOf()
        brandUnits = arrayListOf()
        typeUnits.add(UnitInfo().apply {
            itemName = "所有"
            itemValue = ""
            isSelected = false
        })
        for (t in typeList) {
            typeUnits.add(UnitInfo().apply {
                itemName = t.typeName
                itemValue = t.typeID
                isSelected = false
            })
        }
        brandUnits.add(UnitInfo().apply {
            itemName = "所有"
            itemValue = ""
            isSelected = false
        })
        for (b in brands) {
            brandUnits.add(UnitInfo().apply {
                itemName = b.brandName
                itemValue = b.brandID
                enCode = b.imgUrl ?: ""
                isSelected = false
            })
        }
    }

    /**
     * The popup is created once, sized to allFilterLayout's width at that first call, and reused;
     * updateData switches it between the "类别" and "品牌" lists.
     */
    private fun displayUnitPopup(title: String, units: ArrayList<UnitInfo>) {
        if (filterPopup == null) {
            filterPopup = BottomDialogPopup(requireContext(), requireView().findViewById<LinearLayout>(R.id.allFilterLayout).width, null,
                object : UnitSelectListener {
                    override fun onUnitSelected(title: String, item: UnitInfo, position: Int) {
                        // The popup title picks which filter changes: "类别" sets typeValue and "品牌"
                        // sets brandValue. Choosing "所有" stores "" and restores the black default
                        // label. Any other title returns without reloading.
                        when (title) {
                            "类别" -> {
                                requireView().findViewById<TextView>(R.id.typeName).apply {
                                    text = item.itemName
                                    setTextColor(Color.RED)
                                }
                                GlideUtil.loadResource(requireContext(), R.drawable.icon_arrow_down_red,
                                    requireView().findViewById<ImageView>(R.id.typeIcon))
                                typeValue = item.itemValue
                                if (item.itemName == "所有") {
                                    requireView().findViewById<TextView>(R.id.typeName).apply {
                                        text = "类别"
                                        setTextColor(Color.BLACK)
                                    }
                                    GlideUtil.loadResource(requireContext(), R.drawable.icon_arrow_down_black,
                                        requireView().findViewById<ImageView>(R.id.typeIcon))
                                }
                            }
                            "品牌" -> {
                                requireView().findViewById<TextView>(R.id.brandName).apply {
                                    text = item.itemName
                                    setTextColor(Color.RED)
                                }
                                GlideUtil.loadResource(requireContext(), R.drawable.icon_arrow_down_red,
                                    requireView().findViewById<ImageView>(R.id.brandIcon))
                                brandValue = item.itemValue
                                if (item.itemName == "所有") {
                                    requireView().findViewById<TextView>(R.id.brandName).apply {
                                        text = "品牌"
                                        setTextColor(Color.BLACK)
                                    }
                                    GlideUtil.loadResource(requireContext(), R.drawable.icon_arrow_down_black,
                                        requireView().findViewById<ImageView>(R.id.brandIcon))
                                }
                            }
                            else -> return
                        }
                        // Any type or brand choice restarts the product list from page 1.
                        page = 1
                        loadProducts()
                    }
                })
        }
        filterPopup?.updateData(title, units)
        filterPopup?.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.allFilterLayout))
        requireView().findViewById<View>(R.id.shadowView).visibility = View.VISIBLE
        // Hides the dim overlay however the popup closes.
        filterPopup?.setOnDismissListener {
            requireView().findViewById<View>(R.id.shadowView).visibility = View.GONE
        }
    }

    /**
     * The window is created once with the filterGroups and filterTags instances; showFilter
     * refills those same lists in place, so the window sees new data after refreshViews.
     */
    private fun showFilterWindow() {
        requireView().findViewById<View>(R.id.fullShadowView).visibility = View.VISIBLE
        if (filterWindow == null) {
            filterWindow = FilterPopupWindow(requireContext(), filterGroups, filterTags, null,
                object : FilterPopupWindow.FilterActionCallback {
                    // Confirm applies the current selections and closes the window.
                    override fun onConfirm() {
                        applyFilterSelection()
                        filterWindow?.dismiss()
                        requireView().findViewById<View>(R.id.fullShadowView).visibility = View.GONE
                    }

                    override fun onReset() {
                        // The flag must be set before applyFilterSelection, which then clears
                        // attrs and prices instead of reading the window.
                        filterCleared = true
                        applyFilterSelection()
                        filterWindow?.dismiss()
                        requireView().findViewById<View>(R.id.fullShadowView).visibility = View.GONE
                    }
                }, "")
        }
        filterWindow?.showAtLocation(activity?.window?.decorView, Gravity.END, 0, 0)
        filterWindow?.setOnDismissListener { requireView().findViewById<View>(R.id.fullShadowView).visibility = View.GONE }
    }

    /**
     * Stops the spinner, replaces the categories and selects the first one with its first
     * subcategory. On an empty list, subCategories, typeList, brands and categoryCode keep their
     * previous values.
     */
    override fun showCategories(list: List<CategoryItem>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        categories.clear()
        categories.addAll(list)
        titleAdapter.selectedPosition = 0
        titleAdapter.setItems(categories)
        if (categories.size >= 1) {
            subCategories = categories[0].children ?: arrayListOf()
            if (subCategories.size >= 1) {
                typeList = subCategories[0].childrenType ?: arrayListOf()
                brands = subCategories[0].childrenBrand ?: arrayListOf()
                categoryCode = subCategories[0].ID
            } else {
                categoryCode = categories[0].ID
            }
        }
        buildUnitLists()
        primaryAdapter?.updateCategories(subCategories)
        presenter.loadFilter("", requireView().findViewById<EditText>(R.id.homePageSearchET).text.toString(), tagId, categoryCode, "")
        // Calls the presenter directly rather than loadProducts, so hasMore, lastAreaId and
        // lastStoreId are left as they were.
        presenter.searchProducts(requireView().findViewById<EditText>(R.id.homePageSearchET).text.toString(), page, attrs, categoryCode, tagId, priceMin, priceMax, brandValue, typeValue)
    }

    /**
     * Page 1 replaces the list and later pages append. If page 3 comes back empty, hasMore becomes
     * false, page drops back to 2, a tip shows and the list is unchanged. If page 1 is empty, the
     * list is cleared and emptyTipTV shown.
     */
    override fun showProducts(list: List<ProductInfoEntity>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        if (page == 1) {
            products.clear()
        }
        if (list.isEmpty()) {
            hasMore = false
            if (page != 1) {
                page--
                showTip("已经全部加载完毕")
                return
            }
        } else {
            hasMore = true
        }
        products.addAll(list)
        secondaryAdapter?.setItems(products)
        if (products.isEmpty()) {
            requireView().findViewById<TextView>(R.id.emptyTipTV).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.emptyTipTV).visibility = View.GONE
        }
    }

    /**
     * A null tagItem or screenList leaves that list untouched. The window is refreshed only if
     * something was replaced and only if it has been created.
     */
    override fun showFilter(data: FilterV2AEntity) {
        var updateTags = false
        var updateGroups = false
        data.tagItem?.let {
            filterTags.clear()
            filterTags.addAll(it)
            updateTags = true
        }
        data.screenList?.let {
            filterGroups.clear()
            filterGroups.addAll(it)
            updateGroups = true
        }
        if (updateTags || updateGroups) {
            filterWindow?.refreshViews()
        }
    }

    override fun showProductDetail(product: CommonProductDetailEntity?) {
        dismissLoading()
        // Login is checked before the null check, so a signed-out user sees the login prompt even
        // when the product is null.
        if (AppSession.instance.loginToken.isEmpty()) {
            DialogUtil.showLoginPromptForResult(requireActivity(), requestCode)
            return
        }
        if (product == null) {
            showTip("产品为空，无法打开购物车窗口")
            return
        }
        currentProduct = product
        val stores = arrayListOf<LSPriceEntity>()
        // When a store is set in areaId, lsPrice is narrowed in place to that store's entries.
        // Later price and store lookups only see those entries.
        if (AppSession.instance.areaId != "") {
            currentProduct.lsPrice?.forEach {
                if (it.storeID == AppSession.instance.areaId) {
                    stores.add(it)
                }
            }
            currentProduct.lsPrice = stores
        }
        // Cleared even when lsPrice is null, leaving no skus.
        skuList.clear()
        // One sku per remaining price entry, in order and without de-duplication. With entries for
        // stores A, B, A and areaId "A", two skus are added.
        currentProduct.lsPrice?.let { priceList ->
            val skus = priceList.map { it.sku }
            skuList.addAll(skus)
        }
        // Updates an open popup; if none is open, hideLoading creates one from currentProduct.
        cartPopup?.bindProduct(currentProduct)
        presenter.initSelection(currentProduct)
        // initSelection must come first so detailListener computes clickability and price from the
        // initial selection.
        detailListener.run()
    }

    /**
     * A new popup is built when none exists; otherwise the existing one gets the product's qty.
     * Dismissing sets cartPopup to null, so the next open builds a fresh one.
     */
    private fun showCartPopup() {
        if (cartPopup == null) {
            cartPopup = SkuSelectPopup(requireContext(), currentProduct, cartListener, detailListener)
        } else {
            cartPopup?.setQuantityText(currentProduct.qty)
        }
        cartPopup?.changePurchaseType(BuyType.TYPE_ADD_CART)
        requireView().findViewById<View>(R.id.fullShadowView).visibility = View.VISIBLE
        cartPopup?.showAtLocation(activity?.window?.decorView, Gravity.BOTTOM, 0, 0)
        cartPopup?.setOnDismissListener {
            requireView().findViewById<View>(R.id.fullShadowView).visibility = View.GONE
            cartPopup = null
        }
    }

    /**
     * Either clears attrs and prices (after a reset) or rebuilds them from the window. Example: a
     * selected group whose attribute "color" has values "red" and "blue" selected gives attrs
     * "color_red-color_blue".
     */
    private fun applyFilterSelection() {
        page = 1
        if (filterCleared) {
            attrs = ""
            priceMin = ""
            priceMax = ""
            requireView().findViewById<ImageView>(R.id.filterIcon).isSelected = false
            requireView().findViewById<TextView>(R.id.filterName).isSelected = false
            filterCleared = false
            loadProducts()
            return
        }
        val sb = StringBuilder()
        var hasFilter = false
        for (parent in filterGroups) {
            if (parent.selected) {
                hasFilter = true
                // Each selected group overwrites categoryCode with its groupyCode, so the last
                // selected group wins.
                categoryCode = parent.groupyCode
                parent.data?.forEach { attr ->
                    attr.data?.forEach { value ->
                        if (value.selected) {
                            if (sb.isNotEmpty()) sb.append("-")
                            sb.append(attr.code).append("_").append(value.code)
                        }
                    }
                }
            }
        }
        attrs = sb.toString()
        priceMax = filterWindow?.maxPrice ?: ""
        priceMin = filterWindow?.minPrice ?: ""
        // Only the first selected tag is used; with none, tagId is "".
        tagId = filterTags.firstOrNull { it.selected }?.tagID ?: ""
        if (tagId.isNotEmpty() || priceMin.isNotEmpty() || priceMax.isNotEmpty()) {
            hasFilter = true
        }
        // The filter icon and label show as selected when any group, tag or price bound is set.
        requireView().findViewById<ImageView>(R.id.filterIcon).isSelected = hasFilter
        requireView().findViewById<TextView>(R.id.filterName).isSelected = hasFilter
        loadProducts()
    }

    /**
     * Shown after a successful add to cart: tips the user, drops the popup reference and notifies
     * HomeActivity, so the host must be a HomeActivity.
     */
    override fun showLoading() {
        dismissLoading()
        showTip("商品已成功添加入购物车")
        cartPopup = null
        cartPopup?.dismiss()
        (activity as HomeActivity).onAction()
    }

    /**
     * Sets page to 1 and clears type, brand, attrs and tag with their labels; it runs no search
     * itself.
     */
    private fun resetFilterLabels() {
        page = 1
        typeValue = ""
        brandValue = ""
        attrs = ""
        tagId = ""
        requireView().findViewById<TextView>(R.id.typeName).apply {
            text = "类别"
            setTextColor(Color.BLACK)
        }
        GlideUtil.loadResource(requireContext(), R.drawable.icon_arrow_down_black,
            requireView().findViewById<ImageView>(R.id.typeIcon))
        requireView().findViewById<TextView>(R.id.brandName).apply {
            text = "品牌"
            setTextColor(Color.BLACK)
        }
        GlideUtil.loadResource(requireContext(), R.drawable.icon_arrow_down_black,
            requireView().findViewById<ImageView>(R.id.brandIcon))
        requireView().findViewById<TextView>(R.id.filterName).isSelected = false
        requireView().findViewById<ImageView>(R.id.filterIcon).isSelected = false
        filterCleared = false
    }

    /**
     * Shows a presenter error. hasMore stays as loadProducts left it, so scroll paging stays off
     * until the next load.
     */
    override fun showToast(errorMsg: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        dismissLoading()
        showTip(errorMsg)
    }

    /**
     * Ends the spinner and opens the sku popup for currentProduct.
     */
    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        showCartPopup()
    }

    override fun createPresenter() = ProductPresenter(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Reloads page 1 after a pause when loginToken or areaId differs from the values recorded at
     * the last load, e.g. after signing in elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (AppSession.instance.loginToken != lastAreaId || AppSession.instance.areaId != lastStoreId) {
            if (paused) {
                page = 1
                loadProducts()
            }
        }
    }
}
