/*
 * Shows a paged, searchable list of offers and lets the user act on each one through a presenter.
 * Every load goes through searchOffers, and its result comes back in showOffers or showError.
 * pageNo, nextPageLoading, hasMore and wasPaused decide whether a result is appended, replaces the
 * last page or is rolled back. Actions on a row come from the adapter's string-code callback: show
 * the offer's products in a popup, confirm the order, add its items to the cart, or export it as a
 * code shown in an image dialog. The presenter reports back through onConfirmSuccess, onAddSuccess
 * and showOrderInfo.
 */
package com.cq.mgs.uiactivity.my.couponlist

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cq.mgs.R
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.base.mvp2.OrderOfferPresenter
import com.cq.mgs.base.mvp2.OrderOfferView
import com.cq.mgs.account.AppSession.UserManager
import com.cq.mgs.databinding.FragmentPlaceOrderOfferBinding
import com.cq.mgs.entity.my.OrderOfferInfo
import com.cq.mgs.entity.order.BatchAddEntity
import com.cq.mgs.uiactivity.homepage.HomeActivity
import com.cq.mgs.uiactivity.my.PlaceOrderActivity
import com.cq.mgs.uiactivity.my.adapter.OfferAdapter
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.DialogUtil2
import com.cq.mgs.util.StatusBarUtil
import com.cq.mgs.choose.OrderAgentProductPopup

class OfferFragment : BaseMvpFragment<OrderOfferPresenter>(), OrderOfferView {

    private lateinit var binding: FragmentPlaceOrderOfferBinding

    private lateinit var adapter: OfferAdapter

    private lateinit var popWindow: OrderAgentProductPopup

    private var searchKeyword: String = ""

    /**
     * One-based page index. It is raised by scrolling to the end, lowered again on an error or an
     * empty page, and reset to 1 by a refresh.
     */
    private var pageNo = 1

    /**
     * True only while a scroll-triggered next-page request is pending, so that showError knows it
     * must undo the page increment.
     */
    private var nextPageLoading = false

    private val pageSize = 11

    /**
     * orderId and convertedCode cache the last exported order and its code, so exporting the same
     * order again skips the request.
     */
    private var orderId: String = ""

    private var convertedCode: String = ""

    /**
     * All rows loaded so far across pages; the adapter is always given this list.
     */
    private var offers: ArrayList<OrderOfferInfo> = ArrayList()


    override fun createPresenter(): OrderOfferPresenter {
        return OrderOfferPresenter(this)
    }

    /**
     * If loading a next page failed, pageNo steps back so the next scroll retries that page: page
     * 3 fails, pageNo returns to 2.
     */
    override fun showError(message: String?) {
        dismissLoading()
        if (nextPageLoading && pageNo > 1) {
            pageNo--
        }
        nextPageLoading = false
        binding.refreshLayout.isRefreshing = false
        message?.apply {
            showTip(this)
        }
    }

    private fun searchOffers() {
        showLoading3()
        // The keyword is read from the field on every call, so paging and reloads use whatever
        // text the field holds now.
        searchKeyword = binding.searchET.text.toString()
        presenter.loadOffers(pageNo, searchKeyword)
    }


    override fun onConfirmSuccess() {
        dismissLoading()
        (activity as PlaceOrderActivity).selectPage(2)
    }

    override fun onAddSuccess() {
        dismissLoading()
        showTip("已添加到购物车")
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("home_page_status", 2)
        startActivity(intent)
        activity?.finish()
    }

    override fun showOrderInfo(orderCode: String?) {
        dismissLoading()
        if (orderCode != null) {
            // Stored so a later export of the same orderId can show the dialog without asking the
            // presenter again.
            convertedCode = orderCode
            DialogUtil2.showImageDialog(requireContext(), convertedCode)
        }
        else {
            showTip("报价单转换失败，请联系客服获取")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlaceOrderOfferBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Set on pause. onResume then reloads the current pageNo, and showOffers uses the flag to
     * replace the last page instead of appending it again.
     */
    private var wasPaused = false
    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            searchOffers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1)
        binding.refreshLayout.setOnRefreshListener(RefreshListener(binding, this))
        popWindow = OrderAgentProductPopup(requireContext())
        adapter = OfferAdapter { info: OrderOfferInfo, stringCode: String ->
            if (UserManager.getInstance().loginToken.isNotEmpty()) {
                when(stringCode) {
                    "moreProduct"-> {
                        popWindow.fillProducts(info.items)
                        popWindow.showAtLocation(activity?.window?.decorView, Gravity.BOTTOM, 0, 0)
                        // The background is dimmed to 0.6 alpha while the popup is open, and the
                        // dismiss listener restores it to 1.
                        StatusBarUtil.setBackgroundAlpha(0.6f, activity)
                        popWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                            override fun onDismiss() {
                                StatusBarUtil.setBackgroundAlpha(1f, activity)
                            }
                        })
                    }
                    "takeOrder"-> {
                        showLoading3()
                        presenter.confirmOrder(info.orderID)
                    }
                    "changeOffer"-> {
                        showLoading3()
                        // One BatchAddEntity is built per offer item, with the store ID converted
                        // to a string.
                        var list = ArrayList<BatchAddEntity>()
                        for (item_ in info.items) {
                            var batch = BatchAddEntity()
                            batch.id = item_.productID
                            batch.sku = item_.sku
                            batch.store = item_.storeID.toString()
                            batch.qty = item_.qty
                            list.add(batch)
                        }
                        presenter.addBatchItems(info.orderID, list)
                    }
                    "exportOffer"-> {
                        // reuse the converted code when the same order was already exported
                        if (orderId != info.orderID || convertedCode.isEmpty()) {
                            orderId = info.orderID
                            // The code is cleared before the request, so if the response has no
                            // code the cache stays empty and the next tap asks again.
                            convertedCode = ""
                            showLoading3()
                            presenter.loadOrderDetail(info.orderID)
                        }
                        else {
                            DialogUtil2.showImageDialog(requireContext(), convertedCode)
                        }
                    }
                }
            } else {
                DialogUtil.showLoginPromptForResult(activity, pageSize)
            }
        }
        adapter.setContext(requireContext())
        binding.offerRV.adapter = adapter
        binding.offerRV.layoutManager = LinearLayoutManager(requireContext())

        binding.offerRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var lastPosition = 0
                    val layoutManager = recyclerView.layoutManager
                    // GridLayoutManager is a subclass of LinearLayoutManager, so grids are handled
                    // by this first branch. The completely-visible position is computed but never
                    // used.
                    if (layoutManager is GridLayoutManager) {
                        lastPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    } else if (layoutManager is LinearLayoutManager) {
                        lastPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    } else if (layoutManager is StaggeredGridLayoutManager) {
                        // lastPosition stays 0 for staggered layouts
                    }

                    // load the next page once the end of the list is reached
                    if (lastPosition + 1 >= offers.size && hasMore) {
                        // Example: 11 offers are loaded and the last visible index is 10; 10 + 1
                        // >= 11, so page 2 is requested.
                        pageNo += 1
                        nextPageLoading = true
                        searchOffers()
                    }
                }
            }
        })
        searchOffers()

    }


    /**
     * Set to false by an empty page and to true by a non-empty one; scrolling loads more only
     * while this is true.
     */
    private var hasMore = true
    override fun showOffers(list: ArrayList<OrderOfferInfo>?) {
        dismissLoading()
        binding.refreshLayout.isRefreshing = false
        nextPageLoading = false
        // A null list leaves offers unchanged; only the empty-state tip is updated below.
        list?.apply {
            if (this.isEmpty()) {
                hasMore = false
                // An empty page after page 1 undoes the increment, shows a tip and returns before
                // the adapter or the empty tip is touched. An empty page 1 clears offers instead.
                if (pageNo != 1) {
                    pageNo--
                    showTip("已经全部加载完毕！")
                    return
                }
            }
            else {
                hasMore = true
            }

            if (pageNo == 1) {
                offers.clear()
            }

            if (wasPaused) {
                // a reload after resuming replaces the last page instead of appending it again
                val tmp = offers.dropLast(list.size)
                offers.clear()
                offers.addAll(tmp)
                offers.addAll(list)
                wasPaused = false
            }
            else {
                offers.addAll(list)
            }

            adapter.setItems(offers)
        }
        if (offers.isEmpty()) {
            binding.emptyTipTV.visibility = View.VISIBLE
        }
        else {
            binding.emptyTipTV.visibility = View.GONE
        }
    }

    /**
     * Resets to page 1 and clears the search field before loading, so a pull-to-refresh reloads
     * the unfiltered first page. As a nested class it can reach the fragment's private members.
     */
    class RefreshListener(private val binding: FragmentPlaceOrderOfferBinding, private val fragment: OfferFragment) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            binding.refreshLayout.isRefreshing = true
            fragment.pageNo = 1
            fragment.binding.searchET.setText("")
            fragment.searchOffers()
        }
    }

}
