/*
 * A mall home screen that loads recommended keywords, activity banners with coupon categories, and
 * a paged product list through the presenter, then shows them through data binding. Presenter
 * callbacks fill the activity's own lists in place, and the class adapter, the product adapter and
 * the banner read from those lists. Paging state (page, havePull, allLoad, noDatalod) is shared
 * between the scroll listener, pull-to-refresh, onPause/onResume and showProducts. The adapters
 * are created in initView, and the banner is given the banners list once in initBanner.
 */
package com.cq.mgs.uiactivity.mall

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.cq.mgs.R
import com.cq.mgs.customview.banner.BannerHolder
import com.cq.mgs.databinding.MallMainBinding
import com.cq.mgs.entity.easyLive.KeyWordModel
import com.cq.mgs.entity.homepage.ActivityBannerEntity
import com.cq.mgs.entity.homepage.BannerEntity
import com.cq.mgs.entity.mall.CouponCategoryEntity
import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.mvp.BaseMvpActivity
import com.cq.mgs.mvp.mall.MallMainPresenter
import com.cq.mgs.mvp.mall.MallMainView
import com.cq.mgs.uiactivity.mall.adapter.ClassItemAdapter
import com.cq.mgs.uiactivity.mall.adapter.ProductAdapter
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity
import com.cq.mgs.util.BannerUtils
import com.cq.mgs.util.StatusBarUtil

class MallMainActivity : BaseMvpActivity<MallMainPresenter>(), MallMainView {
    private lateinit var binding: MallMainBinding

    private var classItemAdapter: ClassItemAdapter? = null
    private var productAdapter: ProductAdapter? = null
    /**
     * Holds every product loaded so far across pages, in order. The product adapter is handed this
     * list, and clickPosition indexes into it.
     */
    private var products: ArrayList<ProductInfoEntity> = ArrayList()
    /**
     * Current page number. It starts at DEFAULT_PAGE, goes up by one per scroll-triggered load, is
     * held to at most 3, and steps back when a later page comes back empty.
     */
    private var page = DEFAULT_PAGE
    /**
     * Position of the product whose collect button was last tapped. The collect result callbacks
     * use it to find the entity to update.
     */
    private var clickPosition = 0
    /**
     * True only after a non-empty page arrives. The scroll listener clears it when it sends a
     * request, so reaching the bottom once starts at most one load until the next non-empty reply.
     */
    private var havePull = false
    private var isLinearLayout = false
    /**
     * First completely visible item position, recorded each time scrolling stops. It is used to
     * scroll back after the layout manager is replaced.
     */
    private var scrollIndex = 0
    private var categories: ArrayList<CouponCategoryEntity> = ArrayList<CouponCategoryEntity>()
    /**
     * What the category grid actually shows: the first 10 categories while folded, or all of them
     * when expanded.
     */
    private var showCategories: ArrayList<CouponCategoryEntity> = ArrayList<CouponCategoryEntity>()
    private var isFold = true
    private var banners: ArrayList<BannerEntity> = ArrayList<BannerEntity>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MallMainBinding>(
            this,
            R.layout.activity_mall_main
        )
        StatusBarUtil.setStatusBar(this)
        // Keeps the soft keyboard hidden when the window gains focus, so the search field does not
        // open it on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initView(binding)
        presenter.getKeyWords()
        presenter.getActivityBanners()
        presenter.getProducts("", "", page)

        initBanner(binding)


    }

    /**
     * Fills the six keyword slots in order and leaves missing ones empty. For example, 4 keywords
     * fill slots 1–4, and slots 5 and 6 get "" and are then made INVISIBLE. INVISIBLE keeps their
     * layout space, unlike GONE.
     */
    override fun showKeyWords(keyWordModel: KeyWordModel?) {
        if (keyWordModel == null) {
            return
        }
        val recommendKeyword = keyWordModel.recommendKeyword ?: return
        binding.tvKeyWord1.setText(if ((recommendKeyword.size >= 1)) recommendKeyword.get(0) else "")
        binding.tvKeyWord2.setText(if ((recommendKeyword.size >= 2)) recommendKeyword.get(1) else "")
        binding.tvKeyWord3.setText(if ((recommendKeyword.size >= 3)) recommendKeyword.get(2) else "")
        binding.tvKeyWord4.setText(if ((recommendKeyword.size >= 4)) recommendKeyword.get(3) else "")
        binding.tvKeyWord5.setText(if ((recommendKeyword.size >= 5)) recommendKeyword.get(4) else "")
        binding.tvKeyWord6.setText(if ((recommendKeyword.size >= 6)) recommendKeyword.get(5) else "")

        if (binding.tvKeyWord1.getText().length == 0) binding.tvKeyWord1.setVisibility(
            View.INVISIBLE
        )
        if (binding.tvKeyWord2.getText().length == 0) binding.tvKeyWord2.setVisibility(
            View.INVISIBLE
        )
        if (binding.tvKeyWord3.getText().length == 0) binding.tvKeyWord3.setVisibility(
            View.INVISIBLE
        )
        if (binding.tvKeyWord4.getText().length == 0) binding.tvKeyWord4.setVisibility(
            View.INVISIBLE
        )
        if (binding.tvKeyWord5.getText().length == 0) binding.tvKeyWord5.setVisibility(
            View.INVISIBLE
        )
        if (binding.tvKeyWord6.getText().length == 0) binding.tvKeyWord6.setVisibility(
            View.INVISIBLE
        )

    }

    /**
     * Merges one page of results into products. A page-1 reply replaces the list. An empty later
     * page undoes the page increment and returns early. After a pause, the reply replaces the list
     * tail instead of being appended.
     */
    override fun showProducts(data: MutableList<ProductInfoEntity>?) {
        if (data != null) {
            // Page 1 comes from the first load or from pull-to-refresh, so the old list is dropped
            // before adding.
            if (this.page == 1) {
                products.clear()
            }
            if (data.isEmpty()) {
                havePull = false
                // An empty page 1 is not returned from here. It falls through so the cleared list
                // still reaches the adapter and the refresh spinner stops.
                if (this.page != 1) {
                    page--
                    if (!allLoad) {
                        // allLoad ensures this end-of-list toast appears only once until
                        // pull-to-refresh resets it.
                        showToast("已经全部加载完毕")
                        allLoad = true
                    }
                    return
                }
            } else {
                havePull = true
            }
            if (noDatalod) {
                // 返回页面后重新加载的当前页替换掉列表末尾的旧数据
                val scrollData: List<ProductInfoEntity> = products.dropLast(data.size)
                products.clear()
                products.addAll(scrollData)
                products.addAll(data)
                noDatalod = false
            } else {
                products.addAll(data)
            }

            if (productAdapter != null) {
                productAdapter!!.setData(products)
            } else {
                showToast("已经全部加载完毕")
            }
        } else {
            showToast("已经全部加载完毕")
        }
        // Stops the pull-to-refresh spinner. The early return for an empty later page skips this
        // line.
        binding.refreshLayout.setRefreshing(false)
    }

    /**
     * Rebuilds banners in place, because the banner view was given this same list in initBanner
     * and only needs notifyDataSetChanged. It then reloads the categories and resets the fold
     * state.
     */
    override fun showActivityBanners(data: CouponReveiveCategoryEntity?) {
        if (data != null) {
            banners.clear()
            for (entity: ActivityBannerEntity in data.activityList) {
                banners.add(BannerEntity(entity.imgUrl, entity.linkUrl))
            }
            binding.homePageMainBanner1.notifyDataSetChanged()
            categories.clear()
            categories.addAll(data.couponCategories)
            // For example, 12 categories start folded with the toggle shown, and only 10 are
            // displayed. With 8 categories the toggle is hidden and all 8 are shown.
            if (categories.size > 10) {
                isFold = true
                binding.foldIV.visibility = View.VISIBLE
            } else {
                isFold = false
                binding.foldIV.visibility = View.GONE
            }
            setClassItms()
        }
    }

    override fun showMessage(message: String?) {
        hideLoading()
        showToast(message)
    }

    /**
     * allLoad suppresses repeated end-of-list toasts. noDatalod is set in onPause and tells
     * onResume to reload the current page and showProducts to replace the list tail.
     */
    private var allLoad = false
    private var noDatalod = false


    /**
     * Stores the returned flowId on the tapped product, so a later tap on the same item takes the
     * cancel path with this id.
     */
    override fun onCollectAdded(flowId: String) {
        hideLoading()
        products.get(clickPosition).flowID = flowId
        productAdapter?.notifyItemChanged(clickPosition)
        showToast("已成功加入收藏夹")
    }

    /**
     * With changeFold true, flips isFold and turns the arrow (0° folded, 180° expanded) before
     * rebuilding showCategories. When categories is empty it returns before flipping, so the arrow
     * and state stay unchanged.
     */
    private fun setClassItms(changeFold: Boolean = false) {
        if (categories.isEmpty()) return
        if (changeFold) {
            isFold = !isFold

            if (isFold) {
                binding.foldIV.setRotation(0f)
            } else {
                binding.foldIV.setRotation(180f)
            }
        }
        if (isFold) {
            showCategories.clear()
            showCategories.addAll(categories.take(10))
        } else {
            showCategories.clear()
            showCategories.addAll(categories)
        }
        classItemAdapter?.setData(showCategories)
    }

    /**
     * Marks that the list may be stale, so the next onResume reloads the current page.
     */
    override fun onPause() {
        super.onPause()
        noDatalod = true
    }

    override fun onResume() {
        super.onResume()
        if (noDatalod) {
            // Reloads with an empty keyword, matching the unfiltered list, and the current page,
            // not page 1. showProducts then swaps out the list tail rather than appending.
            presenter.getProducts("", "", page)
        }
    }

    override fun onCollectCancelled() {
        hideLoading()
        // Clearing flowID makes the next tap on this product request an add again.
        products.get(clickPosition).flowID = null
        productAdapter?.notifyItemChanged(clickPosition)
        showToast("已取消收藏")
    }

    protected override fun createPresenter(): MallMainPresenter {
        return MallMainPresenter(this)
    }

    private fun initView(binding: MallMainBinding) {
        // Back simply finishes this activity.
        binding.backIV.setOnClickListener(View.OnClickListener { _: View? -> this@MallMainActivity.finish() })

        binding.foldIV.setOnClickListener(View.OnClickListener { v: View? ->
            setClassItms(true)
        })

// 关键字点击事件
        binding.tvKeyWord1.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                this,
                SearchResultShopV2Activity::class.java
            )
            // Each keyword slot opens the search result screen with its own text as the
            // "search_key" extra. An empty slot is invisible, so it gets no clicks.
            intent.putExtra("search_key", binding.tvKeyWord1.getText().toString())
            startActivity(intent)
        })
        binding.tvKeyWord2.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                this,
                SearchResultShopV2Activity::class.java
            )
            intent.putExtra("search_key", binding.tvKeyWord2.getText().toString())
            startActivity(intent)
        })
        binding.tvKeyWord3.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                this,
                SearchResultShopV2Activity::class.java
            )
            intent.putExtra("search_key", binding.tvKeyWord3.getText().toString())
            startActivity(intent)
        })
        binding.tvKeyWord4.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                this,
                SearchResultShopV2Activity::class.java
            )
            intent.putExtra("search_key", binding.tvKeyWord4.getText().toString())
            startActivity(intent)
        })
        binding.tvKeyWord5.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                this,
                SearchResultShopV2Activity::class.java
            )
            intent.putExtra("search_key", binding.tvKeyWord5.getText().toString())
            startActivity(intent)
        })
        binding.tvKeyWord6.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                this,
                SearchResultShopV2Activity::class.java
            )
            intent.putExtra("search_key", binding.tvKeyWord6.getText().toString())
            startActivity(intent)
        })


// 改变样式
        binding.changeStyleIV.setOnClickListener { v: View? ->
            binding.changeStyleIV.setSelected(!binding.changeStyleIV.isSelected)
            // Selected means single-column mode, unselected means two columns. Both modes use a
            // GridLayoutManager, so the scroll listener's grid branch handles both. Replacing the
            // layout manager loses the position, which is why scrollIndex is restored right after.
            if (binding.changeStyleIV.isSelected) {
                binding.changeStyleIV.setImageResource(R.drawable.icon_search_list_linear)
                productAdapter?.setSpanCount(1)
                val layoutManager = GridLayoutManager(this, 1)
                binding.rvMain.setLayoutManager(layoutManager)
                binding.rvMain.scrollToPosition(scrollIndex)
            } else {
                binding.changeStyleIV.setImageResource(R.drawable.icon_search_list_grid)
                productAdapter?.setSpanCount(2)
                val layoutManager = GridLayoutManager(this, 2)
                binding.rvMain.setLayoutManager(layoutManager)
                binding.rvMain.scrollToPosition(scrollIndex)
            }
        }
// 打开搜索结果
        binding.searchBar.setOnClickListener { v: View? ->
            val intent = Intent(
                this@MallMainActivity,
                SearchResultShopV2Activity::class.java
            )
            // The search bar opens the search screen without a "search_key" extra.
            this@MallMainActivity.startActivity(intent)
        }
        binding.etHintKeyWord.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val intent = Intent(
                    this,
                    SearchResultShopV2Activity::class.java
                )
                intent.putExtra("search_key", binding.etHintKeyWord.getText().toString())
                startActivity(intent)
            }
            // Returning false lets the default editor-action handling still run after the search
            // screen is started.
            false
        })


        classItemAdapter = ClassItemAdapter()
        classItemAdapter!!.setContext(this)
        binding.homePageClassItemRV.setAdapter(classItemAdapter)
        // Five columns, so 10 folded categories fill exactly two rows.
        val layoutManager = GridLayoutManager(this, 5)
        binding.homePageClassItemRV.setLayoutManager(layoutManager)
        // A collect tap with isCollect true adds the product to favourites. Otherwise it cancels,
        // but only when the product already has a flowID. clickPosition is recorded after the
        // request is sent and is read when the result callback arrives.
        this.productAdapter = ProductAdapter { productInfoEntity: ProductInfoEntity, position: Int, isCollect: Boolean ->
            if (isCollect) {
                presenter.addCollect(
                    productInfoEntity.productID,
                    productInfoEntity.storeID,
                    productInfoEntity.skuID
                )
            } else {
                productInfoEntity.flowID?.let { presenter.cancelCollect(it) }
            }
            clickPosition = position
        }
        productAdapter!!.setContext(this)
        binding.rvMain.setAdapter(productAdapter)
        productAdapter?.setSpanCount(2)
        val productLayoutManager = GridLayoutManager(this, 2)
        binding.rvMain.setLayoutManager(productLayoutManager)
        binding.rvMain.scrollToPosition(scrollIndex)

        // Loads the next page when scrolling stops with the last item visible. For example, with
        // 20 products and the last visible position 19, 19+1 >= 20, so page goes from 2 to 3 and
        // is requested. A further attempt would reach 4, which is above the cap, so it is rolled
        // back.
        binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {       //RecyclerView滑动停止了
                    var firstVisibleItemPosition = 0
                    var lastVisibleItemPosition = 0
                    val recyclerViewLayoutManager = recyclerView.layoutManager
                    // findLastVisibleItemPosition counts partly visible items, so the last row
                    // only needs to peek in. The first position counts only fully visible items.
                    if (recyclerViewLayoutManager is GridLayoutManager) {
                        lastVisibleItemPosition =
                            recyclerViewLayoutManager.findLastVisibleItemPosition()
                        firstVisibleItemPosition =
                            recyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition()
                    } else if (recyclerViewLayoutManager is StaggeredGridLayoutManager) {
                        // 瀑布流布局不计算位置
                    } else if (recyclerViewLayoutManager is LinearLayoutManager) {
                        lastVisibleItemPosition =
                            recyclerViewLayoutManager.findLastVisibleItemPosition()
                        firstVisibleItemPosition =
                            recyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition()
                    }
                    // With a staggered layout both positions stay 0. The next-page check then
                    // passes only when the list holds at most one item.
                    scrollIndex = firstVisibleItemPosition
                    if ((lastVisibleItemPosition + 1) >= products.size && havePull) {
                        page++
                        havePull = false
                        // 最多加载到第3页
                        if (page <= 3) {
                            presenter.getProducts(
                                "",
                                "",
                                page
                            )
                        } else {
                            // Past the page cap, page is rolled back while havePull stays false.
                            // No more loads happen until a non-empty reply or a refresh.
                            page--
                        }
                    }
                }
            }
        })

        binding.refreshLayout.setColorSchemeResources(
            R.color.blue_2,
            R.color.red_1
        )
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh resets paging to the first page, re-allows the end toast, and clears
                // the typed search text. The reply then replaces the list because page is 1.
                binding.refreshLayout.setRefreshing(true)
                allLoad = false
                page = DEFAULT_PAGE
                binding.etHintKeyWord.text.clear()
                presenter.getProducts("", "", page)
            }
        })
    }

    /**
     * Binds the banner view to the banners list by reference, using BannerHolder for each page,
     * with a centred two-state page indicator.
     */
    private fun initBanner(binding: MallMainBinding) {
        binding.homePageMainBanner1.setPages(object : CBViewHolderCreator {
            override fun getLayoutId(): Int {
                return R.layout.banner_view_image
            }


            override fun createHolder(itemView: View?): Holder<*>? {
                return BannerHolder(itemView, this@MallMainActivity)
            }
        }, banners)
            .setPageIndicator(
                intArrayOf(
                    R.drawable.ic_page_indicator_unforcused_white_10dp,
                    R.drawable.ic_page_indicator_focused_red_10dp
                )
            )

            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        // Auto-advances the banner every 6000 ms.
        binding.homePageMainBanner1.startTurning(6000L)
        BannerUtils.initBanner(binding.homePageMainBanner1)
    }

    companion object {
        /**
         * First page number sent to the presenter on start and on refresh.
         */
        private const val DEFAULT_PAGE = 1
    }
}
