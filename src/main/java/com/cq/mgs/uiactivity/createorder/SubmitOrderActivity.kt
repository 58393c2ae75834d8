/*
 * Checkout screen that takes an order from its launch extras, lists its payment ways and starts
 * payment through the presenter, Alipay, WeChat, a WeChat mini program share, an offline-payment
 * screen or a bank app. onCreate fills the price views and payment list from the order and
 * registers a receiver for WeChat broadcasts, which onDestroy unregisters. The pay button
 * validates the chosen way and amount, shows a loading indicator and branches on the way's display
 * name. Presenter callbacks and the Alipay handler and WeChat receiver then open the next screen,
 * using the orderNo, payOrderId, payMoney and payWay fields set earlier in the flow.
 */
package com.cq.mgs.uiactivity.createorder

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bank.app.pay.BankAppPay
import com.blankj.utilcode.util.ToastUtils
import com.cq.mgs.R
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.entity.order.OrderCreatedEntity
import com.cq.mgs.entity.order.PayDoEntity
import com.cq.mgs.entity.order.PayWayEntity
import com.cq.mgs.entity.order.PrePayWeChatEntity
import com.cq.mgs.h.order3.PayPresenter
import com.cq.mgs.h.order3.PayView
import com.cq.mgs.uiactivity.createorder.adapter.PayMethodAdapter
import com.cq.mgs.uiactivity.order.OrderListActivity
import com.cq.mgs.uiactivity.replacePay.PayWXInsteadActivity
import com.cq.mgs.uiactivity.replacePay.ReplacePayActivity
import com.cq.mgs.util.ClickThrottle
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.InputValidator
import com.cq.mgs.util.LogUtil
import com.cq.mgs.util.NumberUtil
import com.cq.mgs.util.alipay.AliPayHelper
import com.cq.mgs.util.alipay.PayResult
import com.cq.mgs.wxapi.WXEntryActivity
import com.cq.mgs.wxapi.WXPayEntryActivity
import com.cq.mgs.wxapi.WeChatUtil
import com.google.gson.Gson

/**
 * Implements PayView, so the presenter built in createPresenter reports back through the
 * overridden callbacks below.
 */
class SubmitOrderActivity : BaseMvpActivity<PayPresenter>(), PayView {

    /**
     * Stores the returned payment number, then routes by way code. Codes 11 and 14 open
     * PayWXInsteadActivity with the code URL, 5 and 6 open PaySuccessActivity, and 7 opens
     * ReplacePayActivity. Any other code only dismisses the loading indicator.
     */
    override fun showPayResult(payResult: PayDoEntity<String>, payWayCode: String) {
        dismissLoading()
        payOrderId = payResult.payNo
        when (payWayCode) {
            "10" -> {
            }

            "11" -> {
                // Codes 11 and 14 send identical extras, with payWayType carrying the code itself.
                val intent = Intent(
                    this@SubmitOrderActivity,
                    PayWXInsteadActivity::class.java
                )
                intent.putExtra("order_no", orderNo)
                intent.putExtra("pay_order_id", payOrderId)
                intent.putExtra("pay_money", payMoney)
                intent.putExtra("pay_way", payWay)
                intent.putExtra("code_url", payResult.codeUrl)
                intent.putExtra("payType", payType)
                intent.putExtra("payWayType", payWayCode)
                intent.putExtra("show_detail_status", showDetailStatus)
                startActivity(intent)
            }

            "13" -> {
            }

            "14" -> {
                val intent = Intent(
                    this@SubmitOrderActivity,
                    PayWXInsteadActivity::class.java
                )
                intent.putExtra("order_no", orderNo)
                intent.putExtra("pay_order_id", payOrderId)
                intent.putExtra("pay_money", payMoney)
                intent.putExtra("pay_way", payWay)
                intent.putExtra("code_url", payResult.codeUrl)
                intent.putExtra("payType", payType)
                intent.putExtra("payWayType", payWayCode)
                intent.putExtra("show_detail_status", showDetailStatus)
                startActivity(intent)
            }

            "5" -> {
                // Unlike the Alipay and WeChat success paths, codes 5 and 6 always add the
                // purchasing extra. canShare and shareUrl hold whatever onPayCreated or
                // showPayDetails last stored, or their defaults.
                val intent = Intent(
                    this@SubmitOrderActivity,
                    PaySuccessActivity::class.java
                )
                intent.putExtra("purchasinginfo", "purchasing")
                intent.putExtra("order_no", orderNo)
                intent.putExtra("pay_order_id", payOrderId)
                intent.putExtra("pay_money", payMoney)
                intent.putExtra("pay_way", payWay)
                intent.putExtra("can_share", canShare)
                intent.putExtra("share_url", shareUrl)
                intent.putExtra("show_detail_status", showDetailStatus)
                startActivity(intent)
            }

            "6" -> {
                val intent = Intent(
                    this@SubmitOrderActivity,
                    PaySuccessActivity::class.java
                )
                intent.putExtra("purchasinginfo", "purchasing")
                intent.putExtra("order_no", orderNo)
                intent.putExtra("pay_order_id", payOrderId)
                intent.putExtra("pay_money", payMoney)
                intent.putExtra("pay_way", payWay)
                intent.putExtra("can_share", canShare)
                intent.putExtra("share_url", shareUrl)
                intent.putExtra("show_detail_status", showDetailStatus)
                startActivity(intent)
            }

            "7" -> {
                // Code 7 sends neither payType nor show_detail_status.
                val intent = Intent(
                    this@SubmitOrderActivity,
                    ReplacePayActivity::class.java
                )
                intent.putExtra("order_no", orderNo)
                intent.putExtra("pay_order_id", payOrderId)
                intent.putExtra("pay_money", payMoney)
                intent.putExtra("pay_way", payWay)
                intent.putExtra("code_url", payResult.codeUrl)
                this@SubmitOrderActivity.startActivity(intent)
            }

            "8" -> {
            }

            "9" -> {
            }
        }
    }

    /**
     * If info is null or empty, this only reports an error. Otherwise it keeps the payment number
     * and share data and hands info to AliPayHelper.pay, whose messages reach payResultHandler.
     */
    override fun onPayCreated(entity: PayDoEntity<String>) {
        dismissLoading()
        val prePayInfo: String? = entity.info
        if (prePayInfo.isNullOrEmpty()) {
            logError("支付失败:PrePayInfo = null")
        } else {
            payOrderId = entity.payNo
            canShare = entity.isShare ?: false
            shareUrl = entity.shareUrl ?: ""

            // 调用支付宝进行支付
            AliPayHelper.pay(prePayInfo, this@SubmitOrderActivity, payResultHandler)
        }
    }

    override fun createPresenter(): PayPresenter {
        return PayPresenter(this)
    }

    /**
     * Ends the loading state started by the pay click before reporting the message.
     */
    override fun showError(errorMsg: String) {
        dismissLoading()
        logError(errorMsg)
    }

    override fun onBackPressed() {
        // A missing tailMoney counts as 0. When the amount still due equals the order total and
        // the order is not an agent order, it asks before leaving: the first button finishes and
        // the second only closes the dialog. For example, total 100.00 and tail 100.00 shows the
        // dialog, while tail 40.00 finishes at once.
        val tailStr = if (orderEntity?.tailMoney == null) "0" else orderEntity?.tailMoney!!
        if (tailStr.toFloat() == totalPrice.toFloat() && !isAgent) {
            val string = resources.getString(R.string.text_hint_submit_order_1)
            DialogUtil.showCustomDialog(this@SubmitOrderActivity, "温馨提示",
                string, "返回", "继续支付",
                { dialog, which -> finish() },
                DismissDialogListener
            )
        } else {
            finish()
        }
    }

    private lateinit var titleTextView: TextView
    private lateinit var backLayout: LinearLayout
    private lateinit var payButton: TextView

    private lateinit var payTip1TextView: TextView // 支付方式提示内容
    private lateinit var payTip2TextView: TextView // 支付方式提示内容

    private lateinit var priceToPayBottomTextView: TextView // 待付金额 底部
    private lateinit var payMethodsRecyclerView: RecyclerView // 支付方式 recycle
    private lateinit var totalPayPriceTextView: TextView // 付款金额

    private lateinit var priceToPayTextView: TextView // 待付金额 内容

    private lateinit var finalPriceToPayEditText: EditText // 底部最终待付款金额（可编辑）
    private lateinit var orderSerialNumberTextView: TextView // 付款单号
    private lateinit var noticePayTextView: TextView // 最低付款金额提示

    private lateinit var noticePayLayout: LinearLayout // 尾款金额提示布局


    private lateinit var nhPayButton: Button

    private var payMethodsAdapter: PayMethodAdapter? = null

    /**
     * Read from the order_entity extra. While it is null, the price views and payment list are
     * left unfilled.
     */
    private var orderEntity /* 下单返回数据*/: OrderCreatedEntity? = null

    /**
     * Agent orders skip the leave-confirmation dialog and hide the second tip.
     */
    private var isAgent = false

    /**
     * When true, confirming the WeChat pay-on-behalf dialog finishes without opening
     * OrderListActivity.
     */
    private var isOrderList = false

    /**
     * The pay click reads the selected flags from these entries. onCreate clears and refills this
     * same list, then notifies the adapter.
     */
    private val payWays: ArrayList<PayWayEntity> = arrayListOf() // 支付方式列表数据

    /**
     * Starts as the total_price extra. It is replaced by the formatted order amount when that
     * amount is numeric, and is compared with the tail amount to decide on the back dialog and the
     * second tip.
     */
    private var totalPrice = "" // 付款金额

    /**
     * Upper bound for the amount the user may pay. It stays 0 when there is no order.
     */
    private var tailMoney: String = "0"

    /**
     * Read from the extras, defaulting to 0. A value of 1 changes the tip text and adds the
     * purchasing extra on the success screens.
     */
    private var payType = 0

    private var showDetailStatus = true

    /**
     * These four fields are filled by the pay click and the presenter callbacks, then forwarded as
     * extras to whichever screen follows.
     */
    private var payOrderId /* 付款流水号*/ = ""
    private var payMoney /* 付款金额*/ = ""
    private var orderNo /* 订单号 */ = ""
    private var payWay /* 支付方式 */ = ""

    private var canShare: Boolean = false
    private var shareUrl: String = ""

    /**
     * One handler serves the back, bank-app and pay buttons, branching on view id.
     */
    @SuppressLint("SetTextI18n")
    private val clickListener =
        View.OnClickListener { v ->
            when (v.id) {
                R.id.commonBackLL -> {

                    // Same check and dialog as onBackPressed, applied to the on-screen back
                    // button.
                    val tailStr = if (orderEntity?.tailMoney == null) "0" else orderEntity?.tailMoney!!
                    if (tailStr.toFloat() == totalPrice.toFloat() && !isAgent) {
                        val string = resources.getString(R.string.text_hint_submit_order_1)
                        DialogUtil.showCustomDialog(this@SubmitOrderActivity, "温馨提示",
                            string, "返回", "继续支付",
                            { dialog, which -> finish() },
                            DismissDialogListener
                        )
                        return@OnClickListener
                    }
                    finish()
                }

                // 通过农行app支付
                R.id.btn_nh_pay -> {
                    // When the bank app is installed, this starts it through BankAppPay with
                    // PaySuccessActivity named as the return target and then finishes this screen.
                    // Otherwise it only shows a toast and stays.
                    if (BankAppPay.isBankAppInstalled(this@SubmitOrderActivity)) {
                        //如果已安装此应用
                        BankAppPay.startBankAppPay(
                            this@SubmitOrderActivity, "com.cq.mgs",
                            "com.cq.mgs.uiactivity.createorder.PaySuccessActivity", "pay", "PAY_TOKEN_ID_PLACEHOLDER"
                        )
                    } else {
                        ToastUtils.showShort("没安装农行掌银，或已安装农行掌银版本不支持")
                        return@OnClickListener
                    }
                    finish()
                }

                R.id.payBtn -> {

                    // Returns before any state changes, so orderNo and payMoney keep their
                    // previous values.
                    if (ClickThrottle.INSTANCE.isFastClick()) {
                        return@OnClickListener
                    }

                    orderNo = orderEntity?.orderID ?: ""

                    // If several entries are selected, the last one wins. With none selected, the
                    // code stays empty and the tap is rejected below. The loop variable shadows
                    // the field, hence the this.payWay assignment.
                    var payWayCode = ""
                    for (payWay in payWays) {
                        if (payWay.selected) {
                            payWayCode = payWay.code
                            this.payWay = payWay.codeName
                            payWay.uploadImageCount
                        }
                    }

                    // The user-entered amount is used only when the order allows changing it;
                    // otherwise the full tail amount is paid.
                    payMoney = if (orderEntity?.isChangeMoney == true) {
                        finalPriceToPayEditText.text.toString()
                    } else {
                        orderEntity?.tailMoney ?: ""
                    }

                    // Checks run in order: a way is chosen, an amount is present, the amount is
                    // not above tailMoney, it is not below minPay for editable orders, and an
                    // order id exists. For example, with tail 100.00 and minPay 20.0, an input of
                    // 150 is rejected and an input of 10 shows the notice with 20.0.
                    if (payWayCode.isEmpty()) {
                        logError("请选择支付方式")
                        return@OnClickListener
                    }
                    if (payMoney.isEmpty()) {
                        logError("支付金额不能为空")
                        return@OnClickListener
                    }

                    if (payMoney.toFloat() > tailMoney.toFloat() ) {
                        logError("支付金额不能超出待支付金额")
                        return@OnClickListener
                    }

                    // A missing minPay counts as 0.0.
                    if (orderEntity?.isChangeMoney == true && payMoney.toDouble() < (orderEntity?.minPay ?: 0.0)) {
                        noticePayLayout.visibility = View.VISIBLE
                        noticePayTextView.text =  ("${orderEntity?.minPay}")
                        return@OnClickListener
                    }

                    val isOrderNoEmpty = orderNo.isEmpty()
                    if (isOrderNoEmpty) {
                        logError("支付出错：订单ID为空");
                        return@OnClickListener
                    }

                    // Each branch's callback dismisses this loading indicator; the mini program and
                    // offline branches dismiss it directly.
                    showLoading2()

                    // 支付宝支付
                    if ("支付宝支付" == payWay) {
                        // Branches match the way's display name, not its code. A name matched by
                        // none of them falls through to submitPayment.
                        presenter.createPayment(orderNo, "android", payMoney, payType)
                        return@OnClickListener
                    }
                    // 微信小程序支付
                    if ("微信小程序支付" == payWay) {
                        // Nothing is awaited after sharing the mini program card, so the loading
                        // indicator is dismissed right away.
                        val miniBitmap =
                            BitmapFactory.decodeResource(resources, R.drawable.ic_wx_share_pay)
                        val id = orderEntity?.orderID
                        WeChatUtil.shareMiniProgram(id, payMoney, miniBitmap)
                        dismissLoading()
                        return@OnClickListener
                    }
                    // 微信支付
                    if ("微信支付" == payWay) {
                        presenter.prepayOrder(orderNo, "android", payMoney, payType)
                        return@OnClickListener
                    }

                    // 线下支付
                    if ("线下支付" == payWay) {
                        // Passes the way code as well as the name, and leaves this screen open
                        // behind the new one.
                        dismissLoading()
                        val intent = Intent(
                            this@SubmitOrderActivity,
                            CustomReceivesActivity::class.java
                        )
                        intent.putExtra("order_no", orderNo)
                        intent.putExtra("pay_money", payMoney)
                        intent.putExtra("pay_way", payWay)
                        intent.putExtra("pay_way_code", payWayCode)
                        intent.putExtra("payType", payType)
                        this@SubmitOrderActivity.startActivity(intent)

                        return@OnClickListener
                    }

                    presenter.submitPayment(orderNo, payWayCode, "android", payMoney, payType)
                }
            }
        }

    /**
     * Views and the adapter must exist before the order block below writes into them. A lateinit
     * view would throw if it were not set, and the null-safe notify call would be skipped.
     */
    override fun onCreate(savedObjInstance: Bundle?) {
        super.onCreate(savedObjInstance)
        setContentView(R.layout.activity_submit_order)

        initViews()

        initListeners()

        val bundle = intent?.extras
        if (bundle != null) {
            payType = bundle.getInt("payType")
            isOrderList = bundle.getBoolean("isOrderList",false)
            orderEntity = bundle.getParcelable("order_entity")
            totalPrice = bundle.getString("total_price") ?: ""
            val shouldPay = bundle.getString("ShouldPay")
        }
        if (payType == 1) {
            payTip1TextView.text = resources.getString(R.string.text_hint_submit_order_3)
            payTip2TextView.visibility = View.GONE
        } else {
            payTip1TextView.text = resources.getString(R.string.text_hint_submit_order_2)
            payTip2TextView.visibility = View.VISIBLE
        }

        orderEntity?.let {
            // 付款金额
            if (InputValidator.INSTANCE.isNumeric(it.amount)) {
                totalPrice =  NumberUtil.formatDecimalString(it.amount, 2)
                totalPayPriceTextView.text = totalPrice
            } else {
                totalPayPriceTextView.text =  NumberUtil.formatDecimalString(totalPrice, 2)
            }


            tailMoney = NumberUtil.formatDecimalString(it.tailMoney, 2)

            showDetailStatus = it.isShowOrderDetailButton ?: true

            // These two views are set from the raw tail amount, before the else branch below
            // reformats the entity's tailMoney.
            priceToPayBottomTextView.text = it.tailMoney
            finalPriceToPayEditText.setText(it.tailMoney)

            orderSerialNumberTextView.text = it.orderID

            val ways = it.payWay
            if (ways != null) {
                payWays.clear()
                payWays.addAll(ways)

                // Preselects the way with code 9 if the list has one. Without it nothing is
                // selected, and the pay button asks the user to choose.
                payWays.find { way -> way.code == "9"  }?.let {  way -> way.selected = true}

                payMethodsAdapter?.notifyDataSetChanged()
            }

            // For fixed-amount orders, the entity's tailMoney is rewritten to the formatted value,
            // which the pay click later takes as payMoney.
            if (it.isChangeMoney == true) {
                finalPriceToPayEditText.visibility = View.VISIBLE
                priceToPayBottomTextView.visibility = View.GONE
                priceToPayTextView.text = NumberUtil.formatDecimalString(it.tailMoney, 2)
            } else {
                finalPriceToPayEditText.visibility = View.GONE
                priceToPayBottomTextView.visibility = View.VISIBLE

                it.tailMoney = NumberUtil.formatDecimalString(it.tailMoney, 2)
                priceToPayTextView.text = it.tailMoney
            }
            payTip2TextView.text = getString(R.string.text_hint_submit_order_1)
            isAgent = it.isAgent == true
            val tailStr = if (it.tailMoney == null) "0" else it.tailMoney!!

            // The second tip stays visible only under the same condition that triggers the back
            // dialog.
            if (tailStr.toFloat() != totalPrice.toFloat() || isAgent) {
                payTip2TextView.visibility = View.GONE
            }
        }

        /*  动态注册对应 action 的广播接收器  */
        val filter = IntentFilter()
        // Actions are the class names of the two WeChat callback activities. RECEIVER_NOT_EXPORTED
        // keeps outside apps from delivering to this receiver.
        filter.addAction(WXEntryActivity::class.java.name)
        filter.addAction(WXPayEntryActivity::class.java.name)
        registerReceiver(wxPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wxPayReceiver)
    }

    /**
     * Gson returns null for null info, and then the pay request is skipped. Otherwise the payment
     * number and share data are stored before the six prepay fields go to
     * WeChatUtil.sendPayRequest.
     */
    override fun showPayDetails(payResult: PayDoEntity<String>) {
        dismissLoading()
        val prepayWeChat: PrePayWeChatEntity? =
            Gson().fromJson(payResult.info, PrePayWeChatTypeToken().type)
        if (prepayWeChat != null) {

            payOrderId = payResult.payNo
            canShare = payResult.isShare ?: false
            shareUrl = payResult.shareUrl ?: ""



            // pull up wx client pay
            WeChatUtil.sendPayRequest(
                prepayWeChat.appid, prepayWeChat.partnerid, prepayWeChat.prepayid,
                prepayWeChat.noncestr, prepayWeChat.timestamp, prepayWeChat.sign
            );
        }
    }


    /**
     * Must run before onCreate reads the order, since that code notifies the adapter created here.
     */
    private fun initListeners() {
        backLayout.setOnClickListener(clickListener)
        payButton.setOnClickListener(clickListener)

        nhPayButton.setOnClickListener(clickListener)

        payMethodsAdapter = PayMethodAdapter(this, payWays)
        payMethodsRecyclerView.layoutManager = LinearLayoutManager(this)
        payMethodsRecyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        payMethodsRecyclerView.adapter = payMethodsAdapter
    }

    /**
     * Created during field initialization, so it binds to that thread's looper. Only messages with
     * what 1 are handled, and their obj is cast to a string map.
     */
    @SuppressLint("HandlerLeak")
    private val payResultHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val payResult =
                        PayResult(msg.obj as Map<String, String>, true)
                    val resultStatus = payResult.resultStatus

                    // 9000 is the only status that leads to the success screen. Any other status
                    // shows the memo, or a generic failure text when the memo is empty.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        val intent = Intent(
                            this@SubmitOrderActivity,
                            PaySuccessActivity::class.java
                        )
                        if (payType == 1) intent.putExtra("purchasinginfo", "purchasing")
                        intent.putExtra("order_no", orderNo)
                        intent.putExtra("pay_order_id", payOrderId)
                        intent.putExtra("pay_money", payMoney)
                        intent.putExtra("pay_way", payWay)
                        intent.putExtra("show_detail_status", showDetailStatus)
                        startActivity(intent)

                    } else {
                        val success =
                            payResult.memo.isNotEmpty()
                        logError(
                            if (success) payResult.memo else "支付失败"
                        )
                    }
                }
            }
        }
    }


    private fun initViews() {
        titleTextView = findViewById<TextView>(R.id.commonTitleTV)
        backLayout = findViewById(R.id.commonBackLL)
        payButton = findViewById(R.id.payBtn)
        priceToPayBottomTextView = findViewById(R.id.finalPriceToPayTV)
        finalPriceToPayEditText = findViewById(R.id.finalPriceToPayET)
        payMethodsRecyclerView = findViewById(R.id.payMethodsRV)
        totalPayPriceTextView = findViewById(R.id.totalPayPriceTV)
        priceToPayTextView = findViewById(R.id.priceToPayTV)
        orderSerialNumberTextView = findViewById(R.id.orderSerialNumberTV)
        noticePayTextView = findViewById(R.id.tvNoticePay)
        noticePayLayout = findViewById(R.id.noticePayLayout)
        payTip1TextView = findViewById<TextView>(R.id.tvPayTip1)
        payTip2TextView = findViewById<TextView>(R.id.tvPayTip2)

        nhPayButton = findViewById(R.id.btn_nh_pay)



        titleTextView.text = "收银台"
    }



    // 微信支付成功后返回结果的广播接收器
    private val wxPayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Missing extras read as 0. A null intent gives null codes, which skip both the type 2
        // branch and the success branch and end in logError.
        override fun onReceive(context: Context?, intent: Intent?) {
            this@SubmitOrderActivity.dismissLoading()

            val wxErrCode = intent?.getIntExtra(WXEntryActivity.KEY_ERR_CODE, 0)
            val wxErrStr = intent?.getStringExtra(WXEntryActivity.KEY_ERR_STR)
            val wxPayErrCode = intent?.getIntExtra(WXEntryActivity.KEY_RESP_TYPE, 0)
            LogUtil.logVerbose("wxReceiver", wxErrCode.toString())
            LogUtil.logVerbose("wxReceiver", wxErrStr)
            LogUtil.logVerbose("wxReceiver", wxPayErrCode.toString())
            if (wxPayErrCode == 2) {
                // 代付请求
                if (wxErrCode == 0) {
                    // The confirm button opens OrderListActivity filtered by order_Type_Str unless
                    // this screen came from the order list, then finishes either way. The second
                    // button does nothing.
                    DialogUtil.showCustomDialog(
                        context,
                        "温馨提示",
                        "代付请求已发送，请在订单列表查看结果！",
                        "确定", null
                    ,{ _, which ->

                        if (!this@SubmitOrderActivity.isOrderList) {
                            val intent = Intent(
                                context,
                                OrderListActivity::class.java
                            )
                            intent.putExtra("order_Type_Str", "待定价")
                            this@SubmitOrderActivity.startActivity(intent)
                        }

                        finish()
                    },NoOpDialogListener
                    )
                    return
                }
                logError(wxErrStr)
                return
            }

            // Any other error code, or a null one, only logs and reports wxErrStr.
            if (wxErrCode != null && wxErrCode == 0) {
                // 微信支付
                val intent = Intent(
                    this@SubmitOrderActivity,
                    PaySuccessActivity::class.java
                )
                if (payType == 1) intent.putExtra(
                    "purchasinginfo",
                    "purchasing"
                )
                intent.putExtra("order_no", orderNo)
                intent.putExtra("pay_order_id", payOrderId)
                intent.putExtra("pay_money", payMoney)
                intent.putExtra("pay_way", payWay)
                intent.putExtra("show_detail_status", showDetailStatus)
                this@SubmitOrderActivity.startActivity(intent)
            } else {
                LogUtil.logVerbose("wxReceiver", "微信支付失败")
                logError(wxErrStr)
            }
        }
    }
}
