/*
 * Runs the app's home screen: it inflates the view binding, sets up the banners, the icon menu,
 * the flash-sale, store and recommended-product grids, and asks the presenter to load each
 * section. The presenter answers through the HomeView callbacks, which copy data into lists the
 * fragment owns and refresh the adapters or banners that hold those same lists. A Timer posts a
 * message every second to a Handler, which counts down to the next midnight at UTC+8. At start the
 * fragment also gets a location, turns it into province, city and district names, matches them
 * against the area tree from the presenter, and saves the resulting area code to the session and
 * to encrypted preferences. Pausing cancels the timer and location updates; resuming after a pause
 * reloads every section and restarts the countdown.
 */
package com.cq.mgs.uiactivity.homepage.cart

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.h.homepage.HomePresenter
import com.cq.mgs.h.homepage.HomeView
import com.cq.mgs.customview.banner.BannerHolder
import com.cq.mgs.customview.footer.RefreshFooterView
import com.cq.mgs.databinding.FragmentHomeMainPageBinding
import com.cq.mgs.entity.DataEntity
import com.cq.mgs.entity.address.CityAreaEntity
import com.cq.mgs.entity.address.DistrictAreaEntity
import com.cq.mgs.entity.address.ProvinceAreaEntity
import com.cq.mgs.entity.flashSale.RushInfoEntity
import com.cq.mgs.entity.geticon.HomeMenuItem
import com.cq.mgs.entity.homepage.BannerEntity
import com.cq.mgs.entity.homepage.MooringAreaEntity
import com.cq.mgs.entity.my.ProductInfoEntity
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity
import com.cq.mgs.uiactivity.easyLive.EasyLiveActivity
import com.cq.mgs.uiactivity.flashSale.FlashSaleActivity
import com.cq.mgs.uiactivity.goods.GoodsActivity
import com.cq.mgs.uiactivity.homepage.MooringAreaActivity
import com.cq.mgs.uiactivity.homepage.adapter.IconAdapter
import com.cq.mgs.uiactivity.homepage.adapter.RushAdapter
import com.cq.mgs.uiactivity.homepage.adapter.RecommendProductAdapter
import com.cq.mgs.uiactivity.homepage.adapter.StoreAdapter
import com.cq.mgs.uiactivity.house.HouseEstateH5Activity
import com.cq.mgs.uiactivity.mall.MallReActivity
import com.cq.mgs.uiactivity.my.CollectionListActivity
import com.cq.mgs.uiactivity.my.MyCouponListActivity
import com.cq.mgs.uiactivity.my.ReceiveCouponActivity
import com.cq.mgs.uiactivity.pointsmall.PointsMallActivity
import com.cq.mgs.uiactivity.productInfo.OilProductDetailActivity
import com.cq.mgs.uiactivity.purchasing.PurchasingActivity
import com.cq.mgs.uiactivity.reglogin.LoginActivity
import com.cq.mgs.uiactivity.renovationstore.RenovationStoreActivity
import com.cq.mgs.uiactivity.renovationstore.SupplierApplyActivity
import com.cq.mgs.uiactivity.sandpermission.NoPermissionInSandActivity
import com.cq.mgs.uiactivity.scan.CQScanActivity
import com.cq.mgs.uiactivity.search.SandSearchResultActivity
import com.cq.mgs.uiactivity.search.SearchCommonActivity
import com.cq.mgs.uiactivity.search.SearchResultInventoryProActivity
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity
import com.cq.mgs.uiactivity.service.LocalServiceActivity
import com.cq.mgs.uiactivity.ship.ShipListActivity
import com.cq.mgs.uiactivity.sign.SignCalendarActivity
import com.cq.mgs.uiactivity.video.VideoListActivity
import com.cq.mgs.uiactivity.webview.CQWebViewActivity
import com.cq.mgs.util.BannerPaddingHelper
import com.cq.mgs.util.LogUtil
import com.cq.mgs.util.PrefsUtil
import com.cq.mgs.util.ScreenUtils
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class HomeMainPageFragment : BaseMvpFragment<HomePresenter>(), HomeView {
    private lateinit var binding: FragmentHomeMainPageBinding
    /**
     * Becomes true once showAreaDetail has stored a located area, so initViews no longer
     * overwrites the label with the saved session area name.
     */
    private var areaChosen = false
    /**
     * Set by onPause and cleared by onViewCreated, so onResume reloads only when coming back from
     * a pause and not on the first resume right after view creation.
     */
    private var paused = false
    /**
     * Handed by reference to the top banner in initBanners, so it is always refilled in place and
     * never replaced; bannerItemClickListener indexes into it by banner position.
     */
    private val bannerList: ArrayList<BannerEntity> = ArrayList<BannerEntity>()
    /**
     * Backs the bottom banner by reference, in the same way bannerList backs the top one.
     */
    private val bottomBannerList: ArrayList<BannerEntity> = ArrayList<BannerEntity>()
    private val storeList: ArrayList<RenovationStoreEntity> = ArrayList<RenovationStoreEntity>()
    private var saleProductAdapter: RushAdapter? = null
    /**
     * Compared with each new value in showRushInfo, so the sale adapter is updated only when the
     * info differs.
     */
    private var rushInfo: RushInfoEntity = RushInfoEntity()
    /**
     * Shared with IconAdapter by reference; showMenuItems refills it in place and then notifies
     * the adapter.
     */
    private val menuItems: MutableList<HomeMenuItem> = ArrayList<HomeMenuItem>()
    private var classMenuAdapter: IconAdapter? = null
    private var recommendAdapter: RecommendProductAdapter? = null
    private var storeAdapter: StoreAdapter? = null
    private var locationManager: LocationManager? = null
    /**
     * Empty when no enabled provider matches the criteria, in which case initLocation never calls
     * requestLocation.
     */
    private var bestProvider = ""
    /**
     * Lets locationListener handle only the first fix it receives.
     */
    private var firstLocation = true
    /**
     * Filled by resolveAddress, matched by text in showBaseAreas and stored by showAreaDetail.
     */
    private var province = ""
    private var city = ""
    private var district = ""
    /**
     * Fallbacks for the orElse calls in showBaseAreas; districtEntity also receives the matched
     * district.
     */
    private var provinceEntity: ProvinceAreaEntity = ProvinceAreaEntity()
    private var cityEntity: CityAreaEntity = CityAreaEntity()
    private var districtEntity: DistrictAreaEntity = DistrictAreaEntity()
    private val productList: ArrayList<ProductInfoEntity> = ArrayList<ProductInfoEntity>()
    /**
     * Cancelled and set to null on pause and destroy. A cancelled Timer cannot take new tasks, so
     * startCountdownTimer builds a new one whenever this is null.
     */
    private var timer: Timer? = Timer()
    /**
     * Hours, minutes and seconds of the countdown; set from the clock by initCountdownValues and
     * stepped by tickCountdownTimer.
     */
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0

    /**
     * Built with no explicit Looper, so it binds to the thread that constructs the fragment;
     * TimerTask runs on the Timer's own thread and posts here, so binding updates happen on this
     * handler's thread.
     */
    private var countdownHandler: Handler? =
        Handler(Handler.Callback({ msg: Message ->
            when (msg.what) {
                // Message 1 is the only one startCountdownTimer sends. Each one steps the
                // countdown once, then shows the three two-digit fields.
                1 -> {
                    tickCountdownTimer()
                    binding.hourCountdown.text = formatTime(hours)
                    binding.minCountdown.text = formatTime(minutes)
                    binding.secondCountdown.text = formatTime(seconds)
                    // After 00:00:00 is shown, the fields wrap to 23:59:59, so the next tick shows
                    // 23:59:58.
                    if (hours == 0L && minutes == 0L && seconds == 0L) {
                        hours = 23
                        minutes = 59
                        seconds = 59
                    }
                }

                else -> {}
            }
            // Returning false means the Handler also runs its own handleMessage after this
            // callback.
            false
        })
        )

    /**
     * Decrements seconds and borrows from minutes and hours. For example, 1:00:00 becomes 1:00:-1,
     * then 1:-1:59, then 0:59:59; stepping 0:00:00 pulls hours below zero, which is clamped back
     * to 0:00:00.
     */
    private fun tickCountdownTimer() {
        seconds--
        if (seconds < 0) {
            minutes--
            seconds = 59
            if (minutes < 0) {
                minutes = 59
                hours--
                if (hours < 0) {
                    hours = 0
                    minutes = 0
                    seconds = 0
                }
            }
        }
    }

    /**
     * Registered only by requestLocation when there is no last known location. It resolves the
     * first fix and then unregisters itself.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (firstLocation) {
                firstLocation = false
                // The address is resolved before updates are removed; firstLocation already blocks
                // any later fix that arrives in between.
                resolveAddress(location)
                Log.d("debug_listener_location", location.toString())
                removeLocationUpdates()
            }
        }

        // Re-enabling the provider runs requestLocation again, which may use a cached fix or
        // register this listener once more.
        override fun onProviderEnabled(s: String) {
            requestLocation()
        }

        override fun onProviderDisabled(s: String) {
        }

        override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {
        }
    }

    /**
     * Icon taps either open an H5 page with the given title and url, or go to onMenuItemClick with
     * the app code and an empty title.
     */
    private val menuClickListener: IconAdapter.IconClickListener = object : IconAdapter.IconClickListener {
        override fun onItemSelected(title: String, h5Url: String) {
            val intent: Intent = Intent(activity, HouseEstateH5Activity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", h5Url)
            startActivity(intent)
        }

        override fun onAppSelected(name: String) {
            onMenuItemClick(name, "")
        }
    }

    /**
     * Uses a Chinese-locale Geocoder so the names can be compared with the area tree's text, and
     * takes only the first result. A null or empty result list, a missing admin area, locality or
     * sub-locality, or a geocoder I/O error throws, and the catch only logs, so the area tree is
     * never requested for that location.
     */
    private fun resolveAddress(location: Location) {
        val geocoder = Geocoder(requireContext(), Locale.CHINESE)
        try {
            val address = geocoder.getFromLocation(
                location.getLatitude(), location.getLongitude(), 1
            )!![0]
            province = address.adminArea
            city = address.locality
            district = address.subLocality
            // Starts the chain loadBaseAreas, then showBaseAreas, then loadAreaDetail, then
            // showAreaDetail, which turns these names into an area code.
            presenter?.loadBaseAreas(requireContext())
            Log.d("debug_address", "getLocationAddress:" + address)
        } catch (e: Exception) {
            Log.d("debug_address", "经纬度转换中文地址失败")
            e.printStackTrace()
        }
    }

    /**
     * Checks the coarse and fine location permissions through the PackageManager for the app's
     * package name; either one is enough. If neither is granted, nothing is requested and no
     * callback follows.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val pkgManager = requireActivity().packageManager
        // 粗略定位权限
        val writePermission = pkgManager.checkPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION, "com.cq.mgs"
        )
        // 精确定位权限
        val finePermission = pkgManager.checkPermission(
            Manifest.permission.ACCESS_FINE_LOCATION, "com.cq.mgs"
        )
        var checkPermission = false
        if (writePermission == PackageManager.PERMISSION_GRANTED || finePermission == PackageManager.PERMISSION_GRANTED) {
            // 有定位权限
            checkPermission = true
        }

        if (checkPermission) {
            // A cached fix from bestProvider is resolved at once; otherwise updates are requested
            // at 100 ms intervals with no minimum distance, and locationListener takes the first
            // one.
            val location: Location? = locationManager?.getLastKnownLocation(bestProvider)
            if (location != null) {
                resolveAddress(location)
                Log.d("debug_location", location.toString())
            } else {
                locationManager?.requestLocationUpdates(
                    bestProvider, 100, 0f, locationListener
                )
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, and keeps the binding for
     * every later view access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeMainPageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * initViews runs first so that the adapters exist before loadData; the callbacks reach the
     * adapters through safe calls and would otherwise skip the update silently. The countdown
     * starts here, and its first tick arrives with no delay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        paused = false
        startCountdownTimer()
        initBanners()
        initLocation()
        loadData()
    }

    private fun initViews() {
        // Pads the search bar by the status bar height so it sits below the status bar.
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(requireActivity())
        binding.homePageSearchContainerCL.setPadding(0, statusBarHeight, 0, 0)
        // As the user pulls, the header fades the search bar: pullY is passed as the distance and
        // scrollY / 2 as the dp range. For example, with scrollY 200 the range is 100 dp, and a
        // pull equal to half of that in pixels gives alpha 0.5.
        val headView = RefreshFooterView(requireContext()) { scrollY: Int, pullY: Int, moveY: Int ->
            setTitleAlpha(
                binding.homePageSearchContainerCL,
                pullY.toFloat(),
                scrollY / 2
            )
            false
        }
        binding.refreshLayout.headerView = headView
        binding.refreshLayout.addPtrUIHandler(headView)
        binding.refreshLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Refresh reloads every section on a new thread and resets the countdown from the
                // clock. The refresh animation ends when the show* callbacks call refreshComplete.
                val th = Thread { loadData()
                    initCountdownValues()
                }
                th.start()

            }
        })

        // Shows the area name saved in the session until a located area has been chosen.
        if (AppSession.UserManager.getInstance().getAreaName() != "") {
            if (!areaChosen) {
                binding.mooringAreaTV.text = AppSession.UserManager.getInstance().getAreaName()
            }
        }
        binding.homePageSearchDelIV.setOnClickListener(viewClickListener)
        binding.homePageSearchET.setOnClickListener(viewClickListener)
        binding.mooringAreaLL.setOnClickListener(viewClickListener)
        binding.homePageScanIV.setOnClickListener(viewClickListener)
        binding.llScanIt.setOnClickListener(viewClickListener)
        binding.saleTimeLayout.setOnClickListener(viewClickListener)
        binding.storeLayout.setOnClickListener(viewClickListener)
        // With the field not focusable, a tap reaches viewClickListener and opens the search
        // screen instead of a keyboard.
        binding.homePageSearchET.setFocusable(false)
        binding.homePageScrollView.setOnScrollChangeListener(scrollListener)
        classMenuAdapter = IconAdapter(requireContext(), this.menuItems, menuClickListener)
        // Four-column icon grid. Nested scrolling is off so the grid scrolls with the outer
        // NestedScrollView.
        binding.homePageClassItemRV.setLayoutManager(GridLayoutManager(context, 4))
        binding.homePageClassItemRV.setAdapter(classMenuAdapter)
        binding.homePageClassItemRV.setNestedScrollingEnabled(false)
        recommendAdapter = RecommendProductAdapter()
        recommendAdapter!!.setContext(requireContext())
        binding.recommendRV.setAdapter(recommendAdapter)
        // Caches up to 50 recommended-product item views.
        binding.recommendRV.setItemViewCacheSize(50)
        binding.recommendRV.setLayoutManager(GridLayoutManager(requireContext(), 2))
        storeAdapter = StoreAdapter()
        storeAdapter!!.setContext(requireContext())
        binding.storeRV.setAdapter(storeAdapter)
        binding.storeRV.setLayoutManager(GridLayoutManager(context, 3))
        saleProductAdapter = RushAdapter()
        saleProductAdapter!!.setContext(requireContext())
        binding.saleProductsRV.setAdapter(saleProductAdapter)
        binding.saleProductsRV.setLayoutManager(GridLayoutManager(context, 3))
        binding.mooringAreaLL.visibility = View.VISIBLE
        binding.llScanIt.visibility = View.VISIBLE
    }

    /**
     * 初始化地理定位
     */
    private fun initLocation() {
        // Asks for an enabled provider with fine accuracy and bearing, no altitude or speed, and
        // no cost. If none is enabled, bestProvider stays empty and no location request is made.
        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val criteria: Criteria = Criteria()
        criteria.setAccuracy(Criteria.ACCURACY_FINE)
        criteria.setAltitudeRequired(false)
        criteria.setBearingRequired(true)
        criteria.setCostAllowed(false)
        criteria.setSpeedRequired(false)

        // 从可用的位置提供器中，匹配以上标准的最佳提供器
        bestProvider = locationManager?.getBestProvider(criteria, true) ?: ""

        if (bestProvider != "") {
            requestLocation()
        }
    }

    /**
     * 初始化Banner
     */
    private fun initBanners() {
        //主页Banner
        binding.homePageMainBanner1.setPages(object : CBViewHolderCreator {
            // Both banners show BannerHolder pages inflated from banner_view_image. setPages keeps
            // the given list, which the show* callbacks refill, and startTurning moves to the next
            // page every 6000 ms.
            override fun createHolder(itemView: View): Holder<*> {
                return BannerHolder(itemView, context)
            }

            override fun getLayoutId(): Int {
                return R.layout.banner_view_image
            }
        }, bannerList)
            .setPageIndicator(
                intArrayOf(
                    R.drawable.ic_page_indicator_unforcused_white_10dp,
                    R.drawable.ic_page_indicator_focused_red_10dp
                )
            )
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener(bannerItemClickListener)
            .startTurning(6000)


        /***  调整指示器的位置  ****/
        BannerPaddingHelper.adjustIndicatorPadding(
            binding.homePageMainBanner1
        )

        //主页Banner
        binding.homePageMainBanner2.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<*> {
                return BannerHolder(itemView, context)
            }

            override fun getLayoutId(): Int {
                return R.layout.banner_view_image
            }
        }, bottomBannerList)
            .setPageIndicator(
                intArrayOf(
                    R.drawable.ic_page_indicator_unforcused_white_10dp,
                    R.drawable.ic_page_indicator_focused_red_10dp
                )
            )
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener(object : OnItemClickListener {
                // Any page of the bottom banner opens the supplier application screen, whatever
                // its position.
                override fun onItemClick(position: Int) {
                    startActivity(
                        Intent(
                            context,
                            SupplierApplyActivity::class.java
                        )
                    )
                }
            })
            .startTurning(6000)


        /***  调整指示器的位置  ****/
        BannerPaddingHelper.adjustIndicatorPadding(
            binding.homePageMainBanner2
        )
    }

    override fun createPresenter(): HomePresenter? {
        return HomePresenter(this)
    }

    /**
     * Routes a menu code, or a page address, to a screen. Codes 7, 8, 9, 11, 12, 13 and the
     * favorites entry send the user to LoginActivity while the login token is empty. Code 2 and
     * any unmatched name do nothing.
     */
    fun onMenuItemClick(name: String?, title: String) {
        when (name) {
            "1" -> if (AppSession.UserManager.getInstance().getLoginToken().length > 0) {
                // With a token, code 1 only asks the presenter for a status; without a token it
                // opens the no-permission screen directly.
                presenter?.loadStatus()
            } else {
                if (context != null) {
                    requireContext().startActivity(Intent(context, NoPermissionInSandActivity::class.java))
                }
            }

            "2" -> {}
            "3" -> {
                val intent = Intent(context, SearchResultShopV2Activity::class.java)
                intent.putExtra("title", "")
                if (context != null) {
                    requireContext().startActivity(intent)
                }
            }

            "4" -> startActivity(Intent(context, VideoListActivity::class.java))
            "5" -> {
                val intent = Intent(context, SearchResultInventoryProActivity::class.java)
                intent.putExtra("title", "工品")
                if (context != null) {
                    requireContext().startActivity(intent)
                }
            }

            "6" -> startActivity(Intent(activity, OilProductDetailActivity::class.java))

            "7" -> if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                startActivity(Intent(context, MyCouponListActivity::class.java))
            }

            "8" -> if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                startActivity(Intent(activity, SignCalendarActivity::class.java))
            }

            "9" -> {
                if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                } else {
                    val intent = Intent(activity, PurchasingActivity::class.java)
                    intent.putExtra("home", "HomeMainPage")
                    startActivity(intent)
                }
            }
            "10" -> startActivity(Intent(activity, GoodsActivity::class.java))

            "11" -> if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                startActivity(Intent(activity, ShipListActivity::class.java))
            }

            "12" -> if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                startActivity(Intent(activity, ReceiveCouponActivity::class.java))
            }

            "13" -> if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                startActivity(Intent(activity, PointsMallActivity::class.java))
            }

            "22" -> startActivity(Intent(activity, EasyLiveActivity::class.java))

            "34" -> startActivity(Intent(context, MallReActivity::class.java))
            "35" -> startActivity(Intent(activity, RenovationStoreActivity::class.java))
            "37" -> startActivity(Intent(activity, LocalServiceActivity::class.java))
            "收藏" -> if (AppSession.UserManager.getInstance().getLoginToken().length == 0) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                startActivity(Intent(activity, CollectionListActivity::class.java))
            }
            "http://203.0.113.10/cqwactivitynew/view/design/houseproperty.html" -> {
                val intent1 = Intent(activity, HouseEstateH5Activity::class.java)
                // The page title drops its first four characters, so a six-character title keeps
                // its last two, and the matched address itself is passed as url.
                val title1 = title.drop(4)
                intent1.putExtra("title", title1)
                intent1.putExtra("url", name)
                startActivity(intent1)
            }
            "http://203.0.113.10/cqwactivitynew/view/design/cqyService.html" -> {
                val intent2 = Intent(activity, HouseEstateH5Activity::class.java)
                // Same as the case above, except that only the first three characters of the title
                // are dropped.
                val title2 = title.drop(3)
                intent2.putExtra("title", title2)
                intent2.putExtra("url", name)
                startActivity(intent2)
            }
        }
    }

    /**
     * Fires six independent presenter requests; each answers through its own show* callback, in
     * any order.
     */
    private fun loadData() {
        presenter?.loadTopBanners()
        presenter?.loadBanners()
        presenter?.loadRenovationStores()
        presenter?.loadProductList()
        presenter?.loadRushInfo()
        presenter?.loadMenuItems()
    }

    // 计算距离次日零点（UTC+8）的剩余时分秒
    private fun initCountdownValues() {
        // Works in whole seconds. Adding 28800 s (8 h) and taking the result modulo 86400 gives
        // the seconds since local midnight, and subtracting that and adding a day gives the next
        // midnight. For example, at 22:30:15 local time, 81015 s have passed, left is 5385, and
        // that yields 1 h, 29 min and 45 s.
        var now = System.currentTimeMillis() / 1000L
        var last = now - (28800 + now) % 86400L + 86400L
        Log.d("DEBUG:", "" + last + "....." + 86400 + "....." + now)
        var left = last - now
        hours = (left / 3600)
        minutes = (left - hours * 60 * 60) / 60
        seconds = left - hours * 60 * 60 - minutes * 60
    }

    /**
     * Pads to two digits: 7 gives "07", while 12 and above are written as they are.
     */
    private fun formatTime(time: Long): String {
        val r = StringBuilder()
        if (time >= 10) {
            r.append(time.toString()).append("")
        } else {
            r.append('0').append(time)
        }
        return r.toString()
    }

    /**
     * Re-reads the clock on every start, so the display is correct after a pause. The task runs at
     * once and then every 1000 ms on the Timer thread, and only posts message 1 to the handler.
     */
    private fun startCountdownTimer() {
        if (timer == null) {
            timer = Timer()
        }
        initCountdownValues()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                val message = Message.obtain()
                message.what = 1
                countdownHandler?.sendMessage(message)
            }
        }
        timer?.schedule(timerTask, 0, 1000)
    }

    /**
     * Unregisters locationListener; onPause calls this as well.
     */
    private fun removeLocationUpdates() {
        locationManager?.removeUpdates(locationListener)
    }

    /**
     * Opens the sand search results only while the fragment is attached to a context.
     */
    override fun onSubmitSuccess() {

        var intent: Intent = Intent(context, SandSearchResultActivity::class.java)
        if (context != null) {
            requireContext().startActivity(intent)
        }
    }

    /**
     * 加载banner成功回调
     * @param data banner数据
     */
    override fun showBanners(data: List<BannerEntity>) {
        dismissLoading()

        // The identity check matters: if the presenter passes this same list back, clear() would
        // empty it before addAll, leaving the banner with nothing.
        if (bottomBannerList !== data) {
            bottomBannerList.clear()
            bottomBannerList.addAll(data)
            binding.homePageMainBanner2.notifyDataSetChanged() //数据刷新
        }
    }

    /**
     * Same identity guard as showBanners, applied to the top banner's list.
     */
    override fun showBannersTop(data: List<BannerEntity>) {
        dismissLoading()
        if (bannerList !== data) {
            bannerList.clear()
            bannerList.addAll(data)
            binding.homePageMainBanner1.notifyDataSetChanged() //数据刷新

        }
    }

    /**
     * Ends the pull-to-refresh. An empty list hides the whole store section; otherwise storeList
     * is refilled and handed to the adapter.
     */
    override fun showRenovationStores(store: List<RenovationStoreEntity>) {
        binding.refreshLayout.refreshComplete()
        if (store.size > 0) {
            binding.storeLayout.visibility = View.VISIBLE
            storeList.clear() //先清空数据
            storeList.addAll(store) //再添加列表数据
            storeAdapter?.setItems(storeList)
        } else {
            binding.storeLayout.visibility = View.GONE
        }
    }

    /**
     * Only reveals the sale section. Once shown, it is hidden again only by showToast receiving
     * the literal message "null".
     */
    override fun showRushInfo(info: RushInfoEntity) {
        binding.refreshLayout.refreshComplete()
        if (rushInfo != info) {
            rushInfo = info
            binding.saleTimeLayout.visibility = View.VISIBLE
            saleProductAdapter?.setRushInfo(rushInfo)
        }
    }

    /**
     * A null data payload leaves productList empty. The recommend header and footer are hidden
     * exactly when the list ends up empty.
     */
    override fun showProductList(data: DataEntity<List<ProductInfoEntity>>) {
        binding.refreshLayout.refreshComplete()
        if (productList !== data.data) {
            productList.clear()
            if (data.data != null) {
                productList.addAll(data.data!!)
            }
            recommendAdapter?.setProducts(productList)
            binding.recommendTop.visibility = if (productList.isEmpty()) View.GONE else View.VISIBLE
            binding.recommendBottom.visibility =
                if (productList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Finds the located district in the area tree: province and city by exact text, district by
     * substring, case-sensitive. On API 24 and later a stream chain does this, falling back to the
     * stored entities at each level; earlier versions use nested loops.
     */
    override fun showBaseAreas(data: List<ProvinceAreaEntity>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data.stream().filter { p: ProvinceAreaEntity -> p.text == province }
                .findAny().orElse(provinceEntity)
                .children.stream()
                .filter { c: CityAreaEntity -> c.text == city }
                .findAny().orElse(cityEntity)
                .children.stream()
                .filter { d: DistrictAreaEntity ->
                    d.text.contains(
                        district,
                        false
                    )
                }
                .findAny().orElse(districtEntity)
                .also { districtEntity = it }
            // Requests the area code only when the chosen district has a non-empty value; if
            // nothing matches, districtEntity keeps whatever it held before.
            if (districtEntity.value != "") {
                presenter?.loadAreaDetail(districtEntity.value)
            }
        } else {
            // The loops reuse the entity fields as cursors and request detail for the first
            // matching district under every matching city; the break leaves only the innermost
            // loop.
            for (i in data.indices) {
                provinceEntity = data[i]
                if (provinceEntity.text == province) {
                    for (j in provinceEntity.children.indices) {
                        cityEntity = provinceEntity.children[j]
                        if (cityEntity.text == city) {
                            for (k in cityEntity.children.indices) {
                                districtEntity = cityEntity.children[k]
                                if (districtEntity.text.contains(district, false)
                                ) {
                                    presenter?.loadAreaDetail(districtEntity.value)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // Saves the whole tree as encrypted JSON under baseAreaCode, whether or not a district
        // matched.
        PrefsUtil.putEncryptedString(
            requireContext(),
            "baseAreaCode",
            com.blankj.utilcode.util.GsonUtils.toJson(data)
        )
    }

    /**
     * Marks the area as chosen and saves the code to the session and to encrypted prefs. Province
     * and city go into the share title and share content setters as they stand, and the district
     * becomes the displayed area name.
     */
    override fun showAreaDetail(areaCode: String) {
        areaChosen = true
        AppSession.UserManager.getInstance().setAreaId(areaCode)
        PrefsUtil.putEncryptedString(
            requireContext(),
            "preference_area_id",
            areaCode
        )
        AppSession.UserManager.getInstance().setShareTitle(province)
        AppSession.UserManager.getInstance().setShareContent(city)
        AppSession.UserManager.getInstance().setAreaName(district)
        PrefsUtil.putEncryptedString(
            requireContext(),
            "preference_area_name",
            district
        )
        binding.mooringAreaTV.text = district
    }

    override fun showToast(errorMsg: String) {
        dismissLoading()

        // The exact text "null" hides the flash-sale section instead of showing a tip. Either way,
        // loading and refresh are ended.
        if (errorMsg == "null") {
            binding.saleTimeLayout.visibility = View.GONE
        } else {
            showTip(errorMsg)
        }
        binding.refreshLayout.refreshComplete()
    }

    /**
     * Ignores the message text and opens the no-permission screen while attached.
     */
    override fun showErrorMessage(errorMsg: String) {
        val intent = Intent(context, NoPermissionInSandActivity::class.java)
        if (context != null) {
            requireContext().startActivity(intent)
        }
    }

    override fun showMenuItems(icon: List<HomeMenuItem>) {
        binding.refreshLayout.refreshComplete()
        menuItems.clear()
        for (item in icon) {
            // Copies each item's value into its label before the items are shared with
            // IconAdapter.
            item.label = item.value
        }
        menuItems.addAll(icon)
        classMenuAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 1 shows the SCAN_RESULT extra as a tip when it is present.
            1 -> {
                if (data == null) return
                var data1: String? = data.getStringExtra("SCAN_RESULT")
                if (data1 != null) {
                    showTip(data1)
                }
            }

            // Request 101 comes from the area picker. On RESULT_OK the area extra is read
            // non-null, its storeName is shown, and every section reloads.
            101 -> {
                if (data == null) return
                if (resultCode == Activity.RESULT_OK) {
                    val areaEntity: MooringAreaEntity = data.getParcelableExtra<MooringAreaEntity>("area")!!
                    binding.mooringAreaTV.text = areaEntity.storeName
                    loadData()
                }
            }
        }
    }

    /**
     * Handles clicks by view id for the search bar, scan buttons, area picker, sale header and
     * store header.
     */
    private val viewClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.homePageSearchDelIV -> binding.homePageSearchET.setText("")
            R.id.homePageSearchET, R.id.homePageSearchIV -> {
                val intent = Intent(context, SearchCommonActivity::class.java)
                // On Lollipop and later, with an attached activity, the tapped view becomes a
                // shared element under the search transition name. A null options bundle is
                // replaced by an empty one before it is used both as extras and as start options.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null) {
                    var bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        v,
                        resources.getString(R.string.transition_search_edit_text)
                    ).toBundle()
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(requireContext(), intent, bundle)
                } else {
                    startActivity(intent)
                }
            }
            R.id.ll_scan_it, R.id.homePageScanIV -> CQScanActivity.Companion.startForResult(this, false)
            R.id.mooringAreaLL -> {
                // The area picker is started for result 101 with both lat and lon set to 0.0f.
                val intent1 = Intent(context, MooringAreaActivity::class.java)
                intent1.putExtra("lat", 0.0f)
                intent1.putExtra("lon", 0.0f)
                startActivityForResult(intent1, 101)
            }
            R.id.saleTimeLayout -> startActivity(Intent(activity, FlashSaleActivity::class.java))
            R.id.storeLayout -> startActivity(Intent(activity, RenovationStoreActivity::class.java))
            else -> {}
        }
    }

    /**
     * Fades in the search bar background over the first 50 dp of scroll.
     */
    private val scrollListener =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            setTitleBackground(
                binding.homePageSearchContainerCL, R.color.searchCustomColor, scrollY, 50
            )
            // Pull-to-refresh is allowed only at the very top, so a downward drag in mid-page
            // scrolls the page instead.
            binding.refreshLayout.setEnabled(binding.homePageScrollView.getScrollY() == 0)
        }

    override fun onPause() {
        super.onPause()
        removeLocationUpdates()
        timer?.cancel()
        // Nulling the cancelled timer makes startCountdownTimer create a fresh one on resume.
        timer = null
        paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        // Pending ticks are dropped and the handler is set to null, so any TimerTask run after
        // destroy sends nothing.
        countdownHandler?.removeMessages(1)
        countdownHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Only a resume that follows onPause reloads data and restarts the countdown. The label is
        // replaced only if it still shows the literal "全部" and the session holds both an area id
        // and an area name.
        if (paused) {
            loadData()
            startCountdownTimer()
            paused = false
            if (binding.mooringAreaTV.text == "全部" && AppSession.UserManager.getInstance()
                    .getAreaId().length > 0 && AppSession.UserManager.getInstance()
                    .getAreaName().length > 0
            ) {
                binding.mooringAreaTV.text = AppSession.UserManager.getInstance().getAreaName()
            }
        }
    }

    /**
     * Opens the tapped top banner's link in a web view, with the login token appended as a Token
     * query parameter; a null or empty link is ignored.
     */
    private val bannerItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            LogUtil.logVerbose("HomeMainPageFragment", "position = $position")
            val imgLink = bannerList[position].imgLink
            if (imgLink != null && imgLink.length > 0) {
                val url = imgLink + "?Token=" + AppSession.UserManager.getInstance().getLoginToken()
                val intent = Intent(context, CQWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("can_go_back", false)
                startActivity(intent)
            }
        }
    }

    //处理标题栏透明度
    private fun setTitleAlpha(titleLayout: View?, scrollY: Float, maxHeightDp: Int) {
        // Alpha falls linearly from 1 to 0 over maxHeightDp converted to pixels. For example, with
        // a 300 px range, a 75 px pull gives 0.75. Nothing happens while detached.
        if (getContext() != null) {
            val maxHeight = ScreenUtils.dpToPx(requireContext(), maxHeightDp).toFloat()
            if (scrollY < maxHeight) {
                val alpha = 1 - scrollY / maxHeight
                titleLayout?.alpha = alpha
            } else {
                titleLayout?.alpha = 0.0f
            }
        }
    }

    //处理标题栏透明度与背景
    private fun setTitleBackground(
        titleLayout: View?,
        originalColor: Int,
        scrollY: Int,
        maxHeightDp: Int
    ) {
        // Background alpha rises from 0 to 255 over the range. For example, 75 px of a 150 px
        // range gives 127. Past the range, the background is reset to originalColor at full
        // opacity.
        if (getContext() != null) {
            val maxHeight = ScreenUtils.dpToPx(requireContext(), maxHeightDp)
            if (scrollY < maxHeight) {
                val alpha = (scrollY.toFloat() / maxHeight * 255).toInt()
                val drawable = titleLayout?.background
                drawable?.alpha = alpha
            } else {
                titleLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), originalColor))
                val drawable = titleLayout?.background
                drawable?.alpha = 255
            }
        }
    }
}
