/*
 * Binds each store group of a shopping cart to a row holding a store checkbox and a nested
 * swipe-menu list of that store's products. Tapping the store name, the checkbox or the widthIcon
 * view all run the checkbox click. That click sets the store's selected flag, copies it to every
 * product in storePrdList, reports it through CartParentListener and rebinds the whole list. The
 * nested list gets a ProductCartChildAdapter on the first bind of a row, and later binds of a
 * recycled row refill that same adapter and update the parent position it carries. Swipe menu
 * clicks and quantity changes are passed on to the listeners given to the constructor.
 */
package com.cq.mgs.uiactivity.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.R
import com.cq.mgs.customview.divider.DividerItemDecoration
import com.cq.mgs.entity.homepage.CartProductItemEntity
import com.cq.mgs.entity.homepage.StoreProductItemEntity
import com.cq.mgs.util.widget.MenuItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class CartProductParentAdapter(
    private val context: Context,
    private val parentList: ArrayList<CartProductItemEntity>,
    private val parentListener: CartParentListener?,
    private val menuCreator: SwipeMenuCreator,
    private val mMenuItemClickListener: MenuItemClickListener,
    private val addReduceClickListener: ProductCartChildAdapter.OnQuantityChangeListener
) : RecyclerView.Adapter<CartProductParentAdapter.ParentViewHolder>() {

    inner class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val childRecyclerView: SwipeMenuRecyclerView = itemView.findViewById(R.id.childCartProductRV)
        val tagTextView: TextView = itemView.findViewById(R.id.cartParentTagTV)
        val checkBox: CheckBox = itemView.findViewById(R.id.cartProductParentCB)
        val widthIcon: View = itemView.findViewById(R.id.widthIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.listview_product_cart_parent,
            parent, false
        )
        return ParentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return parentList.size
    }

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {

        val cartProductItem: CartProductItemEntity = parentList[position]

        // Set parent data
        holder.tagTextView.text = cartProductItem.storeName
        // Checkbox state is set from the entity on every bind, so a recycled row never keeps the
        // previous store's check.
        holder.checkBox.isChecked = cartProductItem.selected

        holder.tagTextView.setOnClickListener { view: View? ->
            holder.checkBox.performClick()
        }

        // Reads isChecked after the click has already toggled it, writes that value to the store
        // and all its products, then calls notifyDataSetChanged so the product rows rebind with
        // the new flags; for example, checking a store with three products marks all three
        // selected.
        holder.checkBox.setOnClickListener { view: View? ->
            cartProductItem.selected = holder.checkBox.isChecked
            for (product in cartProductItem.storePrdList)
                product.selected = cartProductItem.selected
            parentListener?.onStoreSelectionChanged(
                holder.adapterPosition,
                cartProductItem.storeName,
                cartProductItem.selected
            )
            notifyDataSetChanged()
        }

        holder.widthIcon.setOnClickListener {
            holder.checkBox.performClick()
        }

        // Set up the child RecyclerView
        if (holder.childRecyclerView.originAdapter == null) {

            val cartAdapter = ProductCartChildAdapter(
                context,
                parentListener,
                addReduceClickListener,
                holder.adapterPosition
            )

            cartAdapter.updateList(cartProductItem.storePrdList)
            holder.childRecyclerView.layoutManager = LinearLayoutManager(context)
            holder.childRecyclerView.addItemDecoration(DividerItemDecoration(context, 0))
            holder.childRecyclerView.setSwipeMenuCreator(menuCreator)
            // The parent position is read when the menu item is clicked, not when the row is
            // bound.
            holder.childRecyclerView.setSwipeMenuItemClickListener { menuItemClick: SwipeMenuBridge?
                ->
                mMenuItemClickListener.onMenuItemClick(
                    menuItemClick, holder.adapterPosition
                )
            }
            holder.childRecyclerView.adapter = cartAdapter

        } else {

            val cartAdapter = holder.childRecyclerView.originAdapter as ProductCartChildAdapter
            cartAdapter.updateList(cartProductItem.storePrdList)
            // The position must be refreshed because a recycled row may now show a different
            // store.
            cartAdapter.setParentPosition(holder.adapterPosition)
            cartAdapter.notifyDataSetChanged()

        }

    }

    /**
     * Callbacks carry the store position as pPosition and, for product events, the product
     * position as cPosition.
     */
    interface CartParentListener {

        fun onStoreSelectionChanged(pPosition: Int, storeName: String?, isChecked: Boolean)
        fun onChildItemChanged(pPosition: Int, cPosition: Int, cartProductItem: StoreProductItemEntity)
        fun onChildItemUpdated(pPosition: Int, cPosition: Int, cartProductItem: StoreProductItemEntity)

    }


}
