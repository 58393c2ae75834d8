/*
 * Shows the progress of an after-sale refund and collects the details needed to send goods back:
 * either a courier and waybill number, or a door pickup time. onCreate builds the view, asks the
 * presenter to prepare its popups and option lists, then requests the record for the order id
 * passed in the intent. The presenter answers through the RefundView callbacks. showAfterSaleInfo
 * fills the screen and keeps the record that submit needs, and the selection callbacks store the
 * chosen return way and courier. After a successful submit the record is fetched again, so the
 * screen redraws from fresh data.
 */
package com.cq.mgs.uiactivity.order

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.aftersale.RefundPresenter
import com.cq.mgs.aftersale.RefundView
import com.cq.mgs.databinding.ActivityAfterSaleInfoBinding
import com.cq.mgs.entity.aftersale.AfterSaleInfoEntity
import com.cq.mgs.entity.easyLive.UnitInfo
import com.cq.mgs.uiactivity.order.adapter.AfterSaleProductAdapter
import com.cq.mgs.uiactivity.order.adapter.OrderRefundProcessAdapter
import com.cq.mgs.util.DateDialogHelper

class AfterSaleInfoActivity : BaseMvpActivity<RefundPresenter>(), RefundView {

    private lateinit var binding: ActivityAfterSaleInfoBinding
    private lateinit var processAdapter: OrderRefundProcessAdapter
    private lateinit var imageAdapter: AfterSaleProductAdapter

    private var orderId: String = ""
    /**
     * Holds the shared helper object itself, so every date call and dialog goes through the same
     * helper.
     */
    private var timeHelper = DateDialogHelper
    /**
     * Label handed to the date picker, chosen once by initDayLabel from the current hour.
     */
    private var dayLabel = "今天"
    /**
     * Filled only through onReturnTypeSelected; until then submit reads the default itemValue from
     * an empty UnitInfo, not the returnType of the loaded record.
     */
    private var refundWayInfo = UnitInfo()
    private var deliveryCompanyInfo = UnitInfo()
    /**
     * Replaced by each successful load; submit takes refundID from here, so it carries the default
     * value until the first response arrives.
     */
    private var afterSaleInfo = AfterSaleInfoEntity()

    override fun createPresenter(): RefundPresenter = RefundPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterSaleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter calls come before initViews, while the click handlers that open its popups
        // are attached inside initViews.
        initDayLabel()
        presenter.initPopup(this)
        presenter.loadReturnTypes()
        presenter.loadExpressCompanies()
        initViews()
        orderId = intent.extras?.getString("OrderID").orEmpty()
        if (orderId.isEmpty()) {
            logError("BundleKey.KEY_ORDER_ID : Order == null")
        } else {
            // The loading indicator is closed either at the end of showAfterSaleInfo or in
            // showError.
            showLoading2()
            presenter.fetchAfterSaleInfo(orderId)
        }
    }

    private fun initDayLabel() {
        // Reads the last two characters of the date-hour string as the hour. A string ending in
        // "09" gives 9, which picks the first label; one ending in "15" picks the second.
        dayLabel = if (timeHelper.getCurrentDateHour().takeLast(2).toInt() < 12) {
            "今天"
        } else {
            "明天"
        }
    }

    private fun initViews() {
        binding.commonHeader.findViewById<TextView>(ViewIds.commonTitleTV).text = "退款进度"
        binding.commonHeader.findViewById<LinearLayout>(ViewIds.commonBackLL).setOnClickListener { finish() }

        processAdapter = OrderRefundProcessAdapter()
        binding.processRV.adapter = processAdapter
        binding.processRV.layoutManager = LinearLayoutManager(this)

        imageAdapter = AfterSaleProductAdapter().apply { setContext(this@AfterSaleInfoActivity) }
        binding.productRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.productRV.adapter = imageAdapter

        binding.refundWayLayout.setOnClickListener { presenter.showReturnTypePopup(this) }
        binding.deliveryCompanyLayout.setOnClickListener { presenter.showExpressPopup(this) }
        // Copies the shown return address to the system clipboard as plain text labelled
        // "address".
        binding.copyTV.setOnClickListener {
            val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clip.setPrimaryClip(ClipData.newPlainText("address", binding.addressTV.text))
            logError("已复制到剪贴板")
        }

        binding.deliveryTimeTV.setOnClickListener {
            // Picking a date opens the time slot choice at once, so date and slot are set
            // together.
            timeHelper.showDatePicker(this, dayLabel) { date ->
                binding.deliveryTimeTV.text = date
                showTimeSlotDialog()
            }
        }

        binding.deliveryTimeSlotTV.setOnClickListener {
            // A slot only makes sense with a date, so the date picker opens first when none has
            // been chosen yet.
            if (binding.deliveryTimeTV.text.isEmpty()) {
                timeHelper.showDatePicker(this, dayLabel) { date ->
                    binding.deliveryTimeTV.text = date
                    showTimeSlotDialog()
                }
            } else {
                showTimeSlotDialog()
            }
        }

        binding.submitTV.setOnClickListener {
            val waybillNo = binding.deliveryNumberET.text.toString()
            val deliveryId = deliveryCompanyInfo.itemValue
            // Date and slot texts are joined with no separator. The result is empty only when both
            // are empty, so a date with no slot passes the check below.
            val time = binding.deliveryTimeTV.text.toString() + binding.deliveryTimeSlotTV.text.toString()
            val refundWay = refundWayInfo.itemValue
            // "2": sent back by express, "1": picked up at the door
            if (refundWay == "2") {
                if (waybillNo.isEmpty() || deliveryId.isEmpty()) {
                    logError("请选择快递和输入快递单号")
                    return@setOnClickListener
                }
            } else if (refundWay == "1") {
                if (time.isEmpty()) {
                    logError("请选择上门时间")
                    return@setOnClickListener
                }
            }
            presenter.submitReturn(afterSaleInfo.refundID, waybillNo, deliveryId, time, refundWay)
        }
    }

    private fun showTimeSlotDialog() {
        // When the chosen date is today, the slot is forced to the afternoon value and no dialog
        // opens.
        if (binding.deliveryTimeTV.text == timeHelper.getCurrentDate()) {
            binding.deliveryTimeSlotTV.text = "下午"
            logError("日期为当天，时段只能选择下午")
            return
        }
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_choose_time_slot, null, false)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        val amTV = dialogView.findViewById<TextView>(R.id.amTV)
        val pmTV = dialogView.findViewById<TextView>(R.id.pmTV)
        amTV.setOnClickListener {
            binding.deliveryTimeSlotTV.text = amTV.text
            dialog.dismiss()
        }
        pmTV.setOnClickListener {
            binding.deliveryTimeSlotTV.text = pmTV.text
            dialog.dismiss()
        }
        // The helper sets the dialog's window layout, and it does this before show.
        DateDialogHelper.applyDialogLayout(dialog)
        dialog.show()
    }

    /**
     * Called by the presenter with a loaded record. It sets the text fields, the status-dependent
     * sections, the product and process lists, and the step bar.
     */
    override fun showAfterSaleInfo(data: AfterSaleInfoEntity) {
        afterSaleInfo = data
        binding.statusName.text = data.statusName
        binding.refundReason.text = getString(R.string.text_hint_refund_reason_s).format(data.reason ?: "")
        // A leading minus means the customer owes money. "-12.50" becomes "12.50" under the
        // amount-still-to-pay label, and "12.50" stays under the refund amount label.
        if (data.amount.contains("-")) {
            binding.refundMoney.text = getString(R.string.text_hint_also_need_pay_money_s).format(data.amount.drop(1))
        } else {
            binding.refundMoney.text = getString(R.string.text_hint_refund_money_s).format(data.amount)
        }
        binding.refundTypeName.text = getString(R.string.text_hint_refund_type_s).format(data.typeName ?: "")
        binding.refundTime.text = getString(R.string.text_hint_refund_time_s).format(data.operDate ?: "")
        binding.refundNumber.text = getString(R.string.text_hint_refund_id_s).format(data.refundID)
        binding.dateTV.text = data.surplusDate
        binding.addressTV.text = data.address
        binding.deliveryTimeTV.text = data.visitDate
        binding.refundWay.text = data.returnTypeName
        binding.deliveryCompany.text = data.expressName
        binding.deliveryNumberET.setText(data.expressNo)

        // Only status 5 shows the return-goods section. The submit button shows there only when
        // returnType is none of "0", "1" or "2", so a return way that is already recorded leaves
        // the section read-only behind the shadow view.
        if (data.status == 5) {
            binding.backGoodsLayout.isVisible = true
            binding.refundWayLayout.isVisible = true
            binding.submitTV.isVisible = false
            binding.shadowView.isVisible = true
            when (data.returnType) {
                "2" -> {
                    binding.deliveryLayout.isVisible = true
                }
                "1" -> {
                    binding.deliveryTimeCL.isVisible = true
                    // For a recorded door pickup the date stays visible but the slot view is
                    // hidden.
                    binding.deliveryTimeSlotTV.isVisible = false
                }
                "0" -> {}
                else -> {
                    binding.submitTV.isVisible = true
                    binding.shadowView.isVisible = false
                }
            }
        } else {
            binding.backGoodsLayout.isVisible = false
            binding.refundWayLayout.isVisible = false
            binding.submitTV.isVisible = false
        }

        // A null list leaves the adapter's previous contents in place.
        data.orderProducts?.let { imageAdapter.setProducts(it) }
        data.processes?.let {
            binding.processRV.isVisible = true
            processAdapter.setProcesses(it)
        }

        val orderProducts = data.orderProducts
        // The refund count shows only for exactly one product with a non-zero quantity: "2" is
        // shown, while "0" or "0.00" hides it.
        if (orderProducts != null && orderProducts.size == 1) {
            if (orderProducts[0].qty.toDouble() != 0.0) {
                binding.refundCount.isVisible = true
                binding.refundCount.text = getString(R.string.text_hint_refund_count_s).format(orderProducts[0].qty)
            } else {
                binding.refundCount.isVisible = false
            }
        } else {
            binding.refundCount.isVisible = false
        }

        // Lays out up to five step views; entries past index 4 are ignored. Each step colours its
        // own dot and lines white when checked and red otherwise. An unchecked step also turns the
        // trailing line of the step before it red. For steps checked, checked, unchecked, icon2End
        // ends up red and the third step is fully red.
        data.navBar?.forEachIndexed { i, nav ->
            val lineColor = if (nav.isCheck) R.color.white else R.color.color_red_line
            val dotIcon = if (nav.isCheck) R.drawable.ic_finish_white else R.drawable.ic_finish_red
            when (i) {
                0 -> {
                    binding.icon1Layout.isVisible = true
                    binding.icon1Text.text = nav.statusName
                    binding.icon1.setImageResource(dotIcon)
                    binding.icon1End.setBackgroundResource(lineColor)
                }
                1 -> {
                    binding.icon2Layout.isVisible = true
                    binding.icon2Text.text = nav.statusName
                    binding.icon2.setImageResource(dotIcon)
                    binding.icon2Start.setBackgroundResource(lineColor)
                    binding.icon2End.setBackgroundResource(lineColor)
                    if (!nav.isCheck) binding.icon1End.setBackgroundResource(lineColor)
                }
                2 -> {
                    binding.icon3Layout.isVisible = true
                    binding.icon3Text.text = nav.statusName
                    binding.icon3.setImageResource(dotIcon)
                    binding.icon3Start.setBackgroundResource(lineColor)
                    binding.icon3End.setBackgroundResource(lineColor)
                    if (!nav.isCheck) binding.icon2End.setBackgroundResource(lineColor)
                }
                3 -> {
                    binding.icon4Layout.isVisible = true
                    binding.icon4Text.text = nav.statusName
                    binding.icon4.setImageResource(dotIcon)
                    binding.icon4Start.setBackgroundResource(lineColor)
                    binding.icon4End.setBackgroundResource(lineColor)
                    if (!nav.isCheck) binding.icon3End.setBackgroundResource(lineColor)
                }
                4 -> {
                    binding.icon5Layout.isVisible = true
                    binding.icon5Text.text = nav.statusName
                    binding.icon5.setImageResource(dotIcon)
                    binding.icon5Start.setBackgroundResource(lineColor)
                    if (!nav.isCheck) binding.icon4End.setBackgroundResource(lineColor)
                }
            }
        }

        // Hides the trailing line of the last shown step. With five steps nothing is hidden,
        // because icon5 has no trailing line.
        when (data.navBar?.size) {
            1 -> binding.icon1End.isVisible = false
            2 -> binding.icon2End.isVisible = false
            3 -> binding.icon3End.isVisible = false
            4 -> binding.icon4End.isVisible = false
        }
        dismissLoading()
    }

    override fun onReturnSubmitted() {
        logError("已提交申请")
        // Reloading redraws the screen from the server's updated status instead of patching the
        // views locally.
        presenter.fetchAfterSaleInfo(orderId)
    }

    /**
     * Stores the chosen return way for submit and shows only the input block it needs: none for
     * "0", the pickup time for "1", the courier fields for "2".
     */
    override fun onReturnTypeSelected(unitInfo: UnitInfo) {
        refundWayInfo = unitInfo
        binding.refundWay.text = unitInfo.itemName
        when (unitInfo.itemValue) {
            "0" -> {
                binding.deliveryTimeCL.isVisible = false
                binding.deliveryLayout.isVisible = false
            }
            "1" -> {
                binding.deliveryTimeCL.isVisible = true
                binding.deliveryLayout.isVisible = false
            }
            "2" -> {
                binding.deliveryTimeCL.isVisible = false
                binding.deliveryLayout.isVisible = true
            }
        }
    }

    /**
     * The stored courier's itemValue is the delivery id that submit sends.
     */
    override fun onExpressSelected(unitInfo: UnitInfo) {
        deliveryCompanyInfo = unitInfo
        binding.deliveryCompany.text = unitInfo.itemName
    }

    /**
     * Closes the loading indicator left open by a failed fetch, then reports the presenter's
     * message.
     */
    override fun showError(errorText: String?) {
        dismissLoading()
        logError(errorText)
    }
}
