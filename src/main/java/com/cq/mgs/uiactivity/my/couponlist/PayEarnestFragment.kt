/*
 * Lets the user enter an amount, pick a payment method and pay either a deposit (payType 2) or a
 * project payment (payType 4) for the id passed in the arguments. On view creation it reads the
 * arguments, sets the labels for the payType, asks PayWayPresenter for the payment methods and
 * registers a receiver for WeChat results. The pay button sends the chosen code, amount and remark
 * to presenter.createPayment. The PayWayView callback showPayment then routes by method code to
 * Alipay, WeChat, or a separate activity for substitute or proxy payment. Results from the Alipay
 * handler, the broadcast receiver and onActivityResult all end in showSuccessAndFinish or showTip.
 */
package com.cq.mgs.uiactivity.my.couponlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.base.mvp2.PayWayPresenter
import com.cq.mgs.base.mvp2.PayWayView
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.databinding.FragmentPayEarnestMoneyBinding
import com.cq.mgs.entity.order.PayDoEntity
import com.cq.mgs.entity.order.PayWayEntity
import com.cq.mgs.entity.order.PrePayWeChatEntity
import com.cq.mgs.uiactivity.createorder.adapter.PayMethodAdapter
import com.cq.mgs.uiactivity.my.PayEarnestMoneyActivity
import com.cq.mgs.uiactivity.replacePay.PayWXInsteadActivity
import com.cq.mgs.uiactivity.replacePay.ReplacePayActivity
import com.cq.mgs.util.DialogUtil2
import com.cq.mgs.util.alipay.AliPayHelper
import com.cq.mgs.util.alipay.PayResult
import com.cq.mgs.wxapi.WXEntryActivity
import com.cq.mgs.wxapi.WXPayEntryActivity
import com.cq.mgs.wxapi.WeChatUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PayEarnestFragment : BaseMvpFragment<PayWayPresenter>(), PayWayView {

    /**
     * 2 支付定金
     * 4 项目付款
     */
    private var payType: Int = 0
    /**
     * The adapter holds this same list instance, so showPayWays clears and refills it in place
     * rather than replacing it. PayClickListener reads the selected flags from it.
     */
    private val payWays = ArrayList<PayWayEntity>()          //支持的支付方式
    private lateinit var binding: FragmentPayEarnestMoneyBinding
    private var adapter: PayMethodAdapter? = null

    /**
     * payNo comes from the payment response. payMoney and payWay are captured on each click and
     * forwarded as extras to the substitute and proxy pay activities.
     */
    private var payNo = ""
    private var payMoney = ""
    private var payWay = ""
    private var commonId = ""

    /**
     * Handler() with no looper argument binds to the looper of the thread that creates the
     * fragment. AliPayHelper.pay is given this handler for delivering the Alipay result.
     */
    @SuppressLint("HandlerLeak")
    private val payHandler = PayResultHandler()

    /**
     * A missing error-code extra defaults to 0 and counts as success. A null intent makes code
     * null, which is not 0, so it goes to showTip(null).
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val code = intent?.getIntExtra(WXEntryActivity.KEY_ERR_CODE, 0)
            val msg = intent?.getStringExtra(WXEntryActivity.KEY_ERR_STR)
            if (code == 0) {
                showSuccessAndFinish()
            } else {
                showTip(msg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys match the ones written by newInstance. Without arguments, payType is 0, which
        // matches neither label branch in setupViews.
        payType = arguments?.getInt("payType") ?: 0
        commonId = arguments?.getString("common_id") ?: ""

        setupViews()
        loadData()

        // Actions are the class names of the two WeChat callback activities. RECEIVER_NOT_EXPORTED
        // keeps the receiver to broadcasts from inside the app. Registration here pairs with the
        // unregister in onDestroy.
        val filter = IntentFilter()
        filter.addAction(WXEntryActivity::class.java.name)
        filter.addAction(WXPayEntryActivity::class.java.name)
        activity?.let {
            it.registerReceiver(
                payResultReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(payResultReceiver)
    }

    private fun setupViews() {
        // Any payType other than 2 or 4 leaves the layout's default texts in place.
        when (payType) {
            2 -> {
                //支付定金
                binding.tvPayTip1.text = "定金待支付"
                binding.tvPayTip2.visibility = View.VISIBLE
                binding.tvPayTip2.text = "付款成功后请联系客服下单"

                //修改文案
                binding.moneyText.text = " 定金金额"
                binding.bottomMoney.text = "定金金额"
            }
            4 -> {
                //项目付款(整装)
                binding.tvPayTip1.text = "整装项目付款"
                binding.tvPayTip2.visibility = View.GONE

                //修改文案
                binding.moneyText.text = " 付款金额"
                binding.bottomMoney.text = "付款金额"
            }
        }

        // payWays is still empty here; the list appears once showPayWays fills it and notifies the
        // adapter.
        adapter = PayMethodAdapter(requireContext(), payWays)
        binding.payWayRV.adapter = adapter
        binding.payWayRV.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        binding.payWayRV.layoutManager = LinearLayoutManager(requireContext())

        binding.payMoneyET.addTextChangedListener(MoneyTextWatcher(binding))
        binding.payButton.setOnClickListener(PayClickListener(binding))
    }

    private fun loadData() {
        showLoading3()
        presenter.loadPayWays()
    }

    /**
     * Methods with codes 5 and 13 are dropped, and code 9 is preselected. Example: received codes
     * 5, 9, 10 leave 9 and 10, with 9 selected. If no 9 arrives, nothing is preselected, and a
     * click shows the choose-method tip unless the user picks one.
     */
    override fun showPayWays(list: ArrayList<PayWayEntity>) {
        dismissLoading()

        payWays.clear()
        list.forEach { payWay ->
            if (payWay.code != "5" && payWay.code != "13") {
                payWays.add(payWay)
            }
        }
        // 默认显示微信支付（9）
        payWays.find { it.code == "9" }?.selected = true

        adapter?.notifyDataSetChanged()
    }

    override fun createPresenter(): PayWayPresenter {
        return PayWayPresenter(this)
    }


    @SuppressLint("HandlerLeak")
    inner class PayResultHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 支付宝支付结果
                1 -> {
                    // msg.obj is cast to a String map without a check. resultStatus "9000" is
                    // Alipay's success code. A failure with an empty memo falls back to the
                    // generic failure text.
                    val payResult = PayResult(msg.obj as Map<String, String>, true)
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        //支付成功
                        showSuccessAndFinish()
                    } else {
                        //支付失败
                        val msg = payResult.memo
                        showTip(if (msg.isNotEmpty()) msg else "支付失败")
                    }
                }
            }
        }
    }


    /**
     * In deposit mode the host must be PayEarnestMoneyActivity, because of the cast, and success
     * switches it to page 1. Other modes show a dialog whose callback finishes the activity.
     */
    private fun showSuccessAndFinish(){
        if (payType != 2) {
            //支付成功,需要关闭当前页面
            DialogUtil2.showCopyableTextDialog(requireContext(), "付款成功") {
                activity?.finish()
            }
        } else {
            //支付定金的时候,自动跳转
            (activity as PayEarnestMoneyActivity).selectPage(1)
        }
    }

    /**
     * 支付宝支付
     */
    fun startAliPay(payDo: PayDoEntity<String>) {
        dismissLoading()
        //调用支付接口，并将签名信息传入支付接口
        if (payDo.prePayInfo.isNullOrEmpty()) {
            showTip("支付失败:PrePayInfo = null")
        } else {
            payNo = payDo.payNo
            val isShare = payDo.isShare ?: false
            val shareUrl = payDo.shareUrl
            AliPayHelper.pay(payDo.prePayInfo!!, requireActivity(), payHandler)
        }
    }


    /**
     * 微信支付
     *
     * @param data
     */
    fun startWeChatPay(data: PayDoEntity<String>) {
        dismissLoading()
        // prePayInfo is a JSON string whose fields are passed straight to the WeChat pay request.
        // Gson returns null for null input, and in that case nothing is sent. The outcome of a
        // sent request arrives later through payResultReceiver.
        val mPrePayWeChat = Gson().fromJson<PrePayWeChatEntity>(
            data.prePayInfo,
            object : TypeToken<PrePayWeChatEntity>() {}.type
        )
        if (mPrePayWeChat != null) {
            payNo = data.payNo
            val isShare = data.isShare ?: false
            val shareUrl = data.shareUrl
            WeChatUtil.sendPayRequest(
                mPrePayWeChat.appid,
                mPrePayWeChat.partnerid,
                mPrePayWeChat.prepayid,
                mPrePayWeChat.noncestr,
                mPrePayWeChat.timestamp,
                mPrePayWeChat.sign
            )
        }
    }


    /**
     * Codes: 10 is Alipay, 9 is WeChat, 7 is substitute payment, and 14 and 11 are WeChat proxy
     * payment. Any other code does nothing. payNo is stored first so the extras below carry it.
     */
    override fun showPayment(payDo: PayDoEntity<String>, code: String) {
        dismissLoading()
        payNo = payDo.payNo
        when (code) {
            "10" -> {
                startAliPay(payDo)
            }
            "9" -> {
                //微信支付
                startWeChatPay(payDo)
            }
            "7" -> {
                //替代支付
                Intent(requireContext(), ReplacePayActivity::class.java).run {
                    // Substitute payment sends a blank order_no, whereas proxy payment below sends
                    // commonId.
                    putExtra("order_no", "")
                    putExtra("pay_order_id", payNo)
                    putExtra("pay_money", payMoney)
                    putExtra("pay_way", payWay)
                    putExtra("code_url", payDo.codeUrl)
                    startActivity(this)
                }
            }
            "14", "11" -> {
                //微信代付
                Intent(requireContext(), PayWXInsteadActivity::class.java)
                    .run {
                        putExtra("order_no", commonId)
                        putExtra("pay_order_id", payNo)
                        putExtra("pay_money", payMoney)
                        putExtra("pay_way", payWay)
                        putExtra("code_url", payDo.codeUrl)
                        putExtra("payType", payType)
                        putExtra("payWayType", code)
                        // Only deposit mode waits for a result under request code 101, handled in
                        // onActivityResult. Project payment just opens the screen.
                        if (payType == 2) {
                            startActivityForResult(this, 101)
                        } else if (payType == 4) {
                            startActivity(this)
                        }
                    }

            }
            else -> Unit
        }
    }

    override fun showError(error: String?) {
        error?.let { showTip(error) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs before onViewCreated, so the lateinit binding is ready when setupViews
        // uses it.
        binding = FragmentPayEarnestMoneyBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK for request 101 with PayState 1 counts as success. A missing extra or
        // PayState 0 is ignored silently.
        if (Activity.RESULT_OK != resultCode) return
        when (requestCode) {
            101 -> {
                data ?: return
                val extras = data.extras ?: return
                val intValue = extras.getInt("PayState", 0)
                if (0 == intValue) return
                if (1 == intValue) {
                    // 支付完成
                    showSuccessAndFinish()
                }
            }
        }
    }

    /**
     * 具体支付按钮的点击处理类
     */
    inner class PayClickListener(private val binding: FragmentPayEarnestMoneyBinding) : View.OnClickListener {
        /**
         * If several methods were marked selected, the last one in the list wins for both code and
         * payWay.
         */
        override fun onClick(view: View) {
            var code = ""
            payWays.forEach { payWay ->
                if (payWay.selected) {
                    code = payWay.code
                    this@PayEarnestFragment.payWay = payWay.codeName
                }
            }
            payMoney = binding.payMoneyET.text.toString()

            if (code.isEmpty()) {
                showTip("请选择支付方式")
                return
            }

            // The list already excludes codes 5 and 13 in showPayWays; this check blocks them
            // again at submit time.
            if (code == "5" || code == "13") {
                ToastUtils.showShort("无法使用该方式支付定金")
                return
            }


            if (payMoney.isEmpty()) {
                showTip("支付金额不能为空")
                return
            }

            //发起支付请求
            showLoading3()
            val remark = binding.remarkET.text.toString()
            // The loading shown just above is dismissed in showPayment. The fixed "android"
            // argument identifies the client platform to the presenter.
            presenter.createPayment(
                commonId,
                code,
                "android",
                payMoney,
                payType,
                remark
            )
        }
    }

    /**
     * 支付金额底部的文本变化监听器
     */
    internal class MoneyTextWatcher(private val binding: FragmentPayEarnestMoneyBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Copies the raw text from the input into the bottom money label on every edit, with no
         * formatting or validation.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.moneyTV.text = binding.payMoneyET.text.toString()
        }
    }


    companion object Factory {
        /**
         * A null commonId is stored as an empty string, so onViewCreated never reads null for it.
         */
        fun newInstance(payType: Int, commonId: String? = null): PayEarnestFragment {
            val fragment = PayEarnestFragment()
            val arg = Bundle()
            arg.putInt("payType", payType)
            arg.putString("common_id", commonId ?: "")
            fragment.arguments = arg
            return fragment
        }
    }

}
