/*
 * Shows a bottom popup that lists the products of an order, one row each with name, price and
 * quantity. The constructor sets the window to full width and two-thirds of the screen height,
 * inflates the layout and binds its views. Because that binding happens during construction,
 * fillProducts can be called on any instance as often as needed, and each call replaces the rows
 * shown.
 */
package com.cq.mgs.choose

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.cq.mgs.R
import com.cq.mgs.entity.my.OrderAgentProductInfo

class OrderAgentProductPopup(private val mContext : Context) : PopupWindow(mContext){
    private lateinit var dismissTV : TextView
    private lateinit var container : LinearLayout
    private lateinit var nameTV : TextView

    init {
        val manager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val  metrics : DisplayMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        // Integer math on the screen height, e.g. 1920 px gives 1920 * 2 / 3 = 1280 px.
        height = metrics.heightPixels * 2 / 3
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        val dw = PaintDrawable()
        setBackgroundDrawable(dw)
        animationStyle = R.style.pop_up_window_anim
        val view = LayoutInflater.from(mContext).inflate(R.layout.buttom_dialog_place_order_product, null)
        contentView = view
        bindViews(view)
    }

    /**
     * Runs from init, so the lateinit views are set before fillProducts can touch the container;
     * the dismiss label just closes the popup.
     */
    private fun bindViews(v : View){
        nameTV = v.findViewById(R.id.tv_dialog_name)
        dismissTV = v.findViewById(R.id.tv_dialog_dismiss)
        container = v.findViewById(R.id.container)

        dismissTV.setOnClickListener {
            dismiss()
        }
    }

    fun fillProducts(list : ArrayList<OrderAgentProductInfo>){
        // Clearing first makes each call replace the previous rows instead of appending to them;
        // an empty list leaves the container empty.
        container.removeAllViews()
        list.forEach {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_product_simple_info,null,false)
            val nameTV = view.findViewById<TextView>(R.id.productNameTV)
            val qty = view.findViewById<TextView>(R.id.productQtyTV)
            val price = view.findViewById<TextView>(R.id.productPriceTV)
            nameTV.text = it.productName
            price.text = mContext.getString(R.string.text_money_rmb_yuan_symbol2, it.saleMoney.toString())
            // A quantity of 3 is shown as "× 3".
            qty.text = "× "+ it.qty.toString()
            container.addView(view)
        }
    }
}
