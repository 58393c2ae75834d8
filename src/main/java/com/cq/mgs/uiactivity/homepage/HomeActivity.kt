/*
 * Hosts the main screen: a four-page pager (home, categories, cart, my page) switched by a bottom
 * tab bar, with a guide and ad overlay shown at launch. onCreate builds the pager and tabs. It
 * then asks VersionPresenter to load cart count, ads and version info and to upload logs, and the
 * presenter answers through the PointsView callbacks further down. onResume reads one-shot input
 * from the current intent (a target tab, a Uri or push extras) and clears each one after use, so a
 * later resume does not act on it again. Version reporting and update prompts depend on flags kept
 * through PrefsUtil.
 */
package com.cq.mgs.uiactivity.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.customview.VP
import com.cq.mgs.dialog.UpdateDialog
import com.cq.mgs.entity.DataEntity
import com.cq.mgs.entity.homepage.IndexAdEntity
import com.cq.mgs.entity.homepage.TabEntity
import com.cq.mgs.entity.jpush.HtmlInvokeExtraEntity
import com.cq.mgs.entity.version.VersionEntity
import com.cq.mgs.h.homepage.PointsView
import com.cq.mgs.h.homepage.VersionPresenter
import com.cq.mgs.listener.ActionListener
import com.cq.mgs.uiactivity.homepage.adapter.HomePagerAdapter
import com.cq.mgs.uiactivity.homepage.cart.ClassesFragment
import com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment
import com.cq.mgs.uiactivity.homepage.cart.MyFragment
import com.cq.mgs.uiactivity.homepage.cart.ShoppingCartFragment
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity
import com.cq.mgs.uiactivity.webview.CQWebViewActivity
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.PrefsUtil
import com.cq.mgs.util.VersionUtil
import com.cq.mgs.util.widget.CountdownTimer
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.Locale

class HomeActivity : BaseMvpActivity<VersionPresenter>(), PointsView, ActionListener {
    /**
     * Time of the last back press that armed the exit. It starts at 0, so the first press always
     * arms instead of exiting.
     */
    private var lastBackPressTime = 0L
    private lateinit var pagerAdapter: HomePagerAdapter
    private var countDownTimer: CountdownTimer? = null
    private var updateDialog: UpdateDialog? = null
    private val fragmentList: MutableList<BaseMvpFragment<*>> = mutableListOf()

    /**
     * -1 means no tab was requested through the "home_page_status" extra.
     */
    private var homePageStatus: Int = -1

    private val tabEntities = ArrayList<CustomTabEntity>()

    /**
     * Parallel to unactiveIcons and activeIcons, which are indexed the same way. setupBottomNav
     * reads all three by the same index, so they must stay the same length.
     */
    private val tabTitles = arrayOf("首页", "分类", "购物车", "我的")
    private val unactiveIcons = intArrayOf(
        R.drawable.icon_home_unactive,
        R.drawable.icon_category_unactive,
        R.drawable.icon_shopping_cart_unactive,
        R.drawable.icon_my_unactive
    )
    private val activeIcons = intArrayOf(
        R.drawable.icon_home_active,
        R.drawable.icon_category_active,
        R.drawable.icon_shopping_cart_active,
        R.drawable.icon_my_active
    )

    /**
     * 广告跳转URL
     */
    private var adUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Must run before showGuide and the presenter calls, because setupBottomNav (called from
        // initViewPager) attaches the tab bar that showPoints later updates.
        initViewPager()
        bindGuideListeners()
        showGuide()
        presenter.loadCartCount()
        presenter.loadIndexAds()
        presenter.loadVersion()
        presenter.uploadLogFile(this)
        /*首次打开或版本更新时上报版本*/
        val openFlag = PrefsUtil.getEncryptedBoolean(this, "first_open", true)
        val saveVersionCode = PrefsUtil.getPlainStringOrDefault(this, "save_version", "")
        // Reports the version on a first launch, or when the saved version compares lower than the
        // running one. Both flags are updated first, so the next launch of the same version skips
        // the report.
        if (openFlag || VersionUtil.INSTANCE.compareVersion(saveVersionCode, VersionUtil.INSTANCE.getVersionName()) < 0) {
            PrefsUtil.putPlainString(this, "save_version", VersionUtil.INSTANCE.getVersionName())
            PrefsUtil.putEncryptedBoolean(this, "first_open", false)
            presenter.reportVersion(VersionUtil.INSTANCE.getVersionName())
        }
        // The tick callback shows whole seconds by integer division: a value of 2500 displays
        // "关闭(2s)". closeGuide is passed as the last callback, the one the timer runs when the
        // countdown ends.
        countDownTimer = CountdownTimer(
            3000,
            1000,
            { skipNum -> findViewById<TextView>(ViewIds.closeGuideTV).text = String.format(Locale.CHINA, "关闭(%ds)", (skipNum / 1000).toInt()) },
            ::closeGuide)
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Dismisses a showing update dialog before the activity is destroyed, so its window is not
        // left attached to a dead activity.
        if (updateDialog?.isShowing == true) updateDialog?.dismiss()
        updateDialog = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // Double-press to exit. Presses at t=0 and t=1500 ms finish the activity. Presses at
            // t=0 and t=2500 ms only re-arm the timer, because the gap is over 2000 ms.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // 再按一次返回键退出程序
                logError("再按一次返回键退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that onResume, which runs next, reads the new extras and
        // Uri instead of the launch intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        homePageStatus = intent.getIntExtra("home_page_status", -1)
        if (homePageStatus != -1) {
            setCurrentPage(homePageStatus)
            // Resets the extra to -1 so that returning to this screen later does not switch tabs
            // again.
            intent.putExtra("home_page_status", -1)
        }
        intent?.let {
            /**
             * 通过 Uri 打开时的处理
             */
            it.data?.let { uri ->
                countDownTimer?.cancel()
                countDownTimer = null

                val scheme = uri.scheme
                val host = uri.host
                val port = uri.port
                val path = uri.path
                val newType = uri.getQueryParameter("Type")
                val pid = uri.getQueryParameter("Pid")
                val sku = uri.getQueryParameter("Sku")
                val storeID = uri.getQueryParameter("StoreID")
                // Builds HtmlInvokeExtraEntity from the Uri parts and the Type, Pid, Sku and
                // StoreID query parameters. The presenter decides where to go from it.
                val extraData = HtmlInvokeExtraEntity(scheme, host, port, path, newType, pid, sku, storeID)
                presenter.handleHtmlInvoke(this, extraData)
            }
            // Clears the Uri so it is handled only once per intent.
            intent.data = null

            val extras = it.extras
            // Runs whenever the intent carries any extras at all, including the home_page_status
            // value reset above. handleJPush gets an empty string when EXTRA_EXTRA is absent.
            extras?.let { data ->
                countDownTimer?.cancel()
                countDownTimer = null
                val extraJson = data.getString(JPushInterface.EXTRA_EXTRA) ?: ""
                presenter.handleJPush(this, extraJson)
            }
            // Drops every extra, so the push payload and tab request are not processed on the next
            // resume.
            it.replaceExtras(null as Bundle?)
        }
        presenter.loadBadgeCount()
    }

    /**
     * Called by ShoppingCartFragment, which is registered as its listener in initViewPager, so
     * changes in the cart refresh the tab badge.
     */
    override fun onAction() {
        presenter.loadBadgeCount()
    }

    override fun createPresenter(): VersionPresenter = VersionPresenter(this)

    private fun setupBottomNav() {
        for (i in tabTitles.indices) {
            tabEntities.add(TabEntity(tabTitles[i], activeIcons[i], unactiveIcons[i]))
        }

        findViewById<CommonTabLayout>(ViewIds.bottomNavView).setTabData(tabEntities)
        // Select and reselect both call showFragment, so tapping the current tab again reloads its
        // data.
        findViewById<CommonTabLayout>(ViewIds.bottomNavView).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showFragment(position)
            }

            override fun onTabReselect(position: Int) {
                showFragment(position)
            }
        })
        presenter.loadBadgeCount()
    }

    fun setCurrentPage(position: Int) {
        findViewById<CommonTabLayout>(ViewIds.bottomNavView)?.setCurrentTab(position)
        showFragment(position)
    }

    private fun showFragment(position: Int) {
        // Ignores positions at or beyond the four pages. setCurrentItem is passed false, so the
        // pager switches without a scroll animation.
        if (position < fragmentList.size) {
            findViewById<VP>(ViewIds.mainViewFL).setCurrentItem(position, false)
            val fragment = fragmentList[position]
            // onLoadData is called only once the fragment is attached; before that, the pager has
            // not created its view yet.
            if (fragment.isAdded) {
                fragmentList[position].onLoadData()
            }
        }
    }

    private fun showGuide() {
        findViewById<TextView>(ViewIds.closeGuideTV).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.guideIV).visibility = View.VISIBLE
    }

    private fun closeGuide() {
        findViewById<TextView>(ViewIds.closeGuideTV).visibility = View.GONE
        findViewById<ImageView>(ViewIds.guideIV).visibility = View.GONE
        findViewById<ImageView>(ViewIds.AdImageIV).visibility = View.GONE
    }

    private fun initViewPager() {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        fragmentList.add(HomeMainPageFragment())
        fragmentList.add(ClassesFragment())
        fragmentList.add(ShoppingCartFragment().apply { setListener(this@HomeActivity) })
        fragmentList.add(MyFragment())
        pagerAdapter = HomePagerAdapter(supportFragmentManager, fragmentList)
        findViewById<VP>(ViewIds.mainViewFL).adapter = pagerAdapter
        // A limit of 3 keeps all four pages alive off-screen, so switching tabs does not recreate
        // them.
        findViewById<VP>(ViewIds.mainViewFL).offscreenPageLimit = fragmentList.size - 1
        setupBottomNav()
    }

    private fun bindGuideListeners() {
        findViewById<TextView>(ViewIds.closeGuideTV).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.guideIV).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.AdImageIV).setOnClickListener(clickListener)
    }

    /**
     * Declared as a property, so it is initialised at construction, before bindGuideListeners uses
     * it in onCreate.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.closeGuideTV -> {
                countDownTimer?.cancel()
            }
            R.id.AdImageIV -> {
                // Opens the ad page only when showIndexAds has stored a URL, appending the session
                // login token as a query parameter.
                if (adUrl != "") {
                    val intent = Intent(this, CQWebViewActivity::class.java)
                    intent.putExtra("url", adUrl + "?Token=" + AppSession.instance.loginToken)
                    startActivity(intent)
                }
            }
        }
    }

    override fun showError(error: String) {
        showToast3(error)
    }

    /**
     * 获取index广告页数据
     */
    override fun showIndexAds(adList: List<IndexAdEntity>?) {
        // Uses only the first ad: it loads its image into the overlay and keeps its URL for the
        // click handler. A null or empty list leaves the overlay unchanged.
        adList?.takeIf { it.isNotEmpty() }?.let {
            GlideUtil.loadCrossFade(
                this,
                adList[0].imgUrl,
                findViewById<ImageView>(ViewIds.AdImageIV)
            )
            adUrl = adList[0].url
        }
    }

    override fun showIntegral(dataEntity: DataEntity<Int>) {
    }

    override fun showPoints(points: Int) {
        when {
            // Index 2 is the cart tab. A count of 0 hides the badge, a positive count shows it
            // with a fixed margin offset, and a negative count changes nothing.
            points == 0 -> findViewById<CommonTabLayout>(ViewIds.bottomNavView).hideMsg(2)
            points > 0 -> {
                findViewById<CommonTabLayout>(ViewIds.bottomNavView).showMsg(2, points)
                findViewById<CommonTabLayout>(ViewIds.bottomNavView).setMsgMargin(2, -8f, -1f)
            }
        }
    }

    override fun showVersion(version: VersionEntity) {
        // Normalises the server version string by removing "v" in any case and trimming, so "
        // V2.3.0" becomes "2.3.0" before comparing.
        val newVersion = version.version.orEmpty().replace("v", "", true).trim()
        val ignoreVersion = PrefsUtil.getPlainString(this, "not_show_update_dialog")
        // Shows the dialog only when the server version is newer than the installed one and
        // differs from the version the user chose to ignore.
        if (VersionUtil.INSTANCE.compareVersion(newVersion, VersionUtil.INSTANCE.getVersionName()) > 0 && newVersion != ignoreVersion) {
            updateDialog = UpdateDialog(this, version)
            updateDialog?.show()
        }
    }

    override fun onRefreshDone() {
        // Resets both flags so that the next onCreate treats the launch as first and reports the
        // version again.
        PrefsUtil.putPlainString(this, "save_version", "")
        PrefsUtil.putEncryptedBoolean(this, "first_open", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for request code 9999 that carries a parcelable
        // "html_invoke_data" entity.
        if (requestCode == 9999 && data?.extras != null && resultCode == RESULT_OK) {
            val dataEntity = data.extras?.getParcelable<HtmlInvokeExtraEntity>("html_invoke_data")
            if (dataEntity != null) {
                // The product detail screen opens only from the presenter's permission callback,
                // using the pid, SKU and store ID from the returned entity.
                presenter.checkSandPermission {
                    val intent = Intent(this@HomeActivity, SandProductDetailActivity::class.java).apply {
                        putExtra("ID", dataEntity.pid)
                        putExtra("SKU", dataEntity.sku)
                        putExtra("StoreID", dataEntity.storeID)
                        putExtra("product_detail_type", true)
                    }
                    startActivity(intent)
                }
            }
        }
    }
}
