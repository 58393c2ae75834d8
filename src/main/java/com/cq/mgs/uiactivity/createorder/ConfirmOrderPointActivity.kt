/*
 * Runs the confirm-order screen for a points order. It reads the product list, SKU stores and
 * delivery settings from the launching Intent, then asks OrderPresenter for delivery options,
 * addresses, pickup times and a points computation. The results come back through the OrderView
 * callbacks. Shared state moves along one chain: readIntentExtras → loadDeliveryOptions →
 * showDeliveryOptions → applyDeliveryWay → switchToPickup or loadAddresses → showAddresses →
 * switchToExpress → computePoints → showPointCompute, which enables the commit button. Submitting
 * calls createOrder, and onOrderCreated opens the next screen and finishes this one. deliveryType
 * (0 express, 1 pickup) and selectedAddress decide the area code that is sent for both freight and
 * order creation.
 */
package com.cq.mgs.uiactivity.createorder

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.choose.DeliveryTimePopup
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.entity.address.UserAddressEntity
import com.cq.mgs.entity.homepage.StoreProductItemEntity
import com.cq.mgs.entity.my.PointComputeEntity
import com.cq.mgs.entity.order.OrderCreatedEntity
import com.cq.mgs.entity.order.PointPlaceOrderEntity
import com.cq.mgs.entity.order.TakeTimeArrayEntity
import com.cq.mgs.entity.upload.SkuStoresBean
import com.cq.mgs.h.order3.OrderPresenter
import com.cq.mgs.h.order3.OrderView
import com.cq.mgs.listener.MaxLengthWatcher
import com.cq.mgs.uiactivity.createorder.adapter.NoStockAdapter
import com.cq.mgs.uiactivity.createorder.adapter.OrderProductAdapter
import com.cq.mgs.uiactivity.useraddress.AddUserAddressActivity
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity
import com.cq.mgs.util.ClickThrottle
import com.cq.mgs.util.NumberUtil
import com.cq.mgs.util.StatusBarUtil

class ConfirmOrderPointActivity : BaseMvpActivity<OrderPresenter>(), OrderView {
    /**
     * Request code for the address manager launched from addressCL; onActivityResult only reacts
     * to results carrying this code.
     */
    private val addressRequestCode = 21
    /**
     * Backing list for OrderProductAdapter; it is refilled in place with clear/addAll and the
     * adapter is then notified, and quantity callbacks index into it by adapter position.
     */
    private var products = arrayListOf<StoreProductItemEntity>()
    /**
     * Parcelable "SKU" extra passed to computePoints and createOrder; while it is null,
     * submitOrder refuses to submit.
     */
    private var skuStores: ArrayList<SkuStoresBean>? = null
    /**
     * 0 means express and 1 means pickup (matching the labels set in
     * switchToExpress/switchToPickup); it is sent to createOrder as a string.
     */
    private var deliveryType = 0
    /**
     * Allowed delivery ways taken from PlaceOrderEntity.delivery: 0 express only, 1 pickup only, 2
     * either, chosen through showDeliveryWayDialog.
     */
    private var deliveryMode = 1
    /**
     * Set by showPointCompute; productMoney + freight becomes the "total_price" extra when the
     * order still needs payment.
     */
    private var freight = 0.0
    private var point = 0.0
    private var productMoney = 0.0
    /**
     * When true, pickup shows the time row and submitOrder requires a chosen pickup time.
     */
    private var takeTimeShown = false
    private var totalMoney = ""
    private var selectedAddress: UserAddressEntity? = null
    private var timePopup: DeliveryTimePopup? = null
    /**
     * Strings offered in the pickup address dialog, filled by showDeliveryOptions.
     */
    private var expressList = arrayListOf<String>()
    /**
     * Doubles as the pickup address text's placeholder and as a sentinel: while the address view
     * still shows it, no pickup address has been chosen.
     */
    private val pickupAddressHint = "请选择自提地址"
    /**
     * Refilled in place by showTakeTimes; the same list is handed to DeliveryTimePopup when it is
     * first built.
     */
    private var takeTimes = arrayListOf<TakeTimeArrayEntity>()
    private var productAdapter: OrderProductAdapter? = null

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.commonBackLL -> finish()
            R.id.addressCL -> {
                // Express opens the address manager for a result; pickup picks from expressList,
                // which stays empty until showDeliveryOptions has run.
                when (deliveryType) {
                    0 -> {
                        val intent = Intent(this, AddressManageActivity::class.java)
                        intent.putExtra("for_result", true)
                        intent.putExtra("address_entity", selectedAddress)
                        startActivityForResult(intent, addressRequestCode)
                        return@OnClickListener
                    }

                    1 -> {
                        if (expressList.isEmpty()) {
                            logError("没有查询到自提地址，请返回重新进入")
                            return@OnClickListener
                        }
                        showAddressChoice(expressList)
                        return@OnClickListener
                    }
                }
            }

            R.id.addNewAddressCL -> {
                val intent = Intent(this, AddUserAddressActivity::class.java)
                startActivity(intent)
            }

            R.id.deliveryTimeCL -> {
                if (deliveryType == 1) {
                    showTimePicker()
                } else {
                    logError("只有自提才支持修改提货时间")
                }
            }

            R.id.deliveryWayCL -> {
                // Throttled so repeated taps cannot stack dialogs.
                if (ClickThrottle.INSTANCE.isFastClick()) return@OnClickListener
                when (deliveryMode) {
                    1 -> {
                        logError("当前商品只能使用自提配送方式")
                    }

                    0 -> {
                        logError("当前商品只能使用快递配送方式")
                    }

                    2 -> {
                        showDeliveryWayDialog()
                    }
                }
            }

            R.id.confirmOrderCommitTV -> {
                if (ClickThrottle.INSTANCE.isFastClick()) return@OnClickListener
                // Express mode writes area+address or "" into this view, so the placeholder match
                // only blocks a pickup order with no address chosen.
                val addressTV = findViewById<TextView>(ViewIds.customerAddressTV)
                if (addressTV.text.toString() == pickupAddressHint) {
                    logError(pickupAddressHint)
                    return@OnClickListener
                }
                submitOrder()
            }
        }
    }

    /**
     * Ignores positions outside products, then sends the change to presenter.addToCart; the
     * outcome comes back through onCartUpdated or showQtyError.
     */
    private val productItemListener = object : OrderProductAdapter.QuantityChangeListener {
        override fun onQuantityChanged(position: Int, newQuantity: Double, oldQuantity: Double) {
            if (products.size > position && position >= 0) {
                val product = products[position]
                showLoading2()
                presenter.addToCart(
                    product.SkuID,
                    product.StoreID.toString(),
                    product.ProductID.toString(),
                    newQuantity,
                    oldQuantity
                )
            }
        }
    }

    /**
     * Watcher on the remark field, built with 255 and detached in onDestroy.
     */
    private val demoTextWatcher = MaxLengthWatcher(255)

    /**
     * Collects the remark, pickup time, area code, address and receiver and calls
     * presenter.createOrder. Pickup with the time row shown sends the chosen text (for example
     * "day time") and an empty area code. Express sends an empty time and the address's areaCode.
     * Returns early when SKU stores, a required pickup time or the address text is missing.
     */
    private fun submitOrder() {
        val sku = this.skuStores ?: run {
            logError("skuID 为空,请退出并重新进入此界面")
            return
        }
        val messageET = findViewById<EditText>(ViewIds.customerDemoET)
        val remark = messageET.text.toString()
        val time: String
        val zoneCode: String
        if (deliveryType == 1) {
            // Pickup without the time row sends an empty time.
            if (takeTimeShown) {
                if (findViewById<TextView>(ViewIds.deliveryTimeTV).text.isEmpty()) {
                    logError("请选择提货时间")
                    return
                }
                val dt = findViewById<TextView>(ViewIds.deliveryTimeTV)
                time = dt.text.toString()
                zoneCode = ""
            } else {
                time = ""
                zoneCode = ""
            }
        } else {
            time = ""
            zoneCode = selectedAddress?.areaCode ?: ""
        }
        val userAddress = findViewById<TextView>(ViewIds.customerAddressTV)
        val addressStr = userAddress.text.toString()
        // In express mode with no selected address, switchToExpress left this text empty, so the
        // order is stopped here.
        if (addressStr.isBlank()) {
            logError("没有收货地址，请设置地址")
            return
        }

        val name = findViewById<TextView>(ViewIds.customerNameTV)
        val receiver = name.text.toString()
        // In pickup mode the name view was cleared, but the phone still comes from any address
        // loaded by showAddresses.
        val phone = selectedAddress?.mobile ?: ""
        showLoading2()
        presenter.createOrder(
            sku,
            null,
            remark,
            "",
            addressStr,
            receiver,
            phone,
            time,
            deliveryType.toString(),
            zoneCode
        )
    }

    override fun createPresenter(): OrderPresenter {
        return OrderPresenter(this)
    }

    /**
     * A successful result goes straight to PaySuccessActivity with a pay amount of "0". Otherwise
     * the order needs payment: industry orders go to SubmitOrderSuccessActivity and others to
     * SubmitOrderActivity, with total_price = productMoney + freight (for example 12.5 + 3.0 gives
     * "15.5"). Either way this screen finishes.
     */
    override fun onOrderCreated(data: OrderCreatedEntity) {
        if (data.isSuccess) {
            val intent = Intent(this, PaySuccessActivity::class.java)
            intent.putExtra("order_no", data.orderID)
            intent.putExtra("pay_money", "0")
            intent.putExtra("can_share", data.isShare)
            intent.putExtra("share_url", data.shareUrl)
            startActivity(intent)
        } else {
            val money = productMoney + freight
            var intent = if (data.isIndustryOrder) {
                Intent(this, SubmitOrderSuccessActivity::class.java)
                    .putExtra("total_price", money.toString())
                    .putExtra("order_entity", data)
            } else {
                Intent(this, SubmitOrderActivity::class.java)
                    .putExtra("total_price", money.toString())
                    .putExtra("order_entity", data)
                    .putExtra("isOrderList", false)
            }
            startActivity(intent)
        }
        finish()
    }

    /**
     * Stores the computed amounts; a money string that does not parse counts as 0.0. It also
     * re-enables the commit button, which showMessage may have disabled.
     */
    override fun showPointCompute(data: PointComputeEntity, emptyCity: Boolean) {
        findViewById<TextView>(ViewIds.allProductsPriceTV).text = data.money
        productMoney = data.money.toDoubleOrNull() ?: 0.0
        freight = data.freight
        point = data.point
        totalMoney = data.totalMoney
        // emptyCity hides the freight row and blanks its text; otherwise freight is shown to two
        // decimals.
        findViewById<TextView>(ViewIds.bottomDeliveryPriceTV).text = if (emptyCity) {
            findViewById<ConstraintLayout>(ViewIds.bottomDeliveryPriceCL).visibility = View.GONE
            ""
        } else {
            findViewById<ConstraintLayout>(ViewIds.bottomDeliveryPriceCL).visibility = View.VISIBLE
            NumberUtil.formatDecimal(freight, 2)
        }
        findViewById<TextView>(ViewIds.bottomPointPriceTV).text = NumberUtil.formatDecimal(point, 2)

        val commitBT = findViewById<TextView>(ViewIds.confirmOrderCommitTV)
        commitBT.isEnabled = true
        commitBT.isClickable = true
        findViewById<TextView>(ViewIds.finalPriceToPayTV).text = totalMoney
    }

    override fun showAddresses(data: List<UserAddressEntity>, lastIsExpress: Boolean) {
        // Takes the address with isDefault == 1, else the first one, else null; the express view
        // is only refreshed when lastIsExpress is true.
        selectedAddress = data.find { it.isDefault == 1 }
        if (selectedAddress == null && data.isNotEmpty()) {
            selectedAddress = data[0]
        }
        if (lastIsExpress) switchToExpress(selectedAddress)
    }

    override fun showError(errorMsg: String) {
        showToast3(errorMsg)
    }

    override fun showTakeTimes(data: List<TakeTimeArrayEntity>) {
        takeTimes.clear()
        // Only entries with isShow reach the popup's shared list.
        takeTimes.addAll(data.filter { it.isShow })
        timePopup?.refreshData()
    }

    override fun showCartItems(cartItems: ArrayList<StoreProductItemEntity>) {
        showNoStockDialog(cartItems)
    }

    override fun onCartUpdated(productID: String, storeID: String, skuID: String?, qty: Double) {
        // Every product matching product, SKU and store ids gets the new Qty, and the count labels
        // are rebuilt from the whole list.
        for (product in products) {
            if (product.ProductID.toString() == productID && product.SkuID == skuID && product.StoreID.toString() == storeID) {
                product.Qty = qty
            }
        }
        findViewById<TextView>(ViewIds.confirmOrderCommitTV).text = presenter.formatQuantity(
            products,
            getString(R.string.text_confirm_order_commit_s_unit)
        )
        productAdapter?.notifyDataSetChanged()
        findViewById<TextView>(ViewIds.productCountTV).text =
            presenter.formatQuantity(products, "共 %s %s")
        // Recomputes points with the selected area code in express mode ("" if no address) and
        // null in pickup mode, matching switchToExpress and switchToPickup.
        presenter.computePoints(skuStores, if (deliveryType == 0) selectedAddress?.areaCode ?: "" else null)
    }

    override fun showQtyError(msg: String, productID: String, qty: Double) {
        logError(msg)
    }

    override fun showLoading() {
        dismissLoading()
    }

    /**
     * Disables the commit button until a later showPointCompute enables it again.
     */
    override fun showMessage(error: String) {
        logError("$error \n请返回重新下单!")
        findViewById<TextView>(ViewIds.confirmOrderCommitTV).isEnabled = false
        findViewById<TextView>(ViewIds.confirmOrderCommitTV).isClickable = false
    }

    /**
     * Copies the pickup address strings before applying the delivery mode, so the pickup dialog
     * has data afterwards.
     */
    override fun showDeliveryOptions(expressList: List<String>, lastIsExpress: Int) {
        this.expressList.clear()
        this.expressList.addAll(expressList)
        applyDeliveryWay(lastIsExpress)
    }

    /**
     * Sets the delivery label from deliveryType, then acts on deliveryMode. Mode 0 loads addresses
     * with true; mode 1 switches to pickup. Mode 2 first switches to pickup when lastIsExpress is
     * 1, then loads addresses with false.
     */
    private fun applyDeliveryWay(lastIsExpress: Int) {
        when (deliveryType) {
            0 -> {
                findViewById<TextView>(ViewIds.deliveryWayTV).text = "快递"
            }

            1 -> {
                findViewById<TextView>(ViewIds.deliveryWayTV).text = "自提"
            }
        }

        when (deliveryMode) {
            0 -> {
                presenter.loadAddresses(true)
            }

            1 -> {
                switchToPickup()
            }

            2 -> {
                if (lastIsExpress == 1) {
                    switchToPickup()
                }
                presenter.loadAddresses(false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addressRequestCode) {
            // resultCode is not checked, so a result without an address entity sets
            // selectedAddress to null and switchToExpress blanks the address text.
            selectedAddress = data?.getParcelableExtra("address_entity")
            switchToExpress(selectedAddress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order_point)
        initTitle()
        // initViews must run before readIntentExtras, which notifies productAdapter and writes
        // into views.
        initViews()
        readIntentExtras()
    }

    private fun initViews() {
        findViewById<LinearLayout>(ViewIds.commonBackLL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(ViewIds.addressCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(ViewIds.addNewAddressCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(ViewIds.couponChooseCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(ViewIds.deliveryTimeCL).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(ViewIds.deliveryWayCL).setOnClickListener(clickListener)
        findViewById<TextView>(ViewIds.confirmOrderCommitTV).setOnClickListener(clickListener)
        findViewById<EditText>(ViewIds.customerDemoET).addTextChangedListener(demoTextWatcher)

        productAdapter = OrderProductAdapter(this, products, 0, productItemListener)
        findViewById<RecyclerView>(ViewIds.productItemsRV).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.productItemsRV).addItemDecoration(
            DividerItemDecoration(
                this,
                0
            )
        )
        findViewById<RecyclerView>(ViewIds.productItemsRV).adapter = productAdapter
    }

    private fun initTitle() {
        findViewById<TextView>(ViewIds.commonTitleTV).text = "确认订单"
    }

    /**
     * Hides freight and the name and phone views, resets the address text to the placeholder and
     * recomputes points with a null area code. It applies the time row's visibility from
     * takeTimeShown.
     */
    private fun switchToPickup() {
        findViewById<ConstraintLayout>(ViewIds.bottomDeliveryPriceCL).visibility = View.GONE
        findViewById<TextView>(ViewIds.deliveryWayTV).text = "自提"
        deliveryType = 1
        if (takeTimeShown) {
            findViewById<ConstraintLayout>(ViewIds.deliveryTimeCL).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(ViewIds.deliveryTimeCL).visibility = View.GONE
        }
        findViewById<TextView>(ViewIds.customerAddressTV).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.customerNameTV).visibility = View.GONE
        findViewById<TextView>(ViewIds.customerPhoneTV).visibility = View.GONE
        findViewById<TextView>(ViewIds.customerNameTV).text = ""
        findViewById<TextView>(ViewIds.customerPhoneTV).text = ""
        findViewById<TextView>(ViewIds.customerAddressTV).text = pickupAddressHint
        presenter.computePoints(skuStores, null)
    }

    /**
     * Shows the receiver, phone and "area address" of the given entity, or blanks them when it is
     * null, then shows loading and recomputes points with its areaCode or "".
     */
    private fun switchToExpress(userAddressEntity: UserAddressEntity?) {
        findViewById<TextView>(ViewIds.deliveryWayTV).text = "快递"
        deliveryType = 0
        findViewById<ConstraintLayout>(ViewIds.deliveryTimeCL).visibility = View.GONE
        findViewById<TextView>(ViewIds.customerAddressTV).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.customerNameTV).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.customerPhoneTV).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.customerNameTV).text = userAddressEntity?.receiver
        findViewById<TextView>(ViewIds.customerPhoneTV).text = userAddressEntity?.mobile
        userAddressEntity?.let {
            findViewById<TextView>(ViewIds.customerAddressTV).text = String.format(
                "%s %s",
                it.area, it.address
            )
        } ?: run {
            findViewById<TextView>(ViewIds.customerAddressTV).text = ""
        }
        showLoading2()
        presenter.computePoints(skuStores, userAddressEntity?.areaCode ?: "")
    }

    /**
     * Without extras, or with an empty product list, nothing is loaded and the commit button is
     * never enabled by showPointCompute.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            skuStores = extras.getParcelableArrayList("SKU")
            extras.getParcelableArrayList<StoreProductItemEntity>("product_list")?.let {
                products.clear()
                products.addAll(it)
            }
            if (products.isEmpty()) {
                logError("页面出错，请返回重新进入")
                return
            }
            productAdapter?.notifyDataSetChanged()
            extras.getString("StoreName")?.let {
                val sta = findViewById<TextView>(ViewIds.productStoreAreaTV)
                sta.text = it
                // An empty store name hides the label instead of showing a blank line.
                if (it.isEmpty()) {
                    sta.visibility = View.GONE
                } else {
                    sta.visibility = View.VISIBLE
                }
            }

            // Resolves the delivery way to request first. Pickup-only gives 1, express-only gives
            // 0, and a mixed mode uses expressCheck (delivery 2 with expressCheck 1 gives 1). If
            // PlaceOrderEntity is absent, the result is 0 and deliveryMode keeps its initial 1.
            val defaultMode: Int = extras.getParcelable<PointPlaceOrderEntity>("PlaceOrderEntity")?.let {
                deliveryType = 0//无论如何默认都选中快递
                takeTimeShown = it.takeTimeShow
                deliveryMode = it.delivery
                when (deliveryMode) {
                    1 -> {
                        //自提
                        1
                    }

                    0 -> {
                        //快递
                        0
                    }

                    else -> {
                        //混合
                        it.expressCheck
                    }
                }
            } ?: 0
            //开始计算啦
            showLoading2()
            findViewById<TextView>(ViewIds.productCountTV).text =
                presenter.formatQuantity(products, "共 %s %s")
            findViewById<TextView>(ViewIds.confirmOrderCommitTV).text = presenter.formatQuantity(
                products, getString(R.string.text_confirm_order_commit_s_unit)
            )
            // The first product's StoreID stands for the whole order when delivery options are
            // requested.
            presenter.loadDeliveryOptions(products[0].StoreID.toString(), defaultMode)
            if (takeTimeShown) {
                //要展示自提时间
                findViewById<ConstraintLayout>(ViewIds.deliveryTimeCL).visibility = View.VISIBLE
                // Pickup times are requested only when the time row is shown; showTakeTimes then
                // fills takeTimes for the popup.
                presenter.loadTakeTimes()
            } else {
                findViewById<ConstraintLayout>(ViewIds.deliveryTimeCL).visibility = View.GONE
            }
        }
    }

    private fun showTimePicker() {
        // The popup is built once with takeTimes; its callback writes "day time" into the time
        // view, and an empty time leaves the view unchanged.
        if (timePopup == null) {
            timePopup = DeliveryTimePopup(this, { day, time ->
                if (time.isEmpty()) {
                    logError("提货时间为空")
                } else {
                    findViewById<TextView>(ViewIds.deliveryTimeTV).text = "$day $time"
                }
            }, takeTimes)
        }
        timePopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        // Dims the window to 0.6 while the popup is open and restores 1.0 on dismiss.
        StatusBarUtil.setBackgroundAlpha(0.6f, this)
        timePopup?.setOnDismissListener {
            StatusBarUtil.setBackgroundAlpha(1.0f, this)
        }
    }

    private fun showAddressChoice(expressList: List<String>) {
        AlertDialog.Builder(this).apply {
            setTitle(pickupAddressHint)
            setItems(
                expressList.toTypedArray(),
                DialogInterface.OnClickListener { dialog, which ->
                    findViewById<TextView>(ViewIds.customerAddressTV).text = expressList[which]
                    dialog.dismiss()
                })
            setCancelable(true)
        }.show()
    }

    private fun showDeliveryWayDialog() {
        val dialog = AlertDialog.Builder(this).apply {
            setTitle("请选择配送方式")
            setItems(
                arrayOf("快递", "自提"),
                DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        0 -> switchToExpress(selectedAddress)
                        1 -> switchToPickup()
                    }
                })
        }.create()
        dialog.show()
    }

    /**
     * Shows the items from showCartItems in a dismissible list using NoStockAdapter.
     */
    private fun showNoStockDialog(list: ArrayList<StoreProductItemEntity>) {
        val dialog = AlertDialog.Builder(this).create()
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_custom_no_stock_for_cart, null)
        view.findViewById<TextView>(R.id.closeDialogTV).setOnClickListener { dialog.dismiss() }
        view.findViewById<RecyclerView>(R.id.noStockItemRV).apply {
            layoutManager = LinearLayoutManager(this@ConfirmOrderPointActivity)
            adapter = NoStockAdapter(this@ConfirmOrderPointActivity, list)
        }
        dialog.setView(view)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the remark watcher added in initViews.
        findViewById<EditText>(ViewIds.customerDemoET).removeTextChangedListener(demoTextWatcher)
    }
}
