/*
 * Runs the order confirmation screen for products passed in as extras. It reads the products, SKU
 * stores and delivery settings, then asks CheckoutPresenter for pickup points, addresses, projects
 * and supply orders, and shows what arrives through the CheckoutView callbacks. The user's choices
 * are kept in fields: delivery mode, address, invoice type, carry option, floor and supply order.
 * Most changes go through refreshPrices, which reloads coupons for the current choices, after
 * which showCouponCompute fills the totals, stores payMoney and enables the submit button; a
 * coupon pick calls computeCoupon directly instead. submitOrder reads the same fields, calls
 * prepareOrder for an agent ordering for a customer and createOrder otherwise, and onOrderCreated
 * leaves for a payment or result page.
 */
package com.cq.mgs.uiactivity.createorder

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.choose.OrderSupplyPopup
import com.cq.mgs.choose.ProjectPopup
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.entity.address.UserAddressEntity
import com.cq.mgs.entity.homepage.StoreProductItemEntity
import com.cq.mgs.entity.my.CouponCollectionBuyEntity
import com.cq.mgs.entity.my.CouponComputeEntity
import com.cq.mgs.entity.my.CouponInfoEntity
import com.cq.mgs.entity.my.PackageInfo
import com.cq.mgs.entity.order.InvoiceMessage
import com.cq.mgs.entity.order.OrderCreatedEntity
import com.cq.mgs.entity.order.OrderSupplyEntity
import com.cq.mgs.entity.order.PlaceOrderEntity
import com.cq.mgs.entity.upload.SkuStoresBean
import com.cq.mgs.h.order3.CheckoutPresenter
import com.cq.mgs.h.order3.CheckoutView
import com.cq.mgs.uiactivity.createorder.adapter.NoStockAdapter
import com.cq.mgs.uiactivity.createorder.adapter.OrderProductAdapter
import com.cq.mgs.uiactivity.invoice.ChooseInvoiceActivity
import com.cq.mgs.uiactivity.useraddress.AddUserAddressActivity
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity
import com.cq.mgs.util.ClickThrottle
import com.cq.mgs.util.InputValidator
import com.cq.mgs.util.NumberUtil

/**
 * 确认订单页面(普通商品)，从购物车、砂石详情和视频详情的“立即购买/结算”进入。
 *
 * 1 读取传入的商品、SKU 和下单配置(送货方式等)
 * 2 加载自提点、收货地址、挂靠项目和补单；按送货方式确定地址
 * 3 加载优惠券并计算价格；地址、发票、搬运、优惠券变化后重新计算
 * 4 提交订单(代下单先校验余额)，进入收银台或支付成功页
 */
class ConfirmOrderCartBuyActivity : BaseMvpActivity<CheckoutPresenter>(), CheckoutView {

    /**
     * onActivityResult tells the three picker screens apart by these request codes, so they only
     * need to differ from one another.
     */
    private val addressRequestCode = 21
    private val couponRequestCode = 23
    private val invoiceRequestCode = 25

    /**
     * Index 0 decides which store's pickup points are loaded; quantities are changed on these
     * items by onProductQtyUpdated.
     */
    private val products = arrayListOf<StoreProductItemEntity>()
    /**
     * Stays null until read from the "SKU" extra. While it is null, refreshPrices and the coupon
     * result do nothing, and submitOrder refuses to submit.
     */
    private var skuStores: ArrayList<SkuStoresBean>? = null
    private var productAdapter: OrderProductAdapter? = null

    /**
     * Sent as DisPatch: 0 is delivery to the chosen address, 1 is pickup at the store.
     */
    private var dispatch = 0
    /**
     * From PlaceOrderEntity.delivery: 0 delivery only, 1 pickup only, anything else both.
     */
    private var deliveryMode = 0
    private var selectedAddress: UserAddressEntity? = null
    /**
     * Filled by showStoreIds. The pickup dialog lists these texts, and the one chosen is written
     * into the address field, which submitOrder then sends as the address.
     */
    private val pickupAddresses = arrayListOf<String>()
    /**
     * While the address field still shows this hint in pickup mode, no pickup point was chosen.
     */
    private val pickupAddressHint = "请选择自提地址"

    /**
     * Both lists are replaced on each showCouponCollection and handed to the coupon screen; the
     * checked flags on availableCoupons are what joinCouponNos turns into the coupon numbers sent.
     */
    private val availableCoupons = arrayListOf<CouponInfoEntity>()
    private val unavailableCoupons = arrayListOf<CouponInfoEntity>()
    private var couponExplain = ""
    /** The coupons the user picked; they stay chosen over later price refreshes. */
    private var chosenCoupons: ArrayList<String>? = null

    /**
     * ChooseInvoiceActivity's codes: 11 none, 12 personal, 13 company, 14 VAT. The invoice itself
     * is sent only when one is wanted.
     */
    private var invoice = InvoiceMessage()
    private var invoiceType = 11

    /**
     * Stays empty until a project is picked from ProjectPopup. Picking one does not reprice the
     * order; the value is only sent with it.
     */
    private var packageId = ""
    private val packages = arrayListOf<PackageInfo>()
    private var projectPopup: ProjectPopup? = null

    /**
     * An empty value means no supply order. It is passed to coupon loading, coupon computing, the
     * coupon screen and the order itself.
     */
    private var supplyOrderId = ""
    private val supplyOrders = arrayListOf<OrderSupplyEntity>()
    private var supplyPopup: OrderSupplyPopup? = null

    /**
     * Amount to pay from the last price computation; an agent's order is checked against it.
     */
    private var payMoney = ""

    /**
     * One listener serves every view wired in initViews and dispatches on the view id.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.commonBackLL -> finish()
            R.id.addressCL -> {
                // In delivery mode the address manager opens for a result with the current
                // address. In pickup mode the loaded pickup points are offered instead, and with
                // none loaded the user is told to enter the page again.
                if (dispatch == 0) {
                    val intent = Intent(this, AddressManageActivity::class.java)
                    intent.putExtra("for_result", true)
                    intent.putExtra("address_entity", selectedAddress)
                    startActivityForResult(intent, addressRequestCode)
                } else {
                    if (pickupAddresses.isEmpty()) {
                        logError("没有查询到自提地址，请返回重新进入")
                        return@OnClickListener
                    }
                    showPickupChoice()
                }
            }

            R.id.addNewAddressCL -> startActivity(Intent(this, AddUserAddressActivity::class.java))

            R.id.deliveryWayCL -> {
                // A tap that ClickThrottle reports as fast is ignored.
                if (ClickThrottle.INSTANCE.isFastClick()) return@OnClickListener
                // Only a mode other than 0 or 1 lets the user choose; a fixed mode just shows why
                // it cannot change.
                when (deliveryMode) {
                    0 -> logError("当前商品只能使用送货配送方式")
                    1 -> logError("当前商品只能使用自提配送方式")
                    else -> showDeliveryWayDialog()
                }
            }

            R.id.couponChooseCL -> {
                // The coupon screen gets both lists, the SKU stores, the explanation text and the
                // supply order; its checked list comes back under couponRequestCode.
                val intent = Intent(this, ChooseCouponWhenBuyActivity::class.java)
                intent.putParcelableArrayListExtra("availableCoupons", availableCoupons)
                intent.putParcelableArrayListExtra("unAvailableCoupons", unavailableCoupons)
                intent.putParcelableArrayListExtra("sku_store_bean", skuStores)
                intent.putExtra("mCouponIntroduction", couponExplain)
                intent.putExtra("SupplyOrderId", supplyOrderId)
                startActivityForResult(intent, couponRequestCode)
                overridePendingTransition(R.anim.popup_window_show, R.anim.popup_window_hide)
            }

            R.id.invoiceCL -> {
                val intent = Intent(this, ChooseInvoiceActivity::class.java)
                intent.putExtra("invoice", invoice)
                intent.putExtra("invoice_type", invoiceType)
                intent.putExtra("address_entity", selectedAddress)
                startActivityForResult(intent, invoiceRequestCode)
            }

            // The checkbox's new state is read when prices reload, and isCarry counts it only in
            // delivery mode.
            R.id.floorBox -> refreshPrices()

            R.id.projectCL -> {
                // Each popup is built once and reused; its items are set again on every open, so
                // it shows the latest loaded list.
                if (projectPopup == null) {
                    projectPopup = ProjectPopup(this) { item ->
                        packageId = item.projectId ?: ""
                        findViewById<TextView>(R.id.projectTV).text = item.projectName
                    }
                }
                projectPopup?.setItems(packages)
                projectPopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            }

            R.id.orderSupplyCL -> {
                if (supplyPopup == null) {
                    supplyPopup = OrderSupplyPopup(this) { item ->
                        supplyOrderId = item.order_id ?: ""
                        findViewById<TextView>(R.id.orderSupplyTV).text = item.order_id
                        // Coupons and prices depend on the supply order.
                        refreshPrices()
                    }
                }
                supplyPopup?.setItems(supplyOrders)
                supplyPopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            }

            R.id.confirmOrderCommitTV -> {
                if (ClickThrottle.INSTANCE.isFastClick()) return@OnClickListener
                submitOrder()
            }
        }
    }

    /**
     * Quantity edits go to the presenter first; the row changes once onProductQtyUpdated confirms.
     */
    private val productItemListener = object : OrderProductAdapter.QuantityChangeListener {
        // A position outside products is ignored. The IDs are sent as strings so that
        // onProductQtyUpdated can match the row by product, SKU and store.
        override fun onQuantityChanged(position: Int, newValue: Double, oldValue: Double) {
            if (position >= 0 && products.size > position) {
                val product = products[position]
                showLoading2()
                presenter.updateProductQty(
                    product.SkuID,
                    product.StoreID.toString(),
                    product.ProductID.toString(),
                    newValue,
                    oldValue
                )
            }
        }
    }

    override fun createPresenter(): CheckoutPresenter {
        return CheckoutPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order_cart_buy)
        findViewById<TextView>(R.id.commonTitleTV).text = "确认订单"
        initViews()
        // Extras are read after initViews, because reading them fills views set up there.
        readIntentExtras()
    }

    /**
     * Wires every clickable view to clickListener and sets up the product list. It has to run
     * before readIntentExtras, which fills the adapter.
     */
    private fun initViews() {
        findViewById<LinearLayout>(R.id.commonBackLL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.addressCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.addNewAddressCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.deliveryWayCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.couponChooseCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.invoiceCL).setOnClickListener(clickListener)
        findViewById<CheckBox>(R.id.floorBox).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.projectCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.orderSupplyCL).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.confirmOrderCommitTV).setOnClickListener(clickListener)
        // Wiping off small change is for agents ordering for a customer.
        findViewById<ConstraintLayout>(R.id.wipeZeroCL).visibility =
            if (AppSession.instance.isOrderingForCustomer) View.VISIBLE else View.GONE

        // The adapter holds the same products list, which is only changed in place.
        productAdapter = OrderProductAdapter(this, products, 0, productItemListener)
        findViewById<RecyclerView>(R.id.productItemsRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.productItemsRV).addItemDecoration(DividerItemDecoration(this, 0))
        findViewById<RecyclerView>(R.id.productItemsRV).adapter = productAdapter
    }

    /**
     * With no extras, or with no products, an error is shown and no presenter load starts, so
     * showCouponCompute never runs for this page.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras == null) {
            logError("app error ! intent.extras == null")
            return
        }
        skuStores = extras.getParcelableArrayList("SKU")
        // The extra's items are copied into the existing list rather than replacing the field, so
        // the adapter keeps seeing the same list.
        extras.getParcelableArrayList<StoreProductItemEntity>("product_list")?.let {
            products.clear()
            products.addAll(it)
        }
        if (products.isEmpty()) {
            logError("页面出错，请返回重新进入")
            return
        }
        productAdapter?.notifyDataSetChanged()
        showProductCount()

        // Missing PlaceOrderEntity means delivery only. With both ways allowed, expressCheck
        // picks the one shown first.
        val defaultMode = extras.getParcelable<PlaceOrderEntity>("PlaceOrderEntity")?.let {
            deliveryMode = it.delivery
            when (deliveryMode) {
                0 -> 0
                1 -> 1
                else -> it.expressCheck
            }
        } ?: 0

        // The three requests are started back to back; only the store callback leads on to
        // addresses and then prices.
        showLoading2()
        // Pickup points come for the first product's store; showStoreIds then applies the mode.
        presenter.loadStoreIds(products[0].StoreID.toString(), defaultMode)
        presenter.loadPackages()
        presenter.loadSupplyOrders()
    }

    /**
     * Both texts come from presenter.formatTotal over the current quantities, so this is called
     * again after each quantity change.
     */
    private fun showProductCount() {
        findViewById<TextView>(R.id.productCountTV).text = presenter.formatTotal(products, "共 %s %s")
        findViewById<TextView>(R.id.confirmOrderCommitTV).text =
            presenter.formatTotal(products, getString(R.string.text_confirm_order_commit_s_unit))
    }

    /**
     * Mode 0 loads addresses with true, so showAddresses switches to delivery. Mode 1 goes to
     * pickup. Otherwise pickup is shown only when position is 1, and addresses load with false so
     * they do not switch the page back.
     */
    override fun showStoreIds(item: List<String>, position: Int) {
        pickupAddresses.clear()
        pickupAddresses.addAll(item)
        when (deliveryMode) {
            0 -> presenter.loadAddresses(true)
            1 -> switchToPickup()
            else -> {
                if (position == 1) {
                    switchToPickup()
                } else {
                    findViewById<TextView>(R.id.deliveryWayTV).text = "送货"
                }
                presenter.loadAddresses(position != 1)
            }
        }
    }

    /**
     * An empty list leaves selectedAddress null. With necessaryFill set, the delivery view then
     * shows blank fields, which submitOrder rejects; without it, the address is only stored for a
     * later switch to delivery.
     */
    override fun showAddresses(items: List<UserAddressEntity>, necessaryFill: Boolean) {
        // The default address is preferred, then the first one.
        selectedAddress = items.find { it.isDefault == 1 } ?: items.firstOrNull()
        if (necessaryFill) switchToDelivery(selectedAddress)
    }

    /**
     * Shows the given address's receiver, phone and address line, or blanks when it is null. It
     * then reprices, because dispatch, carrying and the area code are all passed to the price
     * load.
     */
    private fun switchToDelivery(address: UserAddressEntity?) {
        dispatch = 0
        findViewById<TextView>(R.id.deliveryWayTV).text = "送货"
        findViewById<TextView>(R.id.customerNameTV).visibility = View.VISIBLE
        findViewById<TextView>(R.id.customerPhoneTV).visibility = View.VISIBLE
        findViewById<TextView>(R.id.customerNameTV).text = address?.receiver
        findViewById<TextView>(R.id.customerPhoneTV).text = address?.mobile
        findViewById<TextView>(R.id.customerAddressTV).text =
            if (address == null) "" else String.format("%s %s", address.area, address.address)
        // Carrying upstairs only applies to a delivery.
        findViewById<LinearLayout>(R.id.carryFloorLayout).visibility = View.VISIBLE
        refreshPrices()
    }

    /**
     * Putting the hint in the address field lets submitOrder tell that no point was chosen yet, so
     * a pickup point chosen earlier is lost on each switch. Carrying drops to 0 through isCarry
     * before repricing.
     */
    private fun switchToPickup() {
        dispatch = 1
        findViewById<TextView>(R.id.deliveryWayTV).text = "自提"
        findViewById<TextView>(R.id.customerNameTV).visibility = View.GONE
        findViewById<TextView>(R.id.customerPhoneTV).visibility = View.GONE
        findViewById<TextView>(R.id.customerAddressTV).text = pickupAddressHint
        findViewById<LinearLayout>(R.id.carryFloorLayout).visibility = View.GONE
        refreshPrices()
    }

    /**
     * Coupons are loaded again for the current choices; the presenter then computes the prices.
     */
    private fun refreshPrices() {
        // Without SKU stores nothing reloads, and the prices shown before stay.
        val sku = skuStores ?: return
        showLoading2()
        presenter.loadCouponCollection(sku, invoiceType, dispatch, isCarry(), floor(), areaCode(), supplyOrderId)
    }

    /**
     * Example: a checked box in pickup mode still gives 0.
     */
    private fun isCarry(): Int = if (dispatch == 0 && findViewById<CheckBox>(R.id.floorBox).isChecked) 1 else 0

    /**
     * Empty or non-numeric text, such as "" or "3a", gives floor 0.
     */
    private fun floor(): Int = findViewById<EditText>(R.id.floorNumET).text.toString().toIntOrNull() ?: 0

    /**
     * selectedAddress is kept across mode switches, so its area code is also sent in pickup mode.
     */
    private fun areaCode(): String = selectedAddress?.areaCode ?: ""

    /**
     * The address sent is the text on screen: the delivery address line, or the pickup point's
     * name in pickup mode. The checks run in order: SKU stores, then an unchosen pickup point,
     * then a blank address.
     */
    private fun submitOrder() {
        val sku = skuStores ?: run {
            logError("skuID 为空,请退出并重新进入此界面")
            return
        }
        val address = findViewById<TextView>(R.id.customerAddressTV).text.toString()
        if (dispatch == 1 && address == pickupAddressHint) {
            logError(pickupAddressHint)
            return
        }
        if (address.isBlank()) {
            logError("没有收货地址，请设置地址")
            return
        }
        // A pickup order sends no receiver but still sends the stored address's mobile.
        val receiver = if (dispatch == 0) selectedAddress?.receiver ?: "" else ""
        val mobile = selectedAddress?.mobile ?: ""
        val remark = findViewById<EditText>(R.id.customerDemoET).text.toString()
        // Coupon numbers come from the checked flags on availableCoupons, as last set by the
        // coupon list or by the coupon screen's result.
        val couponNo = presenter.joinCouponNos(availableCoupons)
        // An empty wipe field sends "0"; any other text is sent as typed.
        val wipeZero = findViewById<EditText>(R.id.inputWipePriceET).text.toString().ifEmpty { "0" }
        // No invoice is sent when none is wanted.
        val orderInvoice = if (invoiceType == 11) null else invoice
        showLoading2()
        // An agent's order is first checked against the balance for the amount to pay.
        if (AppSession.instance.isOrderingForCustomer) {
            // payMoney holds the formatted total from the last price computation; an empty or
            // non-numeric value counts as 0.0.
            presenter.prepareOrder(
                payMoney.toDoubleOrNull() ?: 0.0, sku, orderInvoice, invoiceType, remark, couponNo,
                address, receiver, mobile, "", dispatch, areaCode(), isCarry(), floor(), packageId,
                0, 0, wipeZero, supplyOrderId
            )
        } else {
            presenter.createOrder(
                sku, orderInvoice, invoiceType, remark, couponNo, address, receiver, mobile, "",
                dispatch, areaCode(), isCarry(), floor(), packageId, 0, 0, wipeZero, supplyOrderId
            )
        }
    }

    /**
     * When isSuccess is set, the success page opens with a pay amount of "0" and the share data.
     * Otherwise isIndustryOrder picks the result page, which gets the order and the price text
     * shown on screen.
     */
    override fun onOrderCreated(order: OrderCreatedEntity, from: Int) {
        if (order.isSuccess) {
            val intent = Intent(this, PaySuccessActivity::class.java)
            intent.putExtra("order_no", order.orderID)
            intent.putExtra("pay_money", "0")
            intent.putExtra("can_share", order.isShare)
            intent.putExtra("share_url", order.shareUrl)
            startActivity(intent)
        } else {
            val intent = if (order.isIndustryOrder) {
                Intent(this, SubmitOrderSuccessActivity::class.java)
            } else {
                Intent(this, SubmitOrderActivity::class.java).putExtra("isOrderList", false)
            }
            intent.putExtra("order_entity", order)
            intent.putExtra("total_price", findViewById<TextView>(R.id.finalPriceToPayTV).text.toString())
            startActivity(intent)
        }
        // The order exists now, so going back must not reopen this page.
        finish()
    }

    /**
     * Rebuilds both coupon lists and sets the checked flags. The user's earlier pick wins over the
     * server's checkCoupons even when it is empty. Example: chosen [A], server [B], available A
     * and B gives only A checked. checkCoupons is then overwritten with the checked available
     * numbers, so chosen coupons that are no longer available drop out.
     */
    override fun showCouponCollection(data: CouponCollectionBuyEntity) {
        availableCoupons.clear()
        unavailableCoupons.clear()
        couponExplain = data.useExplain ?: ""
        availableCoupons.addAll(data.availableCoupon)
        unavailableCoupons.addAll(data.unavailableCoupon)
        // The user's coupons, or else those the server preselected, stay checked; the prices are
        // computed for them.
        val checked = chosenCoupons ?: data.checkCoupons
        for (coupon in availableCoupons) {
            coupon.checked = checked != null && checked.contains(coupon.couponNo)
        }
        data.checkCoupons = ArrayList(availableCoupons.filter { it.checked }.map { it.couponNo })
    }

    /**
     * Each amount goes through formatMoney, so numeric values show two decimals and other text
     * shows as it came.
     */
    override fun showCouponCompute(data: CouponComputeEntity) {
        findViewById<TextView>(R.id.allProductsPriceTV).text = formatMoney(data.originMoney)
        findViewById<TextView>(R.id.bottomDeliveryPriceTV).text = formatMoney(data.freightMoney)
        findViewById<TextView>(R.id.taxPriceTV).text = formatMoney(data.taxMoney)
        findViewById<TextView>(R.id.discountPriceTV).text =
            String.format(getString(R.string.text_discount_already_price), data.discount)
        payMoney = formatMoney(data.calculateMoney)
        findViewById<TextView>(R.id.finalPriceToPayTV).text = payMoney
        val commit = findViewById<TextView>(R.id.confirmOrderCommitTV)
        // Submitting is possible once prices are known; showDataError turns it off again.
        commit.isEnabled = true
        commit.isClickable = true
    }

    /**
     * Numeric strings go through NumberUtil.formatDecimalString with 2 digits. A value that
     * isNumeric rejects is returned unchanged, and null becomes an empty string.
     */
    private fun formatMoney(money: String?): String {
        return if (InputValidator.INSTANCE.isNumeric(money)) NumberUtil.formatDecimalString(money, 2) else money ?: ""
    }

    /**
     * The project row is hidden when no packages exist, so packageId can only be set when at least
     * one was loaded.
     */
    override fun showPackages(item: List<PackageInfo>) {
        packages.clear()
        packages.addAll(item)
        findViewById<ConstraintLayout>(R.id.projectCL).visibility =
            if (packages.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showSupplyOrders(item: List<OrderSupplyEntity>) {
        supplyOrders.clear()
        supplyOrders.addAll(item)
        findViewById<ConstraintLayout>(R.id.orderSupplyCL).visibility =
            if (supplyOrders.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The items the presenter reports here are shown in the out-of-stock dialog.
     */
    override fun showCartItems(items: ArrayList<StoreProductItemEntity>) {
        showNoStockDialog(items)
    }

    /**
     * A product matches only when product ID, SKU and store all agree, so the same SKU from
     * another store keeps its quantity.
     */
    override fun onProductQtyUpdated(productID: String, message: String, skuId: String, qty: Double) {
        // The second argument is the store ID (see CheckoutPresenter.applyProductQty).
        for (product in products) {
            if (product.ProductID.toString() == productID && product.SkuID == skuId && product.StoreID.toString() == message) {
                product.Qty = qty
            }
        }
        productAdapter?.notifyDataSetChanged()
        showProductCount()
        refreshPrices()
    }

    override fun showQtyError(message: String, string: String, qty: Double) {
        logError(message)
        // The row shows the quantity the presenter fell back to.
        productAdapter?.notifyDataSetChanged()
    }

    /**
     * The submit button stays off until the next showCouponCompute turns it back on.
     */
    override fun showDataError(message: String) {
        logError("$message \n请返回重新下单!")
        findViewById<TextView>(R.id.confirmOrderCommitTV).isEnabled = false
        findViewById<TextView>(R.id.confirmOrderCommitTV).isClickable = false
    }

    override fun showError(message: String) {
        dismissLoading()
        logError(message)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            addressRequestCode -> {
                // Any result replaces the address; none left blank blocks submitting.
                selectedAddress = data?.getParcelableExtra("address_entity")
                switchToDelivery(selectedAddress)
            }

            // The coupon screen's list replaces chosenCoupons so later reloads keep it. Prices are
            // recomputed directly with computeCoupon, without reloading the coupon lists.
            couponRequestCode -> {
                if (resultCode != Activity.RESULT_OK) return
                val checkedList = data?.getStringArrayListExtra("checkedCoupon") ?: return
                chosenCoupons = checkedList
                for (coupon in availableCoupons) {
                    coupon.checked = checkedList.contains(coupon.couponNo)
                }
                val sku = skuStores ?: return
                showLoading2()
                presenter.computeCoupon(
                    presenter.joinCouponNos(availableCoupons), sku, invoiceType, dispatch,
                    isCarry(), floor(), areaCode(), supplyOrderId
                )
            }

            invoiceRequestCode -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                // A missing type falls back to 11, no invoice; a missing invoice keeps the one
                // from before.
                invoiceType = data.getIntExtra("invoice_type", 11)
                data.getParcelableExtra<InvoiceMessage>("invoice")?.let { invoice = it }
                findViewById<TextView>(R.id.invoiceTV).text = when (invoiceType) {
                    12 -> "个人普通发票"
                    13 -> "单位普通发票"
                    14 -> "增值税专用发票"
                    else -> "不开发票"
                }
                // The invoice type changes the coupons and the tax.
                refreshPrices()
            }
        }
    }

    /**
     * Choosing an item writes its text into the address field; it neither reprices nor changes
     * dispatch.
     */
    private fun showPickupChoice() {
        AlertDialog.Builder(this).apply {
            setTitle(pickupAddressHint)
            setItems(pickupAddresses.toTypedArray(), DialogInterface.OnClickListener { dialog, which ->
                findViewById<TextView>(R.id.customerAddressTV).text = pickupAddresses[which]
                dialog.dismiss()
            })
            setCancelable(true)
        }.show()
    }

    /**
     * Item positions match the dispatch values, 0 for delivery and 1 for pickup. Either choice
     * reprices, even when that mode was already active.
     */
    private fun showDeliveryWayDialog() {
        AlertDialog.Builder(this).apply {
            setTitle("请选择配送方式")
            setItems(arrayOf("送货", "自提"), DialogInterface.OnClickListener { _, which ->
                when (which) {
                    0 -> switchToDelivery(selectedAddress)
                    1 -> switchToPickup()
                }
            })
        }.create().show()
    }

    /**
     * The layout is inflated without a parent and set as the dialog's view, and its close text
     * dismisses the dialog.
     */
    private fun showNoStockDialog(list: ArrayList<StoreProductItemEntity>) {
        val dialog = AlertDialog.Builder(this).create()
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_no_stock_for_cart, null)
        view.findViewById<TextView>(R.id.closeDialogTV).setOnClickListener(NoStockCloseListener(dialog))
        val noStockItemRV = view.findViewById<RecyclerView>(R.id.noStockItemRV)
        noStockItemRV.layoutManager = LinearLayoutManager(this)
        noStockItemRV.adapter = NoStockAdapter(this, list)
        dialog.setView(view)
        dialog.show()
    }

    /**
     * Each of these listeners holds one dialog and dismisses it on any click.
     */
    internal class DialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    internal class AddressTipDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    internal class NoStockCloseListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

}
