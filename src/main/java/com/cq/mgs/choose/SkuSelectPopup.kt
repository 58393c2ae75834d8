/*
 * Shows a popup for choosing a product's store area, its spec and a quantity, then passes the
 * quantity to an order listener. The constructor inflates the layout, looks up the views, wires
 * the listeners and adapters, and binds the product, in that order. Price data from
 * bindPriceEntity sets buyTimes, maxQty and stock, which limit the plus and minus buttons, the
 * text watcher and normalizeQuantity. The chosen quantity lives in product.qty. The countValid and
 * countWatcherEnabled flags connect the text watcher to the action buttons and to text changes
 * made by code.
 */
package com.cq.mgs.choose

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.cq.mgs.R
import com.cq.mgs.account.BuyType
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity
import com.cq.mgs.entity.productdetail.LSPriceEntity
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity
import com.cq.mgs.entity.productdetail.LSStoreEntity
import com.cq.mgs.uiactivity.productInfo.adapter.SkuParentAdapter
import com.cq.mgs.uiactivity.productInfo.adapter.StoreAreaAdapter
import com.cq.mgs.util.DialogUtil
import com.cq.mgs.util.DoubleUtil
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.InputValidator
import com.cq.mgs.util.NumberUtil
import com.cq.mgs.util.ToastUtils

import kotlin.math.ceil
import kotlin.math.roundToInt

class SkuSelectPopup(
    private val context: Context,
    private var product: CommonProductDetailEntity,
    private var orderListener: AmountChangeListener?,
    private var sharedSkuListener: ActionCallback,
    private val showCountLayout: Boolean? = true
) : PopupWindow() {

    private lateinit var productPicView: ImageView
    private lateinit var productPriceText: TextView
    private lateinit var symbolText: TextView
    private lateinit var buyTimesText: TextView
    private lateinit var productIdText: TextView
    private lateinit var stockCountText: TextView
    private lateinit var areaRecycler: RecyclerView
    private lateinit var standardRecycler: RecyclerView
    private lateinit var reduceButton: Button
    private lateinit var selectedCountEdit: EditText
    private lateinit var addButton: Button
    private lateinit var addToCartButton: Button
    private lateinit var buyNowButton: Button
    private lateinit var confirmButton: Button
    private lateinit var areaTextView: TextView
    private lateinit var wmsNumberText: TextView
    private lateinit var packText: TextView
    private lateinit var mtlTimeText: TextView
    private lateinit var countLayout: ConstraintLayout
    private lateinit var buyTimeLayout: LinearLayout

    private var areaAdapter: StoreAreaAdapter? = null
    private var skuSpecAdapter: SkuParentAdapter? = null

    private val stores = ArrayList<LSStoreEntity>()
    private val skuSpecs = ArrayList<LSSkuSpecEntity>()

    /**
     * Upper limit for the add button and the watcher's clamp; it stays at this large default until
     * a price entity supplies a stock value.
     */
    private var maxQty = 99999.0
    /**
     * Order step that quantities must be a multiple of; bindPriceEntity replaces it with the price
     * entry's buyTimes.
     */
    private var buyTimes = 1.0
    private var stock = 0.0
    private var productImageUrl = ""
    private var purchaseType: BuyType = BuyType.TYPE_DEFAULT
    /**
     * Set to false by the text watcher when the typed value is not a multiple of buyTimes, or
     * after clamping to maxQty; while false, the action buttons call normalizeQuantity instead of
     * submitting.
     */
    private var countValid = true
    /**
     * Chooses the check for multiples: integer modulo when buyTimes is whole, decimal division
     * otherwise.
     */
    private var integerBuyTimes = true
    /**
     * Turned off around setText calls made by code, so the watcher does not re-validate that text
     * or show toasts for it.
     */
    private var countWatcherEnabled = true

    /**
     * bindViews must run before setupListeners, because the listeners touch the lateinit views.
     * setupListeners must run before bindProduct, because it creates the adapters that
     * bindProduct's list updates notify.
     */
    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.popwindow_product_shopping_cart, null)
        contentView(rootView)
        bindViews(rootView)
        setupListeners()
        bindProduct(product)
    }
    private fun contentView(contentView: View) {
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Takes three fifths of the screen height, e.g. a 2000 px display gives a 1200 px popup.
        height = metrics.heightPixels * 3 / 5
        isFocusable = true
        isOutsideTouchable = true
        // A non-null background is set together with outside-touchable, so a touch outside the
        // window can dismiss it.
        setBackgroundDrawable(PaintDrawable())
        animationStyle = R.style.pop_up_window_anim
    }


    private fun setupListeners() {
        val isShowCountLayout = showCountLayout

        // Only an explicit false hides the quantity row; null and true both leave it visible.
        if(isShowCountLayout == false) {
            countLayout.visibility = View.GONE
        }

        reduceButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Steps down by one multiple of buyTimes from the current text, e.g. text 30 with
                // buyTimes 10 gives 3 - 1 = 2, so 20. Text 25 gives 1.5, which roundToInt makes 2,
                // so 20. A non-numeric text throws here.
                val editString = (selectedCountEdit.text.toString().toDouble() / buyTimes - 1).roundToInt() * buyTimes
                val newValue = DoubleUtil.formatTwoDecimals(editString)?.toDouble() ?: 0.0
                // A result below 0.01, e.g. text 10 with buyTimes 10 giving 0, shows a toast,
                // resets product.qty to buyTimes and returns without rewriting the text field.
                if (newValue < 0.01) {
                    ToastUtils.showShortToast("数量不能太少！")
                    product.qty = buyTimes
                    return
                }
                product.qty = newValue
                setQuantityText(product.qty)
                updateQuantityState(product.qty)
            }
        })

        addButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Type 1 adds one unit with no maxQty check. Types 0 and 2 step by buyTimes and
                // refuse to go past maxQty. Any other type leaves qty unchanged but still
                // refreshes the text and the button state.
                when (product.productDetailType) {
                    1 -> product.qty = product.qty + 1
                    0, 2 -> {
                        // E.g. text 25 with buyTimes 10 gives 2.5 + 1 = 3.5, rounded to 4, so 40.
                        val newValue = DoubleUtil.formatTwoDecimals((selectedCountEdit.text.toString().toDouble() / buyTimes + 1).roundToInt() * buyTimes)?.toDouble() ?: 0.0
                        if (newValue > maxQty) {
                            ToastUtils.showShortToast("数量不能超出最大库存！")
                            return
                        }
                        product.qty = newValue
                    }
                }
                setQuantityText(product.qty)
                updateQuantityState(product.qty)
            }
        })

        addToCartButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The same three guards repeat for all three action buttons: the field must be
                // non-empty and not zero, and an invalid count is first rounded to a multiple by
                // normalizeQuantity, which needs another tap to submit.
                if (selectedCountEdit.text.trim().toString() == "" || selectedCountEdit.text.toString().toDoubleOrNull() == 0.0) {
                    ToastUtils.showShortToast("请输入数量")
                    return
                }
                if (!countValid) {
                    normalizeQuantity()
                    return
                }
                if (validateSelection(product)) {
                    orderListener?.onTotalChanged(product.qty)
                }
            }
        })

        buyNowButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (selectedCountEdit.text.trim().toString() == "" || selectedCountEdit.text.toString().toDoubleOrNull() == 0.0) {
                    ToastUtils.showShortToast("请输入数量")
                    return
                }
                if (!countValid) {
                    normalizeQuantity()
                    return
                }
                if (validateSelection(product)) {
                    orderListener?.onPriceChanged(product.qty)
                }
            }
        })

        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (selectedCountEdit.text.trim().toString() == "" || selectedCountEdit.text.toString().toDoubleOrNull() == 0.0) {
                    ToastUtils.showShortToast("请输入数量")
                    return
                }
                if (!countValid) {
                    normalizeQuantity()
                    return
                }
                // The single confirm button sends to the same listener method as the matching
                // separate button, chosen by the mode set in changePurchaseType; in TYPE_DEFAULT
                // it does nothing.
                when (purchaseType) {
                    BuyType.TYPE_ADD_CART -> {
                        if (validateSelection(product)) {
                            orderListener?.onTotalChanged(product.qty)
                        }
                    }
                    BuyType.TYPE_BUY_NOW -> {
                        if (validateSelection(product)) {
                            orderListener?.onPriceChanged(product.qty)
                        }
                    }
                    else -> {}
                }
            }
        })

        selectedCountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (!countWatcherEnabled) return
                // Empty or non-numeric text is ignored silently, so product.qty keeps its last
                // value.
                val quantity = editable.toString().toDoubleOrNull() ?: return
                if (quantity <= 0) {
                    Toast.makeText(context, "数量太少了", Toast.LENGTH_SHORT).show()
                    return
                }
                if (integerBuyTimes) {
                    // Integer case: e.g. buyTimes 5 and 12 gives 12 % 5 = 2, so the count is
                    // marked invalid and product.qty is not updated.
                    if (quantity.roundToInt() % buyTimes.roundToInt() != 0) {
                        countValid = false
                        ToastUtils.showShortToast("请输入${buyTimes.roundToInt()}的倍数")
                        return
                    }
                } else {
                    // Decimal case: divides to 5 decimals and checks for a whole result, e.g. 1.5
                    // / 0.5 = 3.00000 passes, while 1.2 / 0.5 = 2.4 fails.
                    if (!DoubleUtil.isWholeNumber(NumberUtil.divide2(quantity, buyTimes, 5))) {
                        countValid = false
                        ToastUtils.showShortToast("请输入${DoubleUtil.formatTwoDecimals(buyTimes)?.toDouble()}的倍数")
                        return
                    }
                }
                countValid = true
                var value = quantity
                // When stock is checked and the value is over maxQty, the text is replaced with
                // maxQty while the watcher is off. countValid stays false, so the next action tap
                // goes through normalizeQuantity.
                if (product.isJudgeStock && value > maxQty) {
                    Toast.makeText(context, "超出最大数量", Toast.LENGTH_SHORT).show()
                    countValid = false
                    countWatcherEnabled = false
                    value = maxQty
                    val newText = if (integerBuyTimes) value.roundToInt().toString() else DoubleUtil.formatTwoDecimals(value)
                    selectedCountEdit.setText(newText)
                    // Moves the cursor to the end, because setText puts it at the start.
                    selectedCountEdit.setSelection(selectedCountEdit.text.length)
                    countWatcherEnabled = true
                }
                product.qty = value
                updateQuantityState(product.qty)
            }
        })

        areaAdapter = StoreAreaAdapter(context, stores, sharedSkuListener)

        // When the spec adapter reports an unchecked state, the header goes back to the
        // product-level price and the rows that only apply to a chosen price entry are hidden.
        skuSpecAdapter = SkuParentAdapter(context, skuSpecs, sharedSkuListener, { isCheck: Boolean ->
            if (!isCheck) {
                productPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                productPriceText.text = product.salePrice ?: ""
                packText.visibility = View.GONE
                mtlTimeText.visibility = View.GONE
                stockCountText.visibility = View.GONE
                wmsNumberText.visibility = View.GONE
                buyTimeLayout.visibility = View.GONE
            }
        })

        // Store areas are laid out three per row in a vertical staggered grid.
        areaRecycler.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        areaRecycler.adapter = areaAdapter
        standardRecycler.layoutManager = LinearLayoutManager(context)
        standardRecycler.adapter = skuSpecAdapter
    }

    private fun bindViews(view: View) {
        productPicView = view.findViewById(R.id.productPicIV)
        productPriceText = view.findViewById(R.id.productPriceTV)
        symbolText = view.findViewById(R.id.symbolTV)
        buyTimesText = view.findViewById(R.id.productBuyTimesTV)
        productIdText = view.findViewById(R.id.productIDTV)
        stockCountText = view.findViewById(R.id.stockCountTV)
        areaRecycler = view.findViewById(R.id.areaRV)
        standardRecycler = view.findViewById(R.id.standardRV)
        reduceButton = view.findViewById(R.id.reduceBtn)
        selectedCountEdit = view.findViewById(R.id.selectedCountET)
        addButton = view.findViewById(R.id.addBtn)
        addToCartButton = view.findViewById(R.id.addToShoppingCartBtn)
        buyNowButton = view.findViewById(R.id.buyNowBtn)
        confirmButton = view.findViewById(R.id.confirmBtn)
        areaTextView = view.findViewById(R.id.areaText)
        wmsNumberText = view.findViewById(R.id.wmsNumberTV)
        mtlTimeText = view.findViewById(R.id.mtlTimeTV)
        packText = view.findViewById(R.id.packTV)
        countLayout = view.findViewById(R.id.countLayout)
        buyTimeLayout = view.findViewById(R.id.buyTimeLayout)
    }

    /**
     * Refreshes both lists after code outside this class changes the shared store or spec data in
     * place.
     */
    fun notifyAdapters() {
        areaAdapter?.notifyDataSetChanged()
        skuSpecAdapter?.notifyDataSetChanged()
    }

    /**
     * Null leaves the field untouched. Whole numbers are written without decimals, e.g. 20.0 as
     * "20", and others go through two-decimal formatting, e.g. 2.5 as "2.5".
     */
    fun setQuantityText(quantity: Double?) {
        val value = quantity ?: return
        countWatcherEnabled = false
        val text = if (DoubleUtil.isWholeNumber(value)) {
            value.roundToInt().toString()
        } else {
            DoubleUtil.formatTwoDecimals(value)?.toDouble().toString()
        }
        selectedCountEdit.setText(text)
        countWatcherEnabled = true
    }

    /**
     * Applies one price entry: serial number, stock, pack spec, lead time, warehouse number,
     * image, price, and the buyTimes, stock and maxQty values that the quantity controls use.
     * Requires buyTimes to be non-null.
     */
    fun bindPriceEntity(priceEntity: LSPriceEntity?) {
        val price = priceEntity ?: return
        productIdText.text = String.format("%s%s", context.resources.getString(R.string.text_product_serial_number), price.sku)
        stockCountText.visibility = View.VISIBLE

        // Whole stock uses the integer format string, e.g. 12.0 shows as 12; fractional stock uses
        // the decimal format.
        val stockText = if (DoubleUtil.isWholeNumber(price.stock ?: 0.0)) {
            String.format(context.resources.getString(R.string.text_hint_product_stock_int), (price.stock ?: 0.0).toInt())
        } else {
            String.format(context.resources.getString(R.string.text_hint_product_stock), price.stock ?: 0.0)
        }
        stockCountText.text = stockText

        if (!price.packSpec.isNullOrEmpty()) {
            packText.visibility = View.VISIBLE
            packText.text = String.format(context.resources.getString(R.string.text_hint_packSpec), price.packSpec)
        } else {
            packText.visibility = View.GONE
        }

        // At bind time the lead-time row shows only when there is no active quantity and mtlPrLt
        // parses to a positive number. updateQuantityState re-evaluates the row against the
        // current quantity.
        if (!price.mtlPrLt.isNullOrEmpty() && (price.activeQty ?: 0.0) <= 0 && (price.mtlPrLt ?: "0").toDouble() > 0) {
            mtlTimeText.visibility = View.VISIBLE
            // If the fractional part starts with 0, only the integer part is shown, e.g. "3.0"
            // shows "3" and "3.5" shows "3.5".
            val deliveryText = if ((price.mtlPrLt?.split(".") ?: listOf("", "")).getOrNull(1)?.startsWith("0") == true) {
                String.format(context.resources.getString(R.string.text_product_deliver_wait_days, (price.mtlPrLt?.split(".") ?: arrayListOf())[0]))
            } else {
                String.format(context.resources.getString(R.string.text_product_deliver_wait_days, price.mtlPrLt))
            }
            mtlTimeText.text = deliveryText
        } else {
            mtlTimeText.visibility = View.GONE
        }

        if (!price.wmsMtlNo.isNullOrEmpty()) {
            wmsNumberText.visibility = View.VISIBLE
            val wmsText = String.format(context.resources.getString(R.string.text_hint_wsm_no, price.wmsMtlNo))
            wmsNumberText.text = wmsText
        } else {
            wmsNumberText.visibility = View.GONE
        }

        // The entry's own image is used when present; otherwise the first product image saved by
        // loadProductImage is used.
        val imageUrl = if (!price.skuImg.isNullOrEmpty()) price.skuImg else productImageUrl
        GlideUtil.loadImageSimple(context, imageUrl, productPicView)
        if (!price.skuImg.isNullOrEmpty()) {
            price.skuImg.toString()
        }

        // A null stock keeps the previous maxQty instead of resetting it.
        maxQty = price.stock?.toDouble() ?: maxQty

        // A non-numeric sale price hides the currency symbol and uses a smaller text size.
        if (!InputValidator.INSTANCE.isNumeric(price.salePrice)) {
            symbolText.visibility = View.GONE
            productPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            symbolText.visibility = View.VISIBLE
            productPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        productPriceText.text = NumberUtil.formatDecimalString(price.salePrice, 2)
        stock = price.stock ?: 0.0
        buyTimes = price.buyTimes!!

        if (DoubleUtil.isWholeNumber(buyTimes)) {
            integerBuyTimes = true
            if (price.isBuyTimesOne) {
                buyTimeLayout.visibility = View.GONE
                // These setText calls run with the watcher enabled, so afterTextChanged validates
                // the new value and stores it in product.qty.
                selectedCountEdit.setText("1")
            } else {
                buyTimeLayout.visibility = View.VISIBLE
                buyTimesText.text = price.buyTimes!!.roundToInt().toString()
                selectedCountEdit.setText(price.buyTimes!!.roundToInt().toString())
            }
        } else {
            integerBuyTimes = false
            buyTimeLayout.visibility = View.VISIBLE
            buyTimesText.text = DoubleUtil.formatTwoDecimals(price.buyTimes!!)?.toDouble().toString()
            selectedCountEdit.setText(DoubleUtil.formatTwoDecimals(price.buyTimes!!)?.toDouble().toString())
        }

        // When stock is no more than one step, e.g. stock 10 with buyTimes 10, both step buttons
        // are disabled.
        if (stock <= buyTimes) {
            setButtonEnabled(addButton, false)
            setButtonEnabled(reduceButton, false)
        } else {
            setButtonEnabled(addButton, true)
            setButtonEnabled(reduceButton, true)
        }
    }

    /**
     * Both the add-to-cart and buy-now modes show only the confirm button, which then routes by
     * purchaseType. The default mode shows the two separate buttons instead.
     */
    fun changePurchaseType(type: BuyType) {
        purchaseType = type
        when (purchaseType) {
            BuyType.TYPE_ADD_CART -> {
                addToCartButton.visibility = View.GONE
                buyNowButton.visibility = View.GONE
                confirmButton.visibility = View.VISIBLE
            }
            BuyType.TYPE_BUY_NOW -> {
                addToCartButton.visibility = View.GONE
                buyNowButton.visibility = View.GONE
                confirmButton.visibility = View.VISIBLE
            }
            BuyType.TYPE_DEFAULT -> {
                addToCartButton.visibility = View.VISIBLE
                buyNowButton.visibility = View.VISIBLE
                confirmButton.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its toast and returns false:
     * product id, a checked store, a selected price entry, stock against qty when isJudgeStock is
     * set, and a zero count.
     */
    private fun validateSelection(entity: CommonProductDetailEntity): Boolean {
        val productId = entity.productID
        val selectedSpec = entity.lsPrice?.firstOrNull { it.selected }?.sku ?: ""
        val selectedStore = entity.lsStore?.firstOrNull { it.checked }?.id ?: ""

        when {
            productId.isNullOrEmpty() -> ToastUtils.showShortToast("产品id为空")
            selectedStore.isEmpty() -> ToastUtils.showShortToast("请选择区域")
            selectedSpec.isEmpty() -> ToastUtils.showShortToast("请选择规格")
            maxQty < product.qty && product.isJudgeStock -> ToastUtils.showShortToast("库存没有那么多了")
            selectedCountEdit.text.toString().toDoubleOrNull() == 0.0 -> ToastUtils.showShortToast("添加数量不能为0")
            else -> return true
        }
        return false
    }

    private fun updateStoreList(stores: ArrayList<LSStoreEntity>) {
        this.stores.clear()
        this.stores.addAll(stores)
        // The area picker and its label are shown only when there is more than one store; with
        // zero or one store both are hidden.
        areaRecycler.visibility = if (stores.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        areaTextView.visibility = areaRecycler.visibility
        areaAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets enabled, clickable and focusable together so a disabled button neither reacts to taps
     * nor takes focus.
     */
    private fun setButtonEnabled(button: Button, isEnabled: Boolean) {
        button.isEnabled = isEnabled
        button.isClickable = isEnabled
        button.isFocusable = isEnabled
    }

    /**
     * Applies the button rules first: at or below zero only add is enabled, and at or above maxQty
     * with stock checking only reduce is enabled. It then refreshes the pack and lead-time rows
     * for every selected price entry.
     */
    private fun updateQuantityState(quantity: Double) {
        when {
            quantity <= 0.0 -> {
                setButtonEnabled(reduceButton, false)
                setButtonEnabled(addButton, true)
            }
            quantity >= maxQty && product.isJudgeStock -> {
                setButtonEnabled(reduceButton, true)
                setButtonEnabled(addButton, false)
            }
            else -> {
                setButtonEnabled(reduceButton, true)
                setButtonEnabled(addButton, true)
            }
        }

        product.lsPrice?.forEach { priceEntity ->
            if (priceEntity.selected) {
                if (!priceEntity.packSpec.isNullOrEmpty()) {
                    packText.visibility = View.VISIBLE
                    packText.text = String.format(context.resources.getString(R.string.text_hint_packSpec), priceEntity.packSpec)
                } else {
                    packText.visibility = View.GONE
                }

                // The lead-time row shows once the quantity goes beyond the active quantity and
                // the lead time is positive, e.g. quantity 5 with activeQty 3 and mtlPrLt "2.0"
                // shows 2 days.
                if (quantity > (priceEntity.activeQty ?: 0.0) && (priceEntity.mtlPrLt ?: "0").toDouble() > 0) {
                    mtlTimeText.visibility = View.VISIBLE
                    val deliveryText = if ((priceEntity.mtlPrLt?.split(".") ?: listOf("", "")).getOrNull(1)?.startsWith("0") == true) {
                        String.format(context.resources.getString(R.string.text_product_deliver_wait_days, (priceEntity.mtlPrLt?.split(".") ?: arrayListOf())[0]))
                    } else {
                        String.format(context.resources.getString(R.string.text_product_deliver_wait_days, priceEntity.mtlPrLt))
                    }
                    mtlTimeText.text = deliveryText
                } else {
                    mtlTimeText.visibility = View.GONE
                }
            }
        }
    }

    // Rounds the entered quantity up to a multiple of buyTimes when it is not one yet.
    private fun normalizeQuantity() {
        // For example, buyTimes 10 and 23 give 2.3, rounded up to 3, which is 30. Text that is not a
        // number becomes 0.
        val value = selectedCountEdit.text.toString().toDoubleOrNull()?.let { current ->
            when {
                integerBuyTimes -> {
                    if (current.roundToInt() % buyTimes.roundToInt() == 0) current
                    else {
                        (ceil(current / buyTimes) * buyTimes)
                    }
                }
                // Decimal case: e.g. buyTimes 0.5 and 1.2 gives 2.4, rounded up to 3, so 1.5 after
                // two-decimal formatting.
                DoubleUtil.isWholeNumber(NumberUtil.divide2(current, buyTimes, 5)) -> current
                else -> {
                    val scaled = ceil(current / buyTimes)
                    DoubleUtil.formatTwoDecimals(scaled.roundToInt() * buyTimes)?.toDouble() ?: 0.0
                }
            }
        } ?: 0.0

        // The rounded value is checked against stock, not maxQty. If it fits, it is written back
        // with the watcher enabled and confirmed in a tip dialog, and a further tap is needed to
        // submit.
        if (value > stock) {
            ToastUtils.showShortToast("库存不足，或未按倍数购买")
            countValid = false
        } else {
            val formatted = if (DoubleUtil.isWholeNumber(value)) value.roundToInt().toString() else value.toString()
            selectedCountEdit.setText(formatted)
            DialogUtil.showTip(context, "已将数量更改为倍数的数量，请确认")
            product.qty = value
            countValid = true
        }
    }

    /**
     * Resets the price header, fills the store and spec lists, and applies the price entry
     * directly only when there is exactly one. It then loads the first image and syncs the text
     * field and buttons from product.qty.
     */
    fun bindProduct(product: CommonProductDetailEntity) {
        productPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        productPriceText.text = product.salePrice ?: ""
        product.lsStore?.let { updateStoreList(it) }
        product.lsSkuSpec?.let { updateSkuSpecList(it) }
        product.lsPrice?.let { priceList ->
            if (priceList.size == 1) {
                bindPriceEntity(priceList[0])
            }
        }
        product.lsImg?.getOrNull(0)?.let { loadProductImage(it) }
        setQuantityText(product.qty)
        updateQuantityState(product.qty)
    }

    /**
     * Keeps the URL as the fallback for price entries that have no image of their own.
     */
    private fun loadProductImage(imageUrl: String) {
        productImageUrl = imageUrl
        GlideUtil.loadImageSimple(context, imageUrl, productPicView)
    }

    /**
     * Copies the specs into the list the adapter holds, so the adapter sees the new contents
     * without a new list reference.
     */
    private fun updateSkuSpecList(skuSpecs: ArrayList<LSSkuSpecEntity>) {
        this.skuSpecs.clear()
        this.skuSpecs.addAll(skuSpecs)
        skuSpecAdapter?.notifyDataSetChanged()
    }
}
