/*
 * Shows a vertically paged list of videos that share one ExoPlayer, so only one item plays at a
 * time, and lets a signed-in user buy, like or share from each item. The starting list, position,
 * page and title come from intent extras. When scrolling settles, the scroll listener restarts
 * playback on the snapped item and, at the end of the list, asks the presenter for the next page.
 * The presenter answers through showVideos or showError, which keep pageIndex, hasMore and
 * loadingPage consistent. Purchases go through handleBuy and the presenter callbacks
 * onProductAdded and onOrderPlaced, and the player is paused, resumed and released with the
 * activity lifecycle.
 */
package com.cq.mgs.uiactivity.video

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.h.cart.CartPresenter
import com.cq.mgs.h.cart.CartView
import com.cq.mgs.entity.homepage.StoreProductItemEntity
import com.cq.mgs.entity.order.PlaceOrderEntity
import com.cq.mgs.entity.productdetail.SandProductDetailEntity
import com.cq.mgs.entity.upload.SkuStoresBean
import com.cq.mgs.entity.videov3.VideoInfo
import com.cq.mgs.popwindow.share.WeChatShareWindow
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity
import com.cq.mgs.uiactivity.reglogin.LoginActivity
import com.cq.mgs.uiactivity.video.adapter.VideoDetailAdapter
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.StatusBarUtil
import com.cq.mgs.wxapi.WeChatUtil

import com.google.android.exoplayer2.SimpleExoPlayer

class VideoDetailActivity : BaseMvpActivity<CartPresenter>(), CartView {

    /**
     * Built in initViews and used by showVideos to refresh the list, so showVideos must not run
     * before onCreate has finished.
     */
    private lateinit var adapter: VideoDetailAdapter
    private var title: String = ""
    private var videoList = arrayListOf<VideoInfo>()

    private var initialPosition: Int = 0
    /**
     * Paging state: pageIndex is the last requested page, and a value of 1 means showVideos
     * replaces the list instead of appending to it.
     */
    private var pageIndex = 1
    private var pageSize = 10
    private var hasMore = true
    /**
     * Set only for scroll-triggered page requests, so showError can tell a failed page load apart
     * from any other presenter error.
     */
    private var loadingPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        initialPosition = intent.getIntExtra("position", 0)
        // A missing page_index or page_size extra falls back to 0, not to the field defaults of 1
        // and 10.
        pageIndex = intent.getIntExtra("page_index", 0)
        pageSize = intent.getIntExtra("page_size", 0)
        title = intent.getStringExtra("title") ?: ""
        videoList = intent.getParcelableArrayListExtra("video_list")
        // The player must exist before initViews, because the adapter receives mPlayer when it is
        // constructed.
        mPlayer = SimpleExoPlayer.Builder(this).build()
        initViews()
    }

    override fun createPresenter(): CartPresenter = CartPresenter(this)

    /**
     * Makes each fling settle on a single item, and the scroll listener asks it which view is
     * snapped.
     */
    val snapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Both views are looked up lazily, on first use in initViews, which runs after setContentView.
     */
    private val closeIV: View by lazy { findViewById<View>(R.id.closeIV) }
    private val videosRV: RecyclerView by lazy { findViewById<RecyclerView>(R.id.videosRV) }

    private fun initViews() {
        closeIV.setOnClickListener {
            finish()
        }

        adapter = VideoDetailAdapter(this, videoList, mPlayer, itemListener)
        snapHelper.attachToRecyclerView(videosRV)
        videosRV.layoutManager = LinearLayoutManager(this)
        videosRV.adapter = adapter
        videosRV.addOnScrollListener(scrollListener)

        // An out-of-range position extra leaves the list at its first item instead of scrolling.
        if (videoList.size > initialPosition && initialPosition >= 0) {
            videosRV.scrollToPosition(initialPosition);
        }
    }

    private var mPlayer: SimpleExoPlayer? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at 0, so if index 0 is still the fully visible item on the first idle event,
        // playback is not restarted.
        var lastPosition: Int = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager;
                var endPosition = layoutManager.findLastVisibleItemPosition()
                // This can be RecyclerView.NO_POSITION (-1) when no item is fully visible, which
                // still counts as a change from lastPosition.
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                val inView: View? = snapHelper.findSnapView(layoutManager)
                inView?.let {
                    val holder = recyclerView.getChildViewHolder(it)
                    if (holder is VideoDetailAdapter.VideoDetailViewHolder) {
                        // Restart playback only when the snapped item has changed
                        if (lastPosition != position) {
                            holder.dequeueListener();
                            holder.startPlayback(this@VideoDetailActivity);
                        }
                        lastPosition = position
                    }
                }

                // Load the next page once the end of the list is reached
                endPosition += 1
                // Clearing hasMore before the request stops later idle events from starting
                // duplicate page loads. showVideos, or showError for a failed page load, sets it
                // back to true. The +1 turns the
                // last visible index into a count: with 10 items and index 9 visible, 10 >= 10
                // triggers the next page.
                if (endPosition >= videoList.size && hasMore) {
                    hasMore = false
                    pageIndex += 1
                    loadingPage = true
                    loadVideos()
                }
            }
        }
    }

    /**
     * Nulling mPlayer after release makes the later safe calls in onPause and onResume do nothing.
     */
    private fun releasePlayer() {
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
    }

    private fun loadVideos() {
        presenter?.loadVideos(title, pageIndex, pageSize)
    }

    /**
     * The loading flag is cleared before the result is inspected, so even an empty page ends the
     * loading state.
     */
    override fun showVideos(data: List<VideoInfo>) {
        dismissLoading()
        loadingPage = false
        if (1 == pageIndex) {
            videoList.clear();
        }
        // An empty page stops further loads. On a later page it undoes the increment (for example
        // page 3 becomes 2) and returns without touching the adapter. On page 1 the cleared list
        // is still refreshed.
        if (data.isEmpty()) {
            hasMore = false
            if (pageIndex != 1) {
                pageIndex -= 1;
                logError("已经全部加载完毕")
                return
            }
        } else {
            hasMore = true
        }
        videoList.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun showError(errorMsg: String) {
        dismissLoading()
        // Only a failed page load is rolled back. With pageIndex 4 and a failure, it returns to 3
        // and hasMore is true again, so the next idle event at the end of the list retries page 4.
        if (loadingPage) {
            loadingPage = false
            pageIndex -= 1
            hasMore = true
        }
        logError(errorMsg)
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * When buyNow is false, the added product goes on into the presenter's buy-now request. When
     * it is true, the only effect is dismissing the loading indicator.
     */
    override fun onProductAdded(skuID: String, storeID: String, productID: String, quantity: Int, buyNow: Boolean, product: SandProductDetailEntity) {
        dismissLoading()
        if (!buyNow) {
            showLoading2()
            presenter.buyNow(productID, skuID, quantity, storeID)
        }
    }

    override fun onOrderPlaced(data: PlaceOrderEntity, storeSkuID: ArrayList<SkuStoresBean>, products: ArrayList<StoreProductItemEntity>) {
        dismissLoading()
        // Passes the product list, the order entity and the store/sku list to the confirmation
        // screen as extras.
        val intent = Intent(this@VideoDetailActivity, ConfirmOrderCartBuyActivity::class.java)
        intent.putExtra("product_list", products)
        intent.putExtra("PlaceOrderEntity", data)
        intent.putParcelableArrayListExtra("SKU", storeSkuID)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming only toggle playWhenReady on the shared player, so the current item
        // keeps its position.
        mPlayer?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        mPlayer?.setPlayWhenReady(true)
    }

    /**
     * Created on the first share and reused afterwards.
     */
    private var sharePopup: WeChatShareWindow? = null
    private val itemListener = object : VideoDetailAdapter.ActionListener {
        override fun onVideoClick(position: Int) {
        }

        override fun onBuyClick(position: Int) {
            if (!checkLogin())
                return
            if (videoList.size > position && position >= 0) {
                val item = videoList[position]
                val detail = item.productDetail ?: return
                val productId = detail.productID
                // Buying takes the first spec, item and sku and the first store. If any link in
                // the chain is null or empty, the click is silently dropped. Quantity is always 1.
                val skuId = detail.lsSkuSpec?.getOrNull(0)?.items?.getOrNull(0)?.skus?.getOrNull(0) ?: return
                val storeId = detail.lsStore?.getOrNull(0)?.id
                if (storeId != null) {
                    handleBuy(detail, productId, skuId, storeId, 1)
                }
            }
        }

        // Only the isLiked true case sends a request, passing the video id. A false value does
        // nothing.
        override fun onLikeChanged(position: Int, isLiked: Boolean) {
            if (!checkLogin())
                return
            if (videoList.size > position && position >= 0) {
                val id = videoList[position].id
                if (isLiked) {
                    presenter?.deleteCartItem(id)
                }
            }

        }

        // The share popup's callbacks take no position, so the chosen index is kept in
        // sharePosition for shareListener.
        override fun onShareClick(position: Int) {
            if (!checkLogin())
                return
            if (videoList.size > position && position >= 0) {
                sharePosition = position
                showSharePopup()
            }
        }
    }

    private var sharePosition = 0;
    /**
     * A null video source or title becomes an empty string, and the title is passed as both the
     * title and the description.
     */
    private fun shareVideo(isTimeLine: Boolean, position: Int) {
        val videoEntity2 = videoList[position]
        WeChatUtil.shareWebpageAsync(videoEntity2.videoSrc
                ?: "", videoEntity2.videoTitle ?: "", videoEntity2.videoTitle
                ?: "", videoEntity2.imageUrl, isTimeLine)
    }

    private fun showSharePopup() {
        if (sharePopup == null) {
            sharePopup = WeChatShareWindow(this@VideoDetailActivity, shareListener)
        }
        // The background is dimmed to 0.7 while the popup shows. The dismiss listener restores
        // full opacity and is set again on every show.
        sharePopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        StatusBarUtil.setBackgroundAlpha(0.7f, this@VideoDetailActivity)

        sharePopup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                StatusBarUtil.setBackgroundAlpha(1f, this@VideoDetailActivity)
            }

        })
    }

    private val shareListener = object : WeChatShareWindow.WeChatShareListener {
        override fun onWeChatFriendClick() {
            shareVideo(false, sharePosition)
        }

        override fun onTimeLineClick() {
            shareVideo(true, sharePosition)
        }

    }

    /**
     * Type 1 skips the cart update and goes straight to the buy-now request through
     * onProductAdded. Types 0 and 2 first update the cart quantity through the presenter. Any
     * other type is silently ignored.
     */
    private fun handleBuy(albumEntity: SandProductDetailEntity, productId: String, skuId: String, storeID: String, quantity: Int) {
        // This repeats the empty-loginToken test from checkLogin, but shows a different login prompt.
        if (AppSession.getInstance().loginToken.equals("")) {
            DialogUtil.showLoginPrompt(this@VideoDetailActivity)
            return
        }
        when (albumEntity.productDetailType) {
            1 -> {
                onProductAdded(skuId, storeID, productId, quantity, false, albumEntity)
            }
            0, 2 -> {
                presenter?.updateCartQuantity(skuId, storeID, productId, quantity, false, albumEntity)
            }
        }
    }

    private fun checkLogin(): Boolean {
        // On an empty loginToken the caller aborts. The dialog's positive button opens LoginActivity.
        if (AppSession.getInstance().loginToken.equals("")) {
            DialogUtil.showConfirmDialog(this@VideoDetailActivity, "示例商城", "当前没有登录，请先登录", DialogInterface.OnClickListener { dialog, which -> startActivity(Intent(this@VideoDetailActivity, LoginActivity::class.java)) }, null)

            return false
        }
        return true
    }
}
