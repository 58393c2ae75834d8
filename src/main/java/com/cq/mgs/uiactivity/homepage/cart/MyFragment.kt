/*
 * Drives the account page of the home screen: a header showing either the signed-in user or a
 * login prompt, order-status badges, and rows that open account screens. Results from
 * UserPresenter come back through the UserInfoView callbacks. Those callbacks write the shared
 * session in UserManager.instance (userInfo, loginToken, deviceId, hasUnread) and encrypted
 * preferences. On view creation the click listener is bound and the device id submitted. On every
 * resume, onLoadData either requests user info or resets the header to its logged-out state.
 * Clicks read the same session to choose between the tapped screen and LoginActivity, and the
 * customer-service row asks for CALL_PHONE before offering a dial prompt.
 */
package com.cq.mgs.uiactivity.homepage.cart

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cq.mgs.R
import com.cq.mgs.account.AppSession as UserManager
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.h.homepage.UserInfoView
import com.cq.mgs.h.homepage.UserPresenter
import com.cq.mgs.entity.homepage.UserInfoEntity
import com.cq.mgs.uiactivity.my.CollectionListActivity
import com.cq.mgs.uiactivity.my.ExploreHistoryActivity
import com.cq.mgs.uiactivity.my.MyCouponListActivity
import com.cq.mgs.uiactivity.my.PayEarnestMoneyActivity
import com.cq.mgs.uiactivity.my.PlaceOrderActivity
import com.cq.mgs.uiactivity.my.ProjectActivity
import com.cq.mgs.uiactivity.order.OrderListActivity
import com.cq.mgs.uiactivity.reglogin.LoginActivity
import com.cq.mgs.uiactivity.setting.SettingActivity
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity
import com.cq.mgs.util.ClickThrottle
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.PrefsUtil
import java.nio.charset.StandardCharsets
import java.util.UUID

class MyFragment : BaseMvpFragment<UserPresenter>(), UserInfoView {
    /**
     * Number offered by the dial prompt and the permission-denied tip. showUserInfo overwrites it
     * from the user entity, so the initial value is used only until user info has been shown.
     */
    private var servicePhone = "13800000000"
    /**
     * Holds the last id chosen by initDeviceId. It stays empty when the user has not agreed or no
     * id could be derived.
     */
    private var deviceId = ""

    /**
     * One listener is shared by every view bound in bindClickListeners, and the view id picks the
     * target screen. Most entries open LoginActivity instead when the session lacks userInfo or
     * loginToken, depending on the branch.
     */
    private val itemClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.contactServiceLayout -> {
                checkContactPermissionAndDial()
            }
            R.id.setupLL -> {
                // Only this entry is throttled. A fast repeat click returns from the lambda
                // without opening anything.
                if (ClickThrottle.INSTANCE.isFastClick()) return@OnClickListener
                UserManager.instance.userInfo?.let {
                    startActivity(Intent(context, SettingActivity::class.java))
                }?: run {
                    showTip("您尚未登录，请先登录")
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            //我的地址
            R.id.myAddressLayout -> {
                UserManager.instance.userInfo?.let {
                    startActivity(Intent(activity, AddressManageActivity::class.java))
                }?: run {
                    showTip("您尚未登录，请先登录")
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                }
            }

            //我的收藏
            R.id.myFavoriteLayout, R.id.favoritesLL -> {
                // This gate checks loginToken, the same check onLoadData uses, rather than userInfo
                // as setupLL and myAddressLayout do.
                val intent = if (UserManager.instance.loginToken.isEmpty())
                    Intent(context, LoginActivity::class.java)
                else
                    Intent(context, CollectionListActivity::class.java)
                startActivity(intent)
            }

            //立即下定
            R.id.placeOrderLayout -> {
                // Opens with no login check. This row is made visible in onCaptchaSent.
                startActivity(Intent(context, PlaceOrderActivity::class.java))
            }

            //支付定金
            R.id.payMoneyLayout -> {
                val intent = if (UserManager.instance.loginToken.isEmpty())
                    Intent(context, LoginActivity::class.java)
                else
                    Intent(context, PayEarnestMoneyActivity::class.java)
                startActivity(intent)
            }

            //项目与合同
            R.id.projectLayout -> {
                // Opens with no login check. This row is made visible in onBindSuccess.
                startActivity(Intent(context, ProjectActivity::class.java))
            }

            //我的足迹
            R.id.historyLayout, R.id.historyLL -> {
                val intent = if (UserManager.instance.loginToken.isEmpty())
                    Intent(context, LoginActivity::class.java)
                else
                    Intent(context, ExploreHistoryActivity::class.java)
                startActivity(intent)
            }

            // 点击头像处理: 有用户登录，则前往设置页面;没有登录，则前往登录页面
            R.id.userHeadPicIV, R.id.userNamePhoneLL, R.id.loginRegLL -> {
                // Tests userInfo rather than loginToken. showUserInfo sets userInfo, and
                // showLoggedOutState and showError clear it, so a token whose user info has not
                // loaded yet still leads to login here.
                if (UserManager.instance.userInfo != null) {
                    startActivity(Intent(context, SettingActivity::class.java))
                } else {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                }
            }


            // 优惠券
            R.id.couponLL -> {
                val intent = if (UserManager.instance.loginToken.isEmpty())
                    Intent(context, LoginActivity::class.java)
                else
                    Intent(context, MyCouponListActivity::class.java)
                startActivity(intent)
            }


            // 全部账单
            R.id.allBillsTV, R.id.toPriceCL, R.id.toPayCL, R.id.toSettleCL, R.id.tradeDoneCL, R.id.afterSaleCL -> {
                // Without loginToken every order entry opens login. Otherwise the clicked view picks
                // the "order_Type_Str" extra, and allBillsTV falls through to "所有订单".
                val intent = if (UserManager.instance.loginToken.isEmpty())
                    Intent(context, LoginActivity::class.java)
                else
                when (view.id) {
                    R.id.afterSaleCL ->
                        Intent(context, OrderListActivity::class.java).apply {
                            putExtra("order_Type_Str", "退货/换货")
                        }
                    R.id.toPriceCL ->
                        Intent(context, OrderListActivity::class.java).apply {
                            putExtra("order_Type_Str", "待定价")
                        }
                    R.id.toPayCL ->
                        Intent(context, OrderListActivity::class.java).apply {
                            putExtra("order_Type_Str", "待付款")
                        }
                    R.id.toSettleCL ->
                        Intent(context, OrderListActivity::class.java).apply {
                            putExtra("order_Type_Str", "待结算")
                        }
                    R.id.tradeDoneCL -> Intent(context, OrderListActivity::class.java).apply {
                            putExtra("order_Type_Str", "交易完成")
                        }
                    else -> Intent(context, OrderListActivity::class.java).apply {
                            putExtra("order_Type_Str", "所有订单")
                        }
                }
                startActivity(intent)
            }
        }
    }


    /**
     * 文本为空或为 "0" 时隐藏角标，超过两位显示 "99+"。
     * @param tv TextView 需要更新的文本视图
     */
    private fun updateBadge(tv: TextView) {
        // The early return hides the badge before any length check. An empty string, as set by
        // showLoggedOutState, or a literal "0" never shows.
        if (tv.text.isNullOrEmpty() || tv.text == "0") {
            tv.visibility = View.GONE
            return
        }

        // At most two characters are shown. "7" and "42" stay as they are, while "120" (length 3)
        // becomes "99+". The isNotEmpty test always passes here because of the early return.
        if (tv.text.isNotEmpty() && tv.text.length > 2) {
            tv.text = String.format("99+")
        }

        tv.visibility = View.VISIBLE
    }

    // 检查通讯权限
    private fun checkContactPermissionAndDial() {
        // The dial prompt appears at once only when CALL_PHONE is already granted. Otherwise the
        // answer to the request arrives in onRequestPermissionsResult, which shows either the
        // prompt or a tip.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // 获取到权限就拨打电话
            DialogUtil.showDialPrompt(context, servicePhone)
        } else {
            // 权限不够就去申请打电话的权限
            requestCallPermission()
        }
    }

    /**
     * 获取设备的DeviceId
     */
    private fun getDeviceUuid(): String {
        // Reads ANDROID_ID through the content resolver of the hosting activity. The value may be
        // null when the fragment is detached or nothing is stored.
        val androidId: String? =
            Settings.System.getString(activity?.contentResolver,
                Settings.Secure.ANDROID_ID)
        var deviceIdTemp = ""
        // 排除该固定值和空值后，由 ANDROID_ID 生成 UUID
        if (androidId != "9774d56d682e549c"
                && !androidId.isNullOrEmpty()) {
            deviceIdTemp = UUID.nameUUIDFromBytes(androidId.toByteArray(StandardCharsets.UTF_8)).toString()
        }
        return deviceIdTemp
    }

    /**
     * 提交deviceId
     */
    private fun initDeviceId() {
        val context = requireContext()
        // Nothing is derived or submitted until the encrypted "agree_service" flag is true. The
        // flag defaults to false when it has never been stored.
        val agreed = PrefsUtil.getEncryptedBoolean(context, "agree_service", false)
        if (agreed) {
            // A unique value already held by the session, as stored by onCaptchaSent or
            // onBindSuccess, takes precedence over the UUID derived from ANDROID_ID.
            deviceId = if (UserManager.instance.deviceId.isNotEmpty())
                    UserManager.instance.deviceId
                else
                    getDeviceUuid()

            // An empty id, which getDeviceUuid returns for excluded or missing input, is never
            // sent to the presenter.
            if (deviceId != "") presenter.submitDevice(deviceId)
        }
    }

    /**
     * Called from onViewCreated. It submits the device id first and then asks the presenter to
     * refresh the login-related flags.
     */
    private fun initUserData() {
        initDeviceId()

        // 刷新登录相关标志
        presenter.refreshLoginFlags()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // Must run after onCreateView has inflated the layout, because requireView throws before
        // then. Every id bound here has a matching branch in itemClickListener.
        requireView().findViewById<ImageView>(R.id.userHeadPicIV).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.userNamePhoneLL).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.loginRegLL).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.favoritesLL).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.historyLL).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.couponLL).setOnClickListener(itemClickListener)
        requireView().findViewById<TextView>(R.id.allBillsTV).setOnClickListener(itemClickListener)
        requireView().findViewById<ConstraintLayout>(R.id.toPriceCL).setOnClickListener(itemClickListener)
        requireView().findViewById<ConstraintLayout>(R.id.toPayCL).setOnClickListener(itemClickListener)
        requireView().findViewById<ConstraintLayout>(R.id.toSettleCL).setOnClickListener(itemClickListener)
        requireView().findViewById<ConstraintLayout>(R.id.tradeDoneCL).setOnClickListener(itemClickListener)
        requireView().findViewById<ConstraintLayout>(R.id.afterSaleCL).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.setupLL).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.projectLayout).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.placeOrderLayout).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.payMoneyLayout).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.myFavoriteLayout).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.myAddressLayout).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.historyLayout).setOnClickListener(itemClickListener)
        requireView().findViewById<LinearLayout>(R.id.contactServiceLayout).setOnClickListener(itemClickListener)
    }

    /**
     * Builds the presenter with this fragment as its UserInfoView, so its results arrive through
     * the callbacks below.
     */
    override fun createPresenter(): UserPresenter = UserPresenter(this)

    override fun onDestroyView() { super.onDestroyView() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying SCAN_REQUEST_CODE is shown, as a tip with the "SCAN_RESULT"
        // extra. A missing extra or null data appears as "null" in the text.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showTip("扫描结果 = ${data?.getStringExtra("SCAN_RESULT")}")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array is treated as a denial. Only the first entry is checked,
        // which matches the single CALL_PHONE permission asked for in requestCallPermission.
        if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED){
            DialogUtil.showTip(context, "您未授权拨打电话的权限，可以选择以下方式：\n" +
                    "1.前往手机系统设置中打开给予本app拨打电话的权限。\n" +
                    "2.手动拨打客服电话号码$servicePhone")
        } else {
            DialogUtil.showDialPrompt(context, servicePhone)
        }
    }

    private fun requestCallPermission() {
        // Uses request code 1. The result handler above decides only from grantResults.
        requestPermissions(
            arrayOf(Manifest.permission.CALL_PHONE), 1)
    }

    /**
     * 显示用户信息
     */
    override fun showUserInfo(data : UserInfoEntity?) {
        // Non-null data is cached as the session userInfo, which the setup, address and avatar
        // clicks test. Null data falls back to the logged-out view, and loading is dismissed in
        // both cases.
        data?.let {entity->
            UserManager.instance.userInfo = entity
            GlideUtil.loadImage(
                context,
                entity.headImgurl,
                requireView().findViewById<ImageView>(R.id.userHeadPicIV)
            )
            requireView().findViewById<LinearLayout>(R.id.userNamePhoneLL).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.loginRegLL).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.userNameTV)
                .text = if (entity.nickName != null && entity.nickName!!.length > 0)
                    entity.nickName
                else
                    entity.id

            requireView().findViewById<TextView>(R.id.userPhoneTV).text = entity.phone
            requireView().findViewById<TextView>(R.id.favoritesCountTV)
                .text = entity.favoritesCount  // “我的收藏”右边的数值
            requireView().findViewById<TextView>(R.id.ticketCountTV).text = entity.voucher
            requireView().findViewById<TextView>(R.id.historyCountTV).text = entity.visitcount
            requireView().findViewById<TextView>(R.id.couponCountTV).text = entity.coupons
            requireView().findViewById<TextView>(R.id.toPriceCountTV).text = entity.waitSetPrice
            // Each order count is written first and then passed through updateBadge, so a count of
            // "0" hides its badge and "150" shows "99+". The other counters above show their text
            // unchanged.
            updateBadge(requireView().findViewById<TextView>(R.id.toPriceCountTV))
            requireView().findViewById<TextView>(R.id.toPayCountTV).text = entity.waitBuyerPay
            updateBadge(requireView().findViewById<TextView>(R.id.toPayCountTV))
            requireView().findViewById<TextView>(R.id.toSettleCountTV).text = entity.buyerAlreadyPaid
            updateBadge(requireView().findViewById<TextView>(R.id.toSettleCountTV))
            requireView().findViewById<TextView>(R.id.tradeDoneCountTV).text = entity.finished
            updateBadge(requireView().findViewById<TextView>(R.id.tradeDoneCountTV))
            requireView().findViewById<TextView>(R.id.afterSaleCountTV).text = entity.applyForRefund
            updateBadge(requireView().findViewById<TextView>(R.id.afterSaleCountTV))

            // Later dial prompts and the permission-denied tip use this number.
            servicePhone = entity.getOAusermobile()
        } ?: run {
            showLoggedOutState()
        }
        dismissLoading()
    }

    override fun setOnSitePurchase(onSitePurchase: Boolean) {
        // Stores the flag under the encrypted key "preference_site_purchase". Nothing in this
        // fragment reads it back.
        PrefsUtil.putEncryptedBoolean(
            requireContext(),
            "preference_site_purchase",
            onSitePurchase
        )
    }

    override fun onCaptchaSent(unique: String) {
        // Reveals the place-order row and its divider. It then stores the unique value both in the
        // session and under encrypted "preference_login_unique", so a later initDeviceId submits
        // it instead of deriving a UUID while the session still holds it.
        requireView().findViewById<LinearLayout>(R.id.placeOrderLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.placeOrderLine).visibility = View.VISIBLE
        UserManager.instance.deviceId = unique
        PrefsUtil.putEncryptedString(requireContext(), "preference_login_unique", unique)
    }

    override fun onBindSuccess(unique: String) {
        // Reveals the project row and its divider, and marks the session as having unread items.
        // It stores the unique value in the same two places as onCaptchaSent.
        requireView().findViewById<LinearLayout>(R.id.projectLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.projectLine).visibility = View.VISIBLE
        UserManager.instance.hasUnread = true
        UserManager.instance.deviceId = unique
        PrefsUtil.putEncryptedString(requireContext(), "preference_login_unique", unique)
    }

    override fun showError(msg: String?) {
        // Loading is dismissed before the null check, so a null message still ends the loading
        // state and shows nothing else.
        dismissLoading()
        msg?.let {
            // Session expiry is recognised only by this substring in the message. Clearing loginToken
            // and userInfo makes later clicks route to login, and makes onLoadData show the
            // logged-out state on the next resume.
            if (msg.contains("您的登录已经失效")) {
                UserManager.instance.loginToken = ""
                UserManager.instance.userInfo = null
                showLoggedOutState()
            } else {
                showTip(msg)
            }
        }
    }

    /**
     * Resets the header to the placeholder avatar and "请登录", and clears userInfo. loginToken is
     * left alone here, so only showError and the code that owns the token clear it.
     */
    private fun showLoggedOutState() {
        GlideUtil.loadResource(
            context,
            R.drawable.bg_my_user_image_sample,
            requireView().findViewById<ImageView>(R.id.userHeadPicIV)
        )
        UserManager.instance.userInfo = null
        requireView().findViewById<LinearLayout>(R.id.userNamePhoneLL).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.loginRegLL).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.userNameTV).text = "请登录"
        requireView().findViewById<TextView>(R.id.userPhoneTV).text = ""
        requireView().findViewById<TextView>(R.id.favoritesCountTV).text = "0"
        requireView().findViewById<TextView>(R.id.ticketCountTV).text = "0"
        requireView().findViewById<TextView>(R.id.historyCountTV).text = "0"
        requireView().findViewById<TextView>(R.id.couponCountTV).text = "0"
        // Order badges get empty text so updateBadge hides them, while the plain counters above
        // read "0".
        requireView().findViewById<TextView>(R.id.toPriceCountTV).text = ""
        updateBadge(requireView().findViewById<TextView>(R.id.toPriceCountTV))
        requireView().findViewById<TextView>(R.id.toPayCountTV).text = ""
        updateBadge(requireView().findViewById<TextView>(R.id.toPayCountTV))
        requireView().findViewById<TextView>(R.id.toSettleCountTV).text = ""
        updateBadge(requireView().findViewById<TextView>(R.id.toSettleCountTV))
        requireView().findViewById<TextView>(R.id.tradeDoneCountTV).text = ""
        updateBadge(requireView().findViewById<TextView>(R.id.tradeDoneCountTV))
        requireView().findViewById<TextView>(R.id.afterSaleCountTV).text = ""
        updateBadge(requireView().findViewById<TextView>(R.id.afterSaleCountTV))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are bound before initUserData, and both depend on the view inflated by
        // onCreateView.
        bindClickListeners()

        initUserData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from LoginActivity or SettingActivity refreshes
        // the header and badges.
        onLoadData()
    }

    /**
     * 加载用户基本信息
     */
    override fun onLoadData() {
        super.onLoadData()
        // 判断用户当前是否登陆: 有token的时候就是已经登陆了，否则就是没有登陆
        if (UserManager.instance.loginToken.isNotEmpty()) {
            presenter.loadUserInfo()
        } else {
            showLoggedOutState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_my, container, false)
    }

    companion object {
        // 扫码请求
        private val SCAN_REQUEST_CODE = 101
    }
}
