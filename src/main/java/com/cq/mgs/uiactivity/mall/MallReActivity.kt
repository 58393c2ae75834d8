/*
 * Runs the mall screen: a banner carousel, up to six recommended search keywords, a foldable
 * coupon category grid and a one-page product pager. onCreate wires listeners and adapters, builds
 * the banner, then asks the CouponPresenter for keywords and categories. The presenter answers
 * through the CouponView callbacks showKeywords, showCouponCategories and showError, which refill
 * the shared lists and refresh the views. The fold state in expanded decides whether the grid
 * shows the first 10 categories or all of them.
 */
package com.cq.mgs.uiactivity.mall

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.base.view.CouponPresenter
import com.cq.mgs.base.view.CouponView
import com.cq.mgs.customview.banner.ActivityBannerHolder
import com.cq.mgs.entity.easyLive.KeyWordModel
import com.cq.mgs.entity.homepage.ActivityBannerEntity
import com.cq.mgs.entity.mall.CouponCategoryEntity
import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity
import com.cq.mgs.uiactivity.mall.adapter.CouponCategoryAdapter
import com.cq.mgs.uiactivity.mall.adapter.MallPagerAdapter
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity
import com.cq.mgs.util.BannerPaddingHelper
import com.cq.mgs.util.StatusBarUtil
import com.google.android.material.appbar.AppBarLayout

/**
 * 商城 Activity
 */
class MallReActivity : BaseMvpActivity<CouponPresenter>(), CouponView {
    
    /**
     * initBanner passes this list to setPages, and showCouponCategories clears and refills it
     * before notifying the banner.
     */
    private val bannerList: ArrayList<ActivityBannerEntity> = ArrayList()
    private lateinit var banner: ConvenientBanner<ActivityBannerEntity>
    /**
     * When true, the category grid is cut to the first 10 entries; when false, every category is
     * shown.
     */
    private var expanded: Boolean = true

    private val couponCategories: ArrayList<CouponCategoryEntity> = ArrayList()
    /**
     * This is the list handed to the adapter; toggleCategoryFold rebuilds it from couponCategories
     * each time it runs.
     */
    private val displayedCategories: ArrayList<CouponCategoryEntity> = ArrayList()
    private var categoryAdapter: CouponCategoryAdapter? = null

    /**
     * bindListeners adds exactly one fragment here, so the style toggle and the app bar listener
     * both address index 0.
     */
    private val fragments = ArrayList<ProductListFragment>()
    private var pagerAdapter: MallPagerAdapter? = null

    private fun openSearchResult(keyword: String?) {
        val intent = Intent(this, SearchResultShopV2Activity::class.java)
        intent.putExtra("search_key", keyword)
        startActivity(intent)
    }

    /**
     * With switch true, the fold state flips and the icon turns 0° when expanded or 180° when not;
     * with false or null, the current state is only re-applied. Example: with 14 categories,
     * showCouponCategories sets expanded and shows 10; one tap clears it, rotates the icon to 180°
     * and shows all 14. An empty list returns early, so taps before data arrives do nothing.
     */
    private fun toggleCategoryFold(switch: Boolean?) {
        if (couponCategories.isEmpty()) {
            return
        }

        if (switch == true) {
            expanded = !expanded
            val foldIV = findViewById<android.widget.ImageView>(ViewIds.foldIV)
            foldIV.rotation = if (expanded) 0f else 180f
        }

        if (expanded) {
            displayedCategories.clear()
            displayedCategories.addAll(couponCategories.take(10))
        } else {
            displayedCategories.clear()
            displayedCategories.addAll(couponCategories)
        }
        categoryAdapter?.setItems(displayedCategories)
    }

    private fun initBanner() {
        banner = findView(R.id.convenientBanner) as ConvenientBanner<ActivityBannerEntity>
        
        // 创建Banner holder
        val holderCreator = object : CBViewHolderCreator {
            // Each banner page view is wrapped in an ActivityBannerHolder bound to this activity.
            override fun createHolder(itemView: View): Holder<*> {
                return ActivityBannerHolder(itemView, this@MallReActivity)
            }
            override fun getLayoutId(): Int {
                return R.layout.banner_view_image
            }
        }

        // 设置Banner数据
        banner.setPages(holderCreator, bannerList)
        
        // 设置指示器
        findViewById<ConvenientBanner<ActivityBannerEntity>>(ViewIds.convenientBanner).setPageIndicator(intArrayOf(R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp))
        findViewById<ConvenientBanner<ActivityBannerEntity>>(ViewIds.convenientBanner).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        
        BannerPaddingHelper.adjustIndicatorPadding(findViewById(ViewIds.convenientBanner))
    }

    /**
     * Results come back asynchronously through showKeywords and showCouponCategories, or through
     * showError on failure.
     */
    private fun loadInitialData() {
        presenter.loadKeywords()
        presenter.loadCouponCategories()
    }

    /**
     * Only hides the loading state and logs; the current lists and views are left as they were.
     */
    override fun showError(errorMsg: String?) {
        dismissLoading()
        logError(errorMsg)
    }

    /**
     * A null entity leaves the whole screen unchanged.
     */
    override fun showCouponCategories(entity: CouponReveiveCategoryEntity?) {
        if (entity == null) {
            return
        }

        // 更新Banner数据
        bannerList.clear()
        bannerList.addAll(entity.activityList)
        banner.notifyDataSetChanged()
        // The banner is collapsed entirely when the server sends no activities.
        if (bannerList.isEmpty()) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
        }
        findViewById<ConvenientBanner<ActivityBannerEntity>>(ViewIds.convenientBanner).notifyDataSetChanged()
        // 更新分类数据
        couponCategories.clear()
        couponCategories.addAll(entity.couponCategories)
        // More than 10 categories shows the fold icon and starts folded to 10. Ten or fewer hides
        // the icon and sets expanded to false, which shows the full list.
        if (couponCategories.size > 10) {
            expanded = true
            findViewById<android.widget.ImageView>(ViewIds.foldIV).visibility = View.VISIBLE
        } else {
            expanded = false
            findViewById<android.widget.ImageView>(ViewIds.foldIV).visibility = View.GONE
        }
        // False keeps the state just chosen instead of flipping it.
        toggleCategoryFold(false)
    }

    override fun showKeywords(keywordModel: KeyWordModel?) {
        if (keywordModel == null) {
            return
        }

        // A missing keyword list keeps whatever the six slots showed before.
        val keywords = keywordModel.recommendKeyword ?: return

        // Keywords fill the slots in order, and slots past the list size get an empty string.
        // Example: with 4 keywords, slots 5 and 6 are blank.
        findViewById<TextView>(ViewIds.tvKeyWord1).text = if (keywords.size >= 1) keywords[0] else ""
        findViewById<TextView>(ViewIds.tvKeyWord2).text = if (keywords.size >= 2) keywords[1] else ""
        findViewById<TextView>(ViewIds.tvKeyWord3).text = if (keywords.size >= 3) keywords[2] else ""
        findViewById<TextView>(ViewIds.tvKeyWord4).text = if (keywords.size >= 4) keywords[3] else ""
        findViewById<TextView>(ViewIds.tvKeyWord5).text = if (keywords.size >= 5) keywords[4] else ""
        findViewById<TextView>(ViewIds.tvKeyWord6).text = if (keywords.size >= 6) keywords[5] else ""

        // Blank slots become INVISIBLE, so they keep their space in the layout. This method never
        // sets a slot back to VISIBLE.
        findViewById<TextView>(ViewIds.tvKeyWord1).apply {
            if (text.isNullOrEmpty()) visibility = View.INVISIBLE
        }
        findViewById<TextView>(ViewIds.tvKeyWord2).apply {
            if (text.isNullOrEmpty()) visibility = View.INVISIBLE
        }
        findViewById<TextView>(ViewIds.tvKeyWord3).apply {
            if (text.isNullOrEmpty()) visibility = View.INVISIBLE
        }
        findViewById<TextView>(ViewIds.tvKeyWord4).apply {
            if (text.isNullOrEmpty()) visibility = View.INVISIBLE
        }
        findViewById<TextView>(ViewIds.tvKeyWord5).apply {
            if (text.isNullOrEmpty()) visibility = View.INVISIBLE
        }
        findViewById<TextView>(ViewIds.tvKeyWord6).apply {
            if (text.isNullOrEmpty()) visibility = View.INVISIBLE
        }
    }

    /**
     * loadInitialData runs last so that banner and categoryAdapter already exist when the
     * presenter's callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_re)

        StatusBarUtil.setStatusBar(this)
        // Keeps the keyboard closed on entry even though the screen holds a search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        //控件点击事件
        bindListeners()

        //初始化Banner
        initBanner()

        //加载初始化数据
        loadInitialData()


    }

    override fun createPresenter(): CouponPresenter {
        return CouponPresenter(this)
    }

    /**
     * Besides click handlers, this creates the category adapter and the product pager, so it must
     * run before any data is loaded.
     */
    fun bindListeners() {
        //返回键
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener {
            finish()
        }

        //收起展开
        findViewById<ImageView>(ViewIds.foldIV).setOnClickListener {
            toggleCategoryFold(true)
        }

        //更多按钮
        findViewById<LinearLayout>(ViewIds.moreGoods).setOnClickListener {

            // Opens search results without a search_key extra, unlike openSearchResult.
            val intent = Intent(this, SearchResultShopV2Activity::class.java)
            startActivity(intent)
        }

        //切换列表/网格样式
        findViewById<ImageView>(ViewIds.changeStyleIV).setOnClickListener {

            // The icon's selected flag holds the layout mode: selected shows the linear icon and
            // calls switchSpanCount(false), unselected shows the grid icon and calls
            // switchSpanCount(true).
            findViewById<ImageView>(ViewIds.changeStyleIV).isSelected = !findViewById<ImageView>(ViewIds.changeStyleIV).isSelected
            if (findViewById<ImageView>(ViewIds.changeStyleIV).isSelected) {
                findViewById<ImageView>(ViewIds.changeStyleIV).setImageResource(R.drawable.icon_search_list_linear)

                fragments[0].switchSpanCount(false)
            } else {
                findViewById<ImageView>(ViewIds.changeStyleIV).setImageResource(R.drawable.icon_search_list_grid)
                fragments[0].switchSpanCount(true)
            }
        }

        //搜索框
        findViewById<EditText>(ViewIds.etHintKeyWord).setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                // Only the search action opens results. Both paths return false, so the event is
                // never reported as consumed.
                return@setOnEditorActionListener false
            }
            openSearchResult(findViewById<EditText>(ViewIds.etHintKeyWord).text.toString())
            return@setOnEditorActionListener false
        }

        //推荐关键字
        findViewById<TextView>(ViewIds.tvKeyWord1).setOnClickListener {
            // The slot's current text becomes the keyword. INVISIBLE slots receive no touches, so
            // blank slots cannot start a search.
            openSearchResult(findViewById<TextView>(ViewIds.tvKeyWord1).text.toString())
        }
        findViewById<TextView>(ViewIds.tvKeyWord2).setOnClickListener {
            openSearchResult(findViewById<TextView>(ViewIds.tvKeyWord2).text.toString())
        }
        findViewById<TextView>(ViewIds.tvKeyWord3).setOnClickListener {
            openSearchResult(findViewById<TextView>(ViewIds.tvKeyWord3).text.toString())
        }
        findViewById<TextView>(ViewIds.tvKeyWord4).setOnClickListener {
            openSearchResult(findViewById<TextView>(ViewIds.tvKeyWord4).text.toString())
        }
        findViewById<TextView>(ViewIds.tvKeyWord5).setOnClickListener {
            openSearchResult(findViewById<TextView>(ViewIds.tvKeyWord5).text.toString())
        }
        findViewById<TextView>(ViewIds.tvKeyWord6).setOnClickListener {
            openSearchResult(findViewById<TextView>(ViewIds.tvKeyWord6).text.toString())
        }

        //兑换券分类
        categoryAdapter = CouponCategoryAdapter().apply {
            mContext = this@MallReActivity
        }
        findViewById<RecyclerView>(ViewIds.homePageClassItemRV).apply {
            adapter = categoryAdapter
            // Five columns means the folded list of 10 fills exactly two rows.
            layoutManager = GridLayoutManager(this@MallReActivity, 5)
        }

        //商品
        fragments.run {
            add(ProductListFragment())
        }
        pagerAdapter = MallPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(ViewIds.vpMarketProducts).adapter = pagerAdapter

        //折叠分类的listener
        findViewById<AppBarLayout>(ViewIds.appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            pagerAdapter?.also {
                if (it.count > 0) {
                    val currentFragment = it.getItem(0)
                    currentFragment.setLoadState(verticalOffset)
                }
            }
        })
        // Refreshes the pager after its single fragment and its adapter are in place.
        pagerAdapter?.notifyDataSetChanged()

    }
}
