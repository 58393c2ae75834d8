/*
 * Shows the signed-in user's shopping cart as stores that hold products, lets the user select,
 * edit, delete, move and check out products, and lists suggested products below. Taps on the
 * adapters and buttons change selection flags held directly on the entities in cartList, then
 * refreshTotal recomputes the selection and either asks the presenter for a total or shows zero.
 * The presenter reports back through the CartView callbacks in this class, and each of them
 * dismisses the loading indicator before it updates views. A cart reload runs from onResume,
 * pull-to-refresh and onCartChanged, and it reaches the presenter only when a login token is
 * present. Edit mode decides whether tapping a product toggles its selection or opens its detail
 * screen.
 */
package com.cq.mgs.uiactivity.homepage.cart

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.customview.PtrClassicRefreshLayout
import com.cq.mgs.customview.PullRefreshFooter
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.entity.DataEntity
import com.cq.mgs.entity.homepage.CartProductItemEntity
import com.cq.mgs.entity.homepage.StoreProductItemEntity
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.entity.order.PlaceOrderEntity
import com.cq.mgs.entity.upload.IDSkuStoreBean
import com.cq.mgs.entity.upload.SkuStoresBean
import com.cq.mgs.h.homepage.CartListPresenter
import com.cq.mgs.h.homepage.CartView
import com.cq.mgs.listener.ActionListener
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity
import com.cq.mgs.uiactivity.createorder.ConfirmOrderOilActivity
import com.cq.mgs.uiactivity.homepage.HomeActivity
import com.cq.mgs.uiactivity.homepage.adapter.CartProductParentAdapter
import com.cq.mgs.uiactivity.homepage.adapter.ProductCartChildAdapter
import com.cq.mgs.uiactivity.homepage.adapter.ProductListAdapter
import com.cq.mgs.uiactivity.productInfo.OilProductDetailActivity
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity
import com.cq.mgs.uiactivity.reglogin.LoginActivity
import com.cq.mgs.util.ClickThrottle
import com.cq.mgs.util.DoubleUtil
import com.cq.mgs.util.LogUtil
import com.cq.mgs.util.ScreenUtils
import com.cq.mgs.util.widget.MenuItemClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import kotlin.math.roundToInt

class ShoppingCartFragment : BaseMvpFragment<CartListPresenter>(), CartView {

    /**
     * Read from the "showBackView" argument in onViewCreated; setupTitleBar uses it to show or
     * hide the back button.
     */
    private var showBackView: Boolean = false
    /**
     * The one list the cart adapter is built with; it is only cleared and refilled in place, never
     * replaced, and every selection flag read at checkout lives on its entries.
     */
    private val cartList = ArrayList<CartProductItemEntity>()
    private var cartAdapter: com.cq.mgs.uiactivity.homepage.adapter.CartProductParentAdapter? = null
    private var guessAdapter: ProductListAdapter? = null
    /**
     * Toggled by the title bar's right button; while true, a tap on a product changes its
     * selection instead of opening its detail.
     */
    private var editMode = false
    /**
     * Mirrors both select-all check boxes; the select-all click flips it, and updateSelectAllState
     * recomputes it from the stores.
     */
    private var selectAll = false
    /**
     * Set through setListener and told by onCartChanged whenever the cart has changed.
     */
    private var listener: ActionListener? = null

    /**
     * Counts selected products, and a sand product counts as 1 whatever its Qty; for example, a
     * selected normal product with Qty 3.0 and a selected sand product give totalQty 4.0. If any
     * selected product is invalid, the no-stock dialog is shown and no total is requested;
     * otherwise a non-empty selection goes to computeTotal and an empty one shows a zero total
     * directly.
     */
    private fun refreshTotal(list: java.util.ArrayList<CartProductItemEntity>) {

        var totalQty = 0.0
        // 构建请求参数
        val storeSkuIds = ArrayList<SkuStoresBean>()
        val invalidProducts = ArrayList<StoreProductItemEntity>()

        for (store in list) {
            for (product in store.storePrdList) {
                if (product.selected) {
                    totalQty += if (!product.isSandProduct()) product.Qty else 1.0
                    storeSkuIds.add(
                        SkuStoresBean(
                            product.SkuID,
                            product.StoreID.toString()
                        )
                    )
                    if (product.IsInvalid) {
                        invalidProducts.add(product)
                    }
                }
            }
        }
        // 校验库存
        if (storeSkuIds.isNotEmpty()) {
            // Loading starts for any non-empty selection; the invalid branch below dismisses it
            // itself, while the computeTotal branch leaves it running during the presenter's
            // request.
            showLoading3()
        }

        // Every invalid product was also selected, so this branch runs only after loading was
        // started above, and the dismiss here pairs with it.
        if (invalidProducts.isNotEmpty()) {
            presenter.showNoStockDialog(requireContext(), invalidProducts)
            dismissLoading()
        } else if (storeSkuIds.isNotEmpty()) {
            presenter.computeTotal(storeSkuIds, totalQty)
            return
        } else {
            // Nothing is selected, so both fields get zero without a presenter call, as after
            // logging out or deselecting everything.
            showTotal("0.0", 0.0)
        }

    }

    /**
     * Select-all counts as checked only when every store entry is selected; it reads
     * store.selected, not the products, and an empty cart counts as all checked. Both check boxes
     * are set so the edit bar and the checkout bar agree.
     */
    private fun updateSelectAllState() {
        var allChecked = true
        for (item in cartList) {
            if (item.selected) continue

            allChecked = false
            break
        }
        selectAll = allChecked
        requireView().findViewById<CheckBox>(R.id.selectAllCheckOutCB).isChecked = selectAll
        requireView().findViewById<CheckBox>(R.id.selectAllEditCB).isChecked = selectAll
    }

    /**
     * Callbacks from the cart adapter; each one ends by recomputing the select-all state and the
     * total, so the bottom bar follows every selection change.
     */
    private val cartItemListener: CartProductParentAdapter.CartParentListener = object : CartProductParentAdapter.CartParentListener {
        override fun onStoreSelectionChanged(
            parentPosition: Int,
            storeID: String?,
            value: Boolean
        ) {
            // The store's new flag is not applied here; only the derived select-all state and the
            // total are refreshed.
            updateSelectAllState()
            refreshTotal(cartList)
        }

        // 切换子项选中状态并同步店铺选中状态
        override fun onChildItemUpdated(
            parentPosition: Int,
            childPosition: Int,
            product: StoreProductItemEntity
        ) {
            // Negative or out-of-range positions are ignored; the indices are only checked, and
            // the product passed in is the one that gets toggled.
            if (childPosition < 0 || parentPosition < 0) {
                return
            }
            if (
                parentPosition >= cartList.size ||
                childPosition >= cartList[parentPosition].storePrdList.size
            ) {
                return
            }
            if (product.selected) {
                product.selected = false
            } else {
                product.selected = true
            }
            // A store counts as selected only if all its products are; with product A selected and
            // B not, selecting B marks the store selected, and unselecting either one clears it.
            val store = cartList[parentPosition]
            store.selected = store.storePrdList.all { it.selected == true }
            // The whole list is redrawn because the store row's check state may change along with
            // the child.
            cartAdapter?.notifyDataSetChanged()
            updateSelectAllState()
            refreshTotal(cartList)
        }

        override fun onChildItemChanged(
            parentPosition: Int,
            childPosition: Int,
            product: StoreProductItemEntity
        ) {
            // In edit mode a tap toggles selection; otherwise it opens the detail screen that
            // matches the product type.
            if (editMode) {
                onChildItemUpdated(parentPosition, childPosition, product)
            } else {
                startProductDetail(product)
            }
        }
    }
    private val productItemListener: ProductCartChildAdapter.OnQuantityChangeListener = object :
        ProductCartChildAdapter.OnQuantityChangeListener {
        // Loading is shown before the request. Type 1 products go through changeQuantity and types
        // 0 and 2 through updateSkuQuantity; any other type value sends no request.
        override fun onQuantityChanged(quantity: Double, item: StoreProductItemEntity) {
            showLoading3()
            when (item.ProductDetailType) {
                1 -> presenter.changeQuantity(
                    item.SkuID,
                    item.StoreID,
                    item.ProductID,
                    quantity
                )
                2, 0 -> presenter.updateSkuQuantity(
                    item.SkuID,
                    item.StoreID,
                    item.ProductID,
                    quantity
                )
            }
        }
    }

    /**
     * One listener serves every clickable view wired in initViews and dispatches by view id.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.backToTopBtn -> {
                requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, 0)
            }

            R.id.needLoginTV -> {
                val intent = Intent(
                    context,
                    LoginActivity::class.java
                )
                startActivity(intent)
            }

            R.id.checkOutBtn -> {
                // Quick repeated taps are dropped, so one checkout cannot start several orders.
                if (ClickThrottle.INSTANCE.isFastClick()) return@OnClickListener
                val storeSkuIds = ArrayList<SkuStoresBean>()
                val selectedProducts = ArrayList<StoreProductItemEntity>()
                // This ends up holding the storeName of the last store entry that is selected or
                // has a selected product. The oil confirm screen receives it as
                // store_name_with_express.
                var selectedStoreId = ""
                val storeIds = HashSet<Int>()

                for (storeEntity in cartList) {
                    if (storeEntity.selected || storeEntity.storePrdList.any { it.selected }) {
                        selectedStoreId = storeEntity.storeName
                    }
                    for (product in storeEntity.storePrdList) {
                        if (product.selected) {
                            // A selected product with a quantity below 0.01 stops the whole
                            // checkout before any request, even when the other selections are
                            // valid.
                            if (product.Qty < 0.01) {
                                showToast2("选中商品的数量太少了，请检查!")
                                return@OnClickListener
                            }
                            storeSkuIds.add(
                                SkuStoresBean(
                                    product.SkuID,
                                    product.StoreID.toString()
                                )
                            )
                            selectedProducts.add(product)
                            // Store ids are collected in a set, so duplicates collapse; two
                            // products from store 3 give size 1, while products from stores 3 and
                            // 5 give size 2 and are refused below.
                            storeIds.add(product.StoreID)
                        }
                    }
                }

                val invalidProducts = selectedProducts.filter { it.IsInvalid }.let {
                    ArrayList(it)
                }

                // Invalid products are checked before the store count, so the no-stock dialog wins
                // even when the selection spans several stores.
                if (invalidProducts.isNotEmpty()) {
                    presenter.showNoStockDialog(requireContext(), invalidProducts)
                } else {
                    when (storeIds.size) {
                        0 -> {
                            showTip("请选择商品")
                        }

                        // With exactly one store, loading is shown and the presenter places the
                        // order with the selected pairs, the selected products and the collected
                        // store name.
                        1 -> {
                            showLoading3()
                            presenter.placeOrder(
                                storeSkuIds,
                                selectedProducts,
                                selectedStoreId
                            )
                        }

                        else -> {
                            showToast2("购买商品时一次性只能选择一个区域的商品")
                        }
                    }
                }
            }

            // Builds product, store and SKU triples for every selected product across all stores
            // and hands them to saveProductSkuStores; with nothing selected, no request is made.
            R.id.payAttentionBtn -> {
                val keepList = ArrayList<IDSkuStoreBean>()
                for (store in cartList) {
                    for (product in store.storePrdList) {
                        if (product.selected) {
                            keepList.add(
                                IDSkuStoreBean(
                                    product.ProductID.toString(),
                                    product.StoreID.toString(),
                                    product.SkuID
                                )
                            )
                        }
                    }
                }
                if (keepList.isEmpty()) return@OnClickListener
                presenter.saveProductSkuStores(keepList)
            }

            // Collects the SKU and store pair of every selected product; a non-empty list shows
            // loading and goes to presenter.validateStock.
            R.id.delCartBtn -> {
                val deleteList = ArrayList<SkuStoresBean>()
                for (store in cartList) {
                    for (product in store.storePrdList) {
                        if (product.selected) {
                            deleteList.add(
                                SkuStoresBean(
                                    product.SkuID,
                                    product.StoreID.toString()
                                )
                            )
                        }
                    }
                }
                if (deleteList.isNotEmpty()) {
                    showLoading3()
                    presenter.validateStock(deleteList)
                }
            }

            // Switches between the edit bar and the checkout bar; the suggested-products section
            // is hidden while editing, and the right button's text follows the mode.
            R.id.commonRightTV -> {
                editMode = !editMode
                if (editMode) {
                    requireView().findViewById<ConstraintLayout>(R.id.editCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.checkOutCL).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.guessULikeLL).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.commonRightTV).text = "完成"
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.editCL).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.checkOutCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.guessULikeLL).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.commonRightTV).text = "编辑"
                }
            }

            R.id.commonBackLL -> activity?.finish()

            // Both check boxes share this branch. The flag is flipped rather than read from the
            // clicked box, then every store and product gets the same value, so later totals and
            // checkout see the whole cart selected or cleared.
            R.id.selectAllEditCB, R.id.selectAllCheckOutCB -> {
                selectAll = !selectAll
                requireView().findViewById<CheckBox>(R.id.selectAllEditCB).isChecked = selectAll
                requireView().findViewById<CheckBox>(R.id.selectAllCheckOutCB).isChecked = selectAll
                for (store in cartList) {
                    store.selected = selectAll
                    for (product in store.storePrdList) {
                        product.selected = selectAll
                    }
                }
                cartAdapter?.notifyDataSetChanged()
                refreshTotal(cartList)
            }

            // Acts only when the host is HomeActivity, and switches it to page 0.
            R.id.tryExploreTV -> if (activity is HomeActivity) {
                (activity as HomeActivity).setCurrentPage(0)
            }
        }
    }
    /**
     * Sets up the suggested-products grid in two columns, plus the back-to-top button. The button
     * appears once the scroll view's vertical offset passes 500 pixels and hides again below that.
     */
    private fun initGuessList() {

        guessAdapter = ProductListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.guessProductsRV).layoutManager =
            GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.guessProductsRV).adapter =
            guessAdapter
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    if (scrollY > 500) {
                        requireView().findViewById<FloatingActionButton>(R.id.backToTopBtn)
                            .show()
                    } else {
                        requireView().findViewById<FloatingActionButton>(R.id.backToTopBtn)
                            .hide()
                    }
                }
            })

        // A null item is ignored. Here productDetailType is a Boolean: true opens the sand detail
        // with product, SKU and store ids, and false opens the plain detail with the product id
        // alone.
        guessAdapter!!.setListener { item: ProductInfoEntity? ->
            item ?: return@setListener

            val intent = when (item.productDetailType) {
                true ->
                    Intent(context, SandProductDetailActivity::class.java).apply {
                        putExtra("ID", item.productID)
                        putExtra("SKU", item.skuID)
                        putExtra("StoreID", item.storeID)
                        putExtra("product_detail_type", true)
                    }

                false ->
                    Intent(context, ProductDetailActivity::class.java).apply {
                        putExtra("ID", item.productID)
                    }
            }

            startActivity(intent)
        }
    }
    /**
     * Picks the detail screen from ProductDetailType: 1 is sand, 2 is oil and 0 is ordinary, and
     * any other value opens nothing. A fragment with no context returns at once.
     */
    private fun startProductDetail(item: StoreProductItemEntity) {
        val context = context ?: return

        when (item.ProductDetailType) {
            1 -> {
                // The sand screen gets every id as a string in a Bundle, plus the
                // product_detail_type flag set to true.
                Intent(context, SandProductDetailActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("ID", item.ProductID.toString())
                        putString("SKU", item.SkuID)
                        putString("StoreID", item.StoreID.toString())
                        putBoolean("product_detail_type", true)
                    })
                }.also { intent ->
                    context.startActivity(intent)
                }
            }
            2 -> { // 油品详情
                Intent(context, OilProductDetailActivity::class.java).apply {
                    putExtra("ID", item.ProductID.toString())
                }.also { intent ->
                    context.startActivity(intent)
                }
            }
            0 -> { // 普通商品详情
                Intent(context, ProductDetailActivity::class.java).apply {
                    putExtra("ID", item.ProductID.toString())
                }.also { intent ->
                    context.startActivity(intent)

                }
            }
        }
    }

    /**
     * Wires clicks, pull-to-refresh and both lists. It must run before any presenter callback
     * touches cartAdapter or guessAdapter, which onViewCreated ensures by calling loadCart after
     * it.
     */
    private fun initViews() {
        requireView().findViewById<LinearLayout>(R.id.commonBackLL).setOnClickListener(onClickListener)
        requireView().findViewById<TextView>(R.id.commonRightTV).setOnClickListener(onClickListener)
        requireView().findViewById<TextView>(R.id.payAttentionBtn).setOnClickListener(onClickListener)
        requireView().findViewById<TextView>(R.id.delCartBtn).setOnClickListener(onClickListener)
        requireView().findViewById<Button>(R.id.checkOutBtn).setOnClickListener(onClickListener)
        requireView().findViewById<CheckBox>(R.id.selectAllEditCB).setOnClickListener(onClickListener)
        requireView().findViewById<TextView>(R.id.tryExploreTV).setOnClickListener(onClickListener)
        requireView().findViewById<TextView>(R.id.needLoginTV).setOnClickListener(onClickListener)
        requireView().findViewById<CheckBox>(R.id.selectAllCheckOutCB).setOnClickListener(onClickListener)
        requireView().findViewById<FloatingActionButton>(R.id.backToTopBtn).setOnClickListener(onClickListener)

        // The same PullRefreshFooter instance serves as the header and as the UI handler, so it
        // follows the pull. Starting a refresh runs onLoadData, and refreshComplete is called from
        // onLoadData's logged-out path, from showMessage and from showCartItems.
        val headerView = PullRefreshFooter(requireActivity())
        requireView().findViewById<PtrClassicRefreshLayout>(R.id.refreshLayout).apply {
            this.setHeaderView(headerView)
            this.addPtrUIHandler(headerView)
            setPtrHandler(object : PtrDefaultHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    onLoadData()
                }
            })
        }
        initGuessList()
        // The adapter gets cartList itself, together with the listeners and swipe menu objects.
        // Those are property initializers, so they are already set when this runs, even though
        // they are declared further down.
        cartAdapter = com.cq.mgs.uiactivity.homepage.adapter.CartProductParentAdapter(
            requireContext(),
            cartList,
            cartItemListener,
            swipeMenuCreator,
            swipeMenuItemClickListener,
            productItemListener
        )
        val recyclerView = requireView().findViewById<SwipeMenuRecyclerView>(R.id.shoppingCartRV)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, 0))
        recyclerView.adapter = cartAdapter
    }

    /**
     * Fills the shared title bar and shows the back button only when the showBackView argument was
     * true. It then pads the container by the status bar height so the content sits below the
     * status bar.
     */
    private fun setupTitleBar() {
        requireView().findViewById<TextView>(R.id.commonTitleTV).text = "购物车"
        requireView().findViewById<TextView>(R.id.commonRightTV).text = "编辑"
        requireView().findViewById<TextView>(R.id.commonRightTV).setTextColor(Color.BLACK)
        requireView().findViewById<TextView>(R.id.commonRightTV).visibility = View.VISIBLE
        if (showBackView) {
            requireView().findViewById<LinearLayout>(R.id.commonBackLL).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.commonBackLL).visibility =
                View.GONE
        }
        activity?.let {
            val statusBarHeight = ScreenUtils.getStatusBarHeight(it)
            requireView().findViewById<ConstraintLayout>(R.id.layoutContainer).setPadding(0, statusBarHeight, 0, 0)
        }
    }

    private fun loadCart() {
        presenter.loadProductList()
    }

    /**
     * Builds two right-side swipe items in this order, each 80 dp wide and as tall as the row;
     * only the second one sets a white text color.
     */
    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            // 创建右侧菜单
            SwipeMenuItem(context).apply {
                setText("移入关注")
                setWidth(ScreenUtils.dpToPx(requireContext(), 80f))
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey1))
                rightMenu?.addMenuItem(this)
            }

            SwipeMenuItem(context).apply {
                setText("删除")
                setWidth(ScreenUtils.dpToPx(requireContext(), 80f))
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red_1))
                setTextColor(Color.WHITE)
                rightMenu?.addMenuItem(this)
            }
    }

    /**
     * onItemClick does nothing; taps on swipe menu items are handled in onMenuItemClick.
     */
    private val swipeMenuItemClickListener: MenuItemClickListener =
        object : MenuItemClickListener {
            override fun onItemClick(bridge: SwipeMenuBridge?) {
            }

            override fun onMenuItemClick(bridge: SwipeMenuBridge?, adapterPosition: Int) {
                // The menu closes before any check, so it closes even when the tap is then
                // ignored.
                bridge?.closeMenu()
                if (bridge == null || adapterPosition < 0) return
                // The adapterPosition parameter indexes the store in cartList, and
                // bridge.adapterPosition indexes the product inside that store. Both must be in
                // range of the current lists, since they index them directly.
                val direction: Int = bridge.position
                val position: Int = bridge.adapterPosition
                when (direction) {
                    // Case 1 shows loading and sends this one product's SKU and store pair to
                    // validateStock, the same call the delete button makes for a whole selection.
                    1 -> {
                        val skuID = cartList[adapterPosition].storePrdList[position].SkuID
                        val storeID = cartList[adapterPosition].storePrdList[position].StoreID
                        val skuStoreBeans = ArrayList<SkuStoresBean>()
                        skuStoreBeans.add(SkuStoresBean(skuID, storeID.toString()))
                        if (skuStoreBeans.isNotEmpty()) {
                            showLoading3()
                            presenter.validateStock(skuStoreBeans)
                        }
                    }
                    // Case 0 asks the presenter to delete this single product, passing the ids as
                    // strings; no loading is shown for it.
                    0 -> {
                        val productID = cartList[adapterPosition].storePrdList[position].ProductID
                        val storeID = cartList[adapterPosition].storePrdList[position].StoreID
                        val skuID = cartList[adapterPosition].storePrdList[position].SkuID
                        presenter.deleteProduct(productID.toString(), storeID.toString(), skuID)
                    }
                }
            }
        }

    /**
     * Fills the suggested grid and hides its title when the list is empty.
     */
    override fun showProductList(entity: DataEntity<List<ProductInfoEntity>>) {
        dismissLoading()
        guessAdapter!!.setData(entity.data)
        requireView().findViewById<TextView>(R.id.guessTitle).visibility =
            if (entity.data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Order matters here: the argument must be read before setupTitleBar uses it, and initViews
     * must create the adapters before loadCart can report results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBackView = arguments?.getBoolean("showBackView") ?: false
        setupTitleBar()
        initViews()
        loadCart()
    }

    /**
     * Each resume reloads the cart (only when logged in) and the suggested list, so changes made
     * on other screens show on return. On first display this repeats the loadCart already made in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        onLoadData()
        loadCart()
    }

      override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_home_shopping_cart,
            container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadData() {
        // An empty loginToken is treated as logged out. The cart is cleared, the total reset, the
        // login prompt shown, and any pull-to-refresh ended.
        if (AppSession.getInstance().loginToken.isEmpty()) {
            cartList.clear()
            cartAdapter?.notifyDataSetChanged()
            refreshTotal(cartList)
            requireView().findViewById<LinearLayout>(R.id.needLoginLL).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.emptyTipLL).visibility = View.GONE
            requireView().findViewById<com.cq.mgs.customview.PtrClassicRefreshLayout>(R.id.refreshLayout)
                .refreshComplete()
        } else {
            // With a token, the login prompt is hidden and the presenter is asked for the cart
            // list.
            requireView().findViewById<LinearLayout>(R.id.needLoginLL).visibility = View.GONE
            presenter.loadCartList()
        }
    }

    override fun createPresenter(): CartListPresenter = CartListPresenter(this)

    /**
     * Loading is dismissed, the outside listener is told, and the cart is reloaded so the list and
     * the total are rebuilt.
     */
    override fun onCartChanged() {
        dismissLoading()
        listener?.onAction()
        onLoadData()
    }

    /**
     * Sets qty on every product that matches all three ids, in any store entry. It then redraws
     * and recomputes the total, since a selected product's quantity may have changed.
     */
    override fun showSelectedSku(productID: Int, storeID: Int, skuID: String, qty: Double) {
        dismissLoading()

        cartList.forEach { storeItem ->
            storeItem.storePrdList
                .filter { product ->
                    product.ProductID == productID &&
                            product.SkuID == skuID &&
                            product.StoreID == storeID
                }
                .forEach { product ->
                    // 更新商品数量
                    product.Qty = qty
                }
        }
        // 通知适配器更新界面
        cartAdapter?.notifyDataSetChanged()

        refreshTotal(cartList)
    }

    /**
     * Returns this so the call can be chained onto the fragment's creation.
     */
    fun setListener(k: ActionListener): ShoppingCartFragment {
        this.listener = k
        return this
    }

    /**
     * The order goes to the oil confirm screen if any product has type 2, and only that screen
     * gets the store name; one oil product plus one ordinary product still choose the oil screen.
     * Both screens get the product list, the order entity and the SKU pairs.
     */
    override fun showPlaceOrderResult(
        entity: PlaceOrderEntity,
        storeSkuIds: ArrayList<SkuStoresBean>,
        products: ArrayList<StoreProductItemEntity>,
        storeName: String
    ) {
        dismissLoading()
        val isOil = products.any { it.ProductDetailType == 2 }

        val intent = (if (isOil) {
            Intent(context, ConfirmOrderOilActivity::class.java)
                .putExtra("product_list", products)
                .putExtra("PlaceOrderEntity", entity)
                .putExtra("store_name_with_express", storeName)
        } else {
            Intent(context, ConfirmOrderCartBuyActivity::class.java)
                .putExtra("product_list", products)
                .putExtra("PlaceOrderEntity", entity)
        }).putParcelableArrayListExtra("SKU", storeSkuIds)

        startActivity(intent)
    }

    /**
     * Stops loading and shows the message as a tip.
     */
    override fun showStoreStock(message: String?, skuID: Int, stock: Double) {
        dismissLoading()
        showTip(message)
    }

    /**
     * Every message stops loading and any pull-to-refresh; a null message does nothing more.
     */
    override fun showMessage(message: String?) {
        dismissLoading()
        requireView().findViewById<PtrClassicRefreshLayout>(R.id.refreshLayout).refreshComplete()
        message?.let {
            // A message containing this text clears loginToken, so the next onLoadData takes the
            // logged-out path. The badge count is reset.
            if (it.contains("您的登录已经失效")) {
                AppSession.getInstance().loginToken = ""
                // The cast is guarded because the host may not be HomeActivity, so a failure is
                // logged instead of thrown.
                try {
                    (activity as HomeActivity).showPoints(0)
                } catch (e: Exception) {
                    LogUtil.logDebug("HomeActivity,Shop Count", e.message ?: "")
                }
            } else {
                showTip(it)
            }
        }
    }

    /**
     * A null list keeps the current entries, but the total and the empty tip are still recomputed.
     */
    override fun showCartItems(list: List<CartProductItemEntity>?) {
        dismissLoading()
        requireView().findViewById<PtrClassicRefreshLayout>(R.id.refreshLayout).refreshComplete()
        list?.let {
            // syncSelection receives the old list before it is cleared, so it still sees the
            // previous entries and their flags; clearing first would leave it only the new list.
            presenter.syncSelection(cartList, it)
            cartList.clear()
            cartList.addAll(it)
            cartAdapter?.notifyDataSetChanged()
        }
        refreshTotal(cartList)
        // The select-all state is recomputed only for a non-empty cart, since updateSelectAllState
        // would treat an empty one as all selected.
        if (cartList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.emptyTipLL).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.emptyTipLL).visibility = View.GONE
            updateSelectAllState()
        }
    }

    /**
     * Stops loading and shows a success tip.
     */
    override fun showEmpty() {
        dismissLoading()
        showTip("添加收藏成功")
    }

    /**
     * totalMoney goes into the check-out button, and calculateMoney, already a string, goes into
     * the price label. A whole value is shown as an integer, so 4.0 shows as "4"; any other value
     * goes through DoubleUtil.formatTwoDecimals and back through Double, so a result of "2.50"
     * would appear as "2.5".
     */
    override fun showTotal(calculateMoney: String, totalMoney: Double) {
        dismissLoading()
        if (DoubleUtil.isWholeNumber(totalMoney)) {
            requireView().findViewById<Button>(R.id.checkOutBtn).text = String.format(
                requireContext().resources.getString(R.string.text_go_check_out_s_2), totalMoney.roundToInt().toString()
            )
        } else {
            requireView().findViewById<Button>(R.id.checkOutBtn).text = String.format(
                requireContext().resources.getString(R.string.text_go_check_out_s_2), DoubleUtil.formatTwoDecimals(totalMoney)?.toDouble().toString()
            )
        }
        requireView().findViewById<TextView>(R.id.totalPriceTV)
            .text = String.format(requireContext().resources.getString(R.string.text_price_with_symbol_s), calculateMoney)
    }

    /**
     * A null error shows an empty toast.
     */
    override fun showError(error: String?) {
        dismissLoading()
        showToast2(error ?: "")
    }
}
