/*
 * Lets the user pick a store area, a spec and a quantity for a point product before confirming an
 * exchange. The constructor inflates and sizes the window, binds the views, wires the listeners
 * (which also creates the two list adapters) and then fills everything from the product. The
 * quantity lives in product.qty, which the minus and plus buttons, the text watcher and validation
 * all read and write. Setting the count text from code turns countWatcherEnabled off so the
 * watcher does not handle it again. Confirm runs validation and only then passes the quantity to
 * the listener.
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
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cq.mgs.R
import com.cq.mgs.account.BuyType
import com.cq.mgs.entity.productdetail.LSPointPriceEntity
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity
import com.cq.mgs.entity.productdetail.LSStoreEntity
import com.cq.mgs.entity.productdetail.PointProductDetailEntity
import com.cq.mgs.uiactivity.productInfo.adapter.SkuParentAdapter
import com.cq.mgs.uiactivity.productInfo.adapter.StoreAreaAdapter
import com.cq.mgs.util.GlideUtil
import com.cq.mgs.util.ToastUtils
import kotlin.math.roundToInt

class PointProductCartPopup(
    private val context: Context,
    private var product: PointProductDetailEntity,
    private var listener: AmountChangeListener?,
    sharedSkuListener: ActionCallback
) : PopupWindow() {
    /**
     * False only while the count field's text is being set from code, so afterTextChanged skips
     * those changes.
     */
    private var countWatcherEnabled = true
    private var skuListener: ActionCallback = sharedSkuListener

    private lateinit var productPicIV: ImageView
    private lateinit var productPriceTV: TextView
    private lateinit var symbolTV:TextView
    private lateinit var productIdTV: TextView
    private lateinit var stockCountTV: TextView
    private lateinit var areaRV: RecyclerView
    private lateinit var standardRV: RecyclerView
    private lateinit var reduceBtn: Button
    private lateinit var selectedCountET: EditText
    private lateinit var addBtn: Button
    private lateinit var confirmBtn: Button
    private val storeList = ArrayList<LSStoreEntity>()
    private val skuSpecList = ArrayList<LSSkuSpecEntity>()
    private var areaAdapter: StoreAreaAdapter? = null
    private var standardAdapter: SkuParentAdapter? = null
    /**
     * Upper bound on the quantity; stays 1 until bindProduct copies isPointChangeNum.
     */
    private var maxCount: Int = 1

    init {
        val detailType = BuyType.TYPE_DEFAULT
        with(context) {
            val inflater = LayoutInflater.from(this)
            val mView: View = inflater.inflate(R.layout.popwindow_product_shopping_cart_point, null)
            contentView = mView
            width = RelativeLayout.LayoutParams.MATCH_PARENT
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            manager.defaultDisplay.getMetrics(metrics)
            height = metrics.heightPixels * 2 / 3
            isFocusable = true
            isOutsideTouchable = true
            val drawable =
                PaintDrawable()
            setBackgroundDrawable(drawable)
            animationStyle =  R.style.pop_up_window_anim

            // Views must be bound before the listeners use them, and the adapters are created in
            // bindListeners before bindProduct fills the lists they wrap.
            bindViews(mView)
            bindListeners()
            bindProduct(product)
        }
    }

    /**
     * Redraws both lists, e.g. after the shared skuListener has changed selection flags on the
     * store or spec entities.
     */
    fun notifyAdapters() {
        areaAdapter?.notifyDataSetChanged()
        standardAdapter?.notifyDataSetChanged()
    }


    /**
     * Shows the sku number, stock and point/cash price of the given entry; the currency symbol is
     * hidden and the price text shrinks to 12sp for this combined format, and a null point shows
     * as 0.00.
     */
    fun showSelectedPrice(selectedPriceEntity: LSPointPriceEntity) {
        //更新价格 规格
        productIdTV.text =String.format("%s%s",context.resources.getString(R.string.text_product_serial_number), selectedPriceEntity.sku)
        stockCountTV.text =String.format(context.resources.getString(R.string.text_hint_product_stock), selectedPriceEntity.stock)
        symbolTV.visibility = View.GONE
        productPriceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
        productPriceTV.text = String.format(context.getString(R.string.text_point_product_price), selectedPriceEntity.point ?: 0.00,selectedPriceEntity.salePrice)
    }

    fun setDetailType(type: BuyType) {
    }

    /**
     * Checks run in a fixed order: id, store, spec, stock, then zero count. The first failure
     * shows its toast and returns false. Selections are read from the argument but the quantity
     * from this.product, which is the same object when confirm calls this.
     */
    private fun validateEntity(product: PointProductDetailEntity): Boolean {
        val id = product.productID
        val price = product.lsPointPrice?.find { it.selected }?.sku ?: ""
        val store = product.lsStore?.find { it.checked }?.id ?: ""

        return when {
            id.isEmpty() -> {
                ToastUtils.showShortToast("产品id为空").let {
                    false
                }
            }
            store.isEmpty() -> {
                ToastUtils.showShortToast("请选择区域").let {
                    false
                }
            }
            price.isEmpty() -> {
                ToastUtils.showShortToast("请选择规格").let {
                    false
                }
            }
            // The stock cap only applies when isJudgeStock is set, e.g. qty 6 with maxCount 5
            // fails.
            this.product.qty > maxCount && this.product.isJudgeStock -> {
                ToastUtils.showShortToast("库存没有那么多了").let {
                    false
                }
            }
            // Reads the text field rather than qty, so "0" or "0.0" fails, while text that does
            // not parse gives null and passes this check.
            0.0 == selectedCountET.text.toString().toDoubleOrNull() -> {
                ToastUtils.showShortToast("添加数量不能为0").let {
                    false
                }
            }
            else -> true
        }
    }

    /**
     * With maxCount 5 and stock checking on: 0 disables minus, 5 disables plus, and 3 leaves both
     * enabled.
     */
    private fun updateButtons(number: Int) {
        when {
            number <= 0 -> {
                setButtonEnabled(reduceBtn, false)
                setButtonEnabled(addBtn, true)
            }
            number >= maxCount && product.isJudgeStock -> {
                setButtonEnabled(reduceBtn, true)
                setButtonEnabled(addBtn, false)
            }
            else -> {
                setButtonEnabled(reduceBtn, true)
                setButtonEnabled(addBtn, true)
            }
        }
    }

    private fun bindListeners() {
        reduceBtn.setOnClickListener {
            // Minus never takes the quantity below 1.
            if (product.qty > 1) {
                product.qty = product.qty.minus(1)
            }
            setCountText(product.qty)
            updateButtons(product.qty)
        }
        addBtn.setOnClickListener {
            // Types 0 and 2 are capped by the exchange limit, type 1 is not
            when (product.productDetailType) {
                // At or above maxCount the quantity stays put and a toast is shown; for any type
                // other than 0, 1 or 2 the quantity is left unchanged.
                0, 2 -> {
                    if (product.qty >= maxCount) {
                        ToastUtils.showShortToast("超出兑换最大数量！")
                    }else product.qty = product.qty.plus(1)
                }
                1 -> {
                    product.qty = product.qty.plus(1)
                }
            }
            setCountText(product.qty)
            updateButtons(product.qty)
        }
        confirmBtn.setOnClickListener {
            if (validateEntity(product)) {
                listener?.onCountChanged(product.qty)
            }
        }

        selectedCountET.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

            }

            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

            }

            // Text that does not parse as a number is ignored. With stock checking on and maxCount
            // 5, typing 8 rewrites the field to "5" with the watcher off so it does not run again,
            // moves the cursor to the end and sets qty 5. Otherwise the value is rounded, e.g. 2.6
            // gives qty 3.
            override fun afterTextChanged(arg0: Editable?) {
                if (countWatcherEnabled) {
                    arg0?.toString()?.toDoubleOrNull()?.run {
                        if (product.isJudgeStock && this > maxCount) {
                            ToastUtils.showShortToast("超出可兑换的最大数量！")
                            countWatcherEnabled = false
                            selectedCountET.setText(maxCount.toString())
                            val editable = selectedCountET.text
                            selectedCountET.setSelection(editable.length)
                            countWatcherEnabled = true
                            product.qty = maxCount
                        } else product.qty = this.roundToInt()
                        updateButtons(product.qty)
                    }
                }
            }
        })

        // The adapters hold storeList and skuSpecList themselves, so setStores and setSkuSpecs
        // refill those same lists in place instead of replacing them.
        areaAdapter = StoreAreaAdapter(context, storeList,skuListener)
        standardAdapter = SkuParentAdapter(context, skuSpecList, skuListener)
        // Store areas are laid out in three vertical columns.
        areaRV.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        areaRV.adapter = areaAdapter
        standardRV.layoutManager = LinearLayoutManager(context)
        standardRV.adapter = standardAdapter
    }

    /**
     * A null count does nothing; the flag stops the watcher from treating this text as user input.
     */
    fun setCountText(count: Int?) {
        count?.run {
            countWatcherEnabled = false
            selectedCountET.setText(toString())
            countWatcherEnabled = true
        }
    }

    /**
     * Replaces the lists, loads only the first image and shows the first price entry, whether or
     * not it is the selected one. It then sets maxCount before showing the count and button
     * states, so both use the new limit.
     */
    fun bindProduct(item: PointProductDetailEntity) {
        item.lsStore?.run {
            setStores(this)
        }
        item.lsSkuSpec?.run {
            setSkuSpecs(this)
        }
        item.lsImg?.getOrNull(0)?.run {
            loadProductPic(this)
        }
        item.lsPointPrice?.run {
            if (this.isNotEmpty()) {
                firstOrNull()?.run {
                    showSelectedPrice(this)
                }
            }
        }
        maxCount = item.isPointChangeNum
        setCountText(item.qty)
        updateButtons(item.qty)
    }

    /**
     * Clears and refills the list the spec adapter holds, then redraws it.
     */
    private fun setSkuSpecs(list: ArrayList<LSSkuSpecEntity>) {
        skuSpecList.clear()
        skuSpecList.addAll(list)
        standardAdapter?.notifyDataSetChanged()
    }

    private fun loadProductPic(url: String) {
        GlideUtil.loadImageSimple(context, url,productPicIV)
    }

    /**
     * Clickability and focus are switched along with the enabled state, so a disabled button takes
     * no taps or focus.
     */
    private fun setButtonEnabled(view: Button, enabled: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
        view.isFocusable = enabled
    }

    /**
     * Clears and refills the list the area adapter holds, then redraws it.
     */
    private fun setStores(list: ArrayList<LSStoreEntity>) {
        storeList.clear()
        storeList.addAll(list)
        areaAdapter?.notifyDataSetChanged()
    }

    private fun bindViews(v: View) {
        productPicIV = v.findViewById(R.id.productPicIV)
        productPriceTV = v.findViewById(R.id.productPriceTV)
        symbolTV = v.findViewById(R.id.symbolTV)
        productIdTV = v.findViewById(R.id.productIDTV)
        stockCountTV = v.findViewById(R.id.stockCountTV)
        areaRV = v.findViewById(R.id.areaRV)
        standardRV = v.findViewById(R.id.standardRV)
        reduceBtn = v.findViewById(R.id.reduceBtn)
        selectedCountET = v.findViewById(R.id.selectedCountET)
        addBtn = v.findViewById(R.id.addBtn)
        confirmBtn = v.findViewById(R.id.confirmExchangeBtn)
    }

}
