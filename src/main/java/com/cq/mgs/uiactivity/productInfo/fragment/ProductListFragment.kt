/*
 * Shows a paged list of activity products for the flow id and status passed as arguments, with
 * pull-to-refresh at the top and loading of the next page when scrolling stops at the end. Tapping
 * a product requests its detail; the reply filters prices by area, builds the SKU list and
 * prepares selection state for a SkuSelectPopup, through which the product is added to the cart.
 * The presenter answers through showProducts, showError, showProductDetail, onSelectionChanged and
 * onAddToCartSuccess. pageNo, hasMore and the enabled flag of the refresh layout together track
 * the list request in flight, and productDetail holds the product that the popup and the selection
 * callbacks work on.
 */
package com.cq.mgs.uiactivity.productInfo.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.account.AppSession
import com.cq.mgs.account.BuyType
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.choose.ActionCallback
import com.cq.mgs.choose.AmountChangeListener
import com.cq.mgs.choose.SkuSelectPopup
import com.cq.mgs.customview.PullRefreshFooter
import com.cq.mgs.databinding.FragmentBuyMainGiveGiftsBinding
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.entity.productdetail.LSPriceEntity
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity
import com.cq.mgs.h.order3.ProductDetailPresenter2
import com.cq.mgs.h.order3.ProductDetailView2
import com.cq.mgs.uiactivity.productInfo.BuyMainGiveGiftsActivity
import com.cq.mgs.uiactivity.productInfo.adapter.GiftListAdapter
import com.cq.mgs.util.DialogUtil
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

class ProductListFragment : BaseMvpFragment<ProductDetailPresenter2>(),ProductDetailView2 {

    /**
     * The arguments are stored under "Status" and "flow_id" and read back in onViewCreated.
     */
    companion object Factory {
        fun newInstance(status: Int,flowId:String): ProductListFragment {
            val b = Bundle()
            b.putInt("Status", status)
            b.putString("flow_id", flowId)
            val frag = ProductListFragment()
            frag.arguments = b
            return frag
        }
    }
    /**
     * Set from outside through setLoadState; pull-to-refresh is allowed only while it is 0.
     */
    private var loadState = 0
    private lateinit var binding: FragmentBuyMainGiveGiftsBinding
    private var status = 0
      private lateinit var productAdapter: GiftListAdapter

    private var popupWindow: SkuSelectPopup? = null
    /**
     * One-based page index; it goes up before a load-more request and back down when that page
     * fails or comes back empty.
     */
    private var pageNo = 1
    private var productList = ArrayList<ProductInfoEntity>()
    /**
     * False while a list request is in flight or after an empty page, which stops the scroll
     * listener from requesting another page.
     */
    private var hasMore = true

    private var flowId:String=""
    private val requestCode = 11
    /**
     * Replaced by each showProductDetail; the popup, the presenter's selection calls and the cart
     * checks all read it.
     */
    private var productDetail = CommonProductDetailEntity()
    /**
     * Holds one sku per price of the current product after area filtering; the presenter uses it
     * to decide which stores and specs can be clicked.
     */
    private var skuList: ArrayList<String> = ArrayList()

    /**
     * Runs when the popup reports a quantity. It closes the popup, asks for a login if no token is
     * held, then checks the product id, the selected sku and the checked store in that order. Only
     * when all three are non-empty is addToCart sent with the amount; otherwise a tip names the
     * first one missing.
     */
    private val cartCallback = object : AmountChangeListener() {
        override fun onTotalChanged(amount: Double) {
            super.onTotalChanged(amount)
            popupWindow?.dismiss()
            if (AppSession.getInstance().getLoginToken().length == 0) {
                DialogUtil.showLoginPromptForResult(activity, requestCode)
                return
            }
            val productId = productDetail.productID
            val skuId = presenter.getSelectedSku(productDetail, false)
            val storeId =  presenter.getCheckedStoreId(productDetail)
            if (productId.isEmpty()) {
                showTip("产品id为空")
            } else if (skuId.isEmpty()) {
                showTip("请选择规格")
            } else if (storeId.isNotEmpty()) {
                showLoading3()
                presenter.addToCart(productId, skuId, storeId, amount)
            } else {
                showTip("请选择区域")
            }
        }

        // Asks the presenter for the price that matches the current selection and shows it in the
        // popup, if one is open.
        fun refreshPrice() {
            val price = presenter.selectMatchingPrice(productDetail)

            popupWindow?.bindPriceEntity(price)
        }
    }

    /**
     * Runs after each selection change in the popup and after a detail loads. It recomputes the
     * clickable stores, then the clickable specs, then the price, and only then redraws the
     * popup's adapters so they show the new state.
     */
    private val cartListener = object : ActionCallback {
        override fun run() {
            presenter.updateClickableStores(skuList, productDetail)
            presenter.updateClickableSpecs(skuList, productDetail)
             cartCallback.refreshPrice()
            popupWindow?.notifyAdapters()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentBuyMainGiveGiftsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the status is 0 and the flow id is empty.
        status= arguments?.getInt("Status") ?: 0
        flowId= arguments?.getString("flow_id")?:""
        setupViews()

    }

    private fun setupViews() {
        val binding=this.binding

        val header = PullRefreshFooter(requireContext())
        binding.refreshLayout.addPtrUIHandler(header)

        ////下拉刷新监听
        binding.refreshLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Going back to page 1 makes showProducts replace the whole list instead of
                // appending to it.
                pageNo=1
                    loadProducts()

            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?): Boolean {
                // Refresh starts only when loadState is 0 and the default check of the
                // pull-to-refresh library passes.
                return if (loadState == 0 && super.checkCanDoRefresh(frame, content, header)) true else false
            }
        })


        // A tap shows a loading state and requests the product detail; the reply arrives in
        // showProductDetail.
        productAdapter = GiftListAdapter {
            showLoading3()
            presenter.loadProductDetail(it.productID)
        }
        productAdapter.context=requireContext()
        binding.rvProducts.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvProducts.adapter =productAdapter
        ////底部加载监听
        binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The end of the list is checked only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager
                    // Managers other than grid or linear layouts give 0, so with them a load-more
                    // fires only when the list holds at most one item.
                    val lastVisibleItem = when (manager) {
                        is androidx.recyclerview.widget.GridLayoutManager -> {
                            val lastVisibleItem = manager.findLastVisibleItemPosition()
                            val firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition()
                            lastVisibleItem
                        }
                        is androidx.recyclerview.widget.LinearLayoutManager -> {
                            val lastVisibleItem = manager.findLastVisibleItemPosition()
                            val firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition()
                            lastVisibleItem
                        }
                        is androidx.recyclerview.widget.StaggeredGridLayoutManager -> 0
                        else -> 0
                    }

                    // With 20 items and position 19 last visible, 19+1 >= 20 asks for the next
                    // page, but only if hasMore is true; loadProducts sets it to false, so a
                    // second idle scroll cannot send the same request twice.
                    if (lastVisibleItem+1 >= productList.size && hasMore) {
                        pageNo++
                        loadProducts()

                    }
                }
            }
        })
        // The first page is requested directly instead of through loadProducts, so refresh stays
        // enabled and hasMore stays true while it loads.
        presenter.loadActivityProducts(flowId,status.toString(),pageNo)


    }

    private fun showCartPopup() {
        // The popup is built once with the current productDetail and both callbacks; later
        // openings only reset its quantity text from productDetail.qty.
        if (popupWindow == null) {
            popupWindow = SkuSelectPopup(
                requireContext(), productDetail, cartCallback, cartListener
            )
        } else {
            popupWindow?.setQuantityText(productDetail.qty)
        }

        popupWindow?.changePurchaseType(BuyType.TYPE_ADD_CART)
        // The host must be BuyMainGiveGiftsActivity, whose shadow is shown while the popup is open
        // and hidden again in the dismiss listener.
        val buyMainGiveGiftsActivity = activity as BuyMainGiveGiftsActivity
        buyMainGiveGiftsActivity.setShadowVisible(true)
        popupWindow?.showAtLocation(activity?.window?.decorView, Gravity.BOTTOM, 0, 0)
        popupWindow?.setOnDismissListener {
            val buyMainGiveGiftsActivity1 = activity as BuyMainGiveGiftsActivity
            buyMainGiveGiftsActivity1.setShadowVisible(false)
        }

    }


    fun setLoadState(state: Int) {
        loadState = state
    }

//加载产品列表
     fun loadProducts() {
         showLoading3()
         // A disabled refresh layout marks a list request as in flight; showProducts and showError
         // enable it again.
         binding.refreshLayout.setEnabled(false)
         hasMore=false
         presenter.loadActivityProducts(flowId,status.toString(),pageNo)
     }

    ///显示产品列表
    override fun showProducts(productInfoList: ArrayList<ProductInfoEntity>?) {
        // Ends a pull-to-refresh animation if this reply answers one.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.refreshComplete()
        }
        binding.refreshLayout.setEnabled(true)
        dismissLoading()
        // A null list only clears the loading state and leaves the list, pageNo and hasMore
        // unchanged.
        if (productInfoList!=null) {
            if (pageNo == 1) {
                productList.clear()
            }
            // An empty page after page 1 undoes the page increment, shows the end-of-list tip and
            // returns without touching the adapter. For example, an empty page 3 puts pageNo back
            // to 2, and scrolling stops loading until a refresh brings back a non-empty page. An
            // empty page 1 goes on so that the cleared list reaches the adapter.
            if (productInfoList.isEmpty()) {
                hasMore = false
                if (pageNo != 1) {
                    pageNo--
                    showTip("已经全部加载完毕")
                    return
                }

            } else {
                hasMore = true
            }
            productList.addAll(productInfoList)

            // The adapter is given the same productList object each time.
            productAdapter.setItems(productList)
        }
    }

    override fun showError(msg: String?) {
        // Refresh is disabled only while a list request from loadProducts is waiting for its reply.
        if (!binding.refreshLayout.isEnabled()) {
            if (binding.refreshLayout.isRefreshing())
                binding.refreshLayout.refreshComplete()
            binding.refreshLayout.setEnabled(true)
            // After a failed list request, hasMore is restored and the page increment is undone,
            // so the next idle scroll asks for the same page again; pageNo never drops below 1.
            hasMore = true
            if (pageNo > 1) {
                pageNo--
            }
        }
        dismissLoading()
        if (msg != null) {
            showTip(msg)
        }
    }


    override fun showProductDetail(commonProductDetail: CommonProductDetailEntity?) {
        dismissLoading()
        // Without a login token only the login prompt is shown and the detail is not used.
        if (AppSession.getInstance().getLoginToken().length == 0) {
            DialogUtil.showLoginPromptForResult(requireActivity(), requestCode)
        } else {
            if(commonProductDetail==null){
                showTip("产品为空，无法打开购物车窗口")
                return
            }else{
                productDetail=commonProductDetail
            }
            var tempPrice= ArrayList<LSPriceEntity>()
            // With a non-empty areaId only prices whose storeID equals it are kept; if there
            // were no prices the list becomes empty.
            if (AppSession.getInstance().areaId != "") {
                productDetail.lsPrice?.let {
                    for(item in productDetail.lsPrice){
                        if(item.storeID==AppSession.getInstance().areaId){
                            tempPrice.add(item)
                        }
                    }
                }
                // The filtered list replaces lsPrice on productDetail itself, so the presenter's
                // later selection and price lookups see only the prices for that area.
                productDetail.lsPrice=tempPrice
            }
            // skuList is rebuilt for each detail, with one entry per price, so repeated skus are
            // kept as they are.
            skuList.clear()
            productDetail.lsPrice?.let { prices ->
                val skus = prices.map { price ->
                    price.sku
                }
                skuList.addAll(skus)
            }
            // An open popup gets the new product here; if there is none yet, showCartPopup builds
            // one from productDetail.
            popupWindow?.bindProduct(productDetail)

            // Selection state has to be set up for the new product before cartListener computes
            // the clickable options and the price.
            presenter.initSelectionState(productDetail)
            cartListener.run()
        }
    }

    //加入购物车成功
    override fun onAddToCartSuccess() {
        dismissLoading()
        showTip("商品已成功添加入购物车")
        // The popup was already closed in onTotalChanged; clearing the reference makes the next
        // showCartPopup build a new popup.
        popupWindow = null
        (activity as BuyMainGiveGiftsActivity?)!!.reload()
        popupWindow?.dismiss()

    }

    override fun onSelectionChanged() {
         // The presenter's selection-changed callback is what opens the SKU popup.
         showCartPopup()
    }

    override fun createPresenter(): ProductDetailPresenter2 {
        return ProductDetailPresenter2(this)
    }


}
