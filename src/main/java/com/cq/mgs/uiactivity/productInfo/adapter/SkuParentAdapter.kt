/*
 * Renders one row per spec group, each with the group name above a nested three-column grid of its
 * options shown by SkuChildAdapter. Each row's child adapter gets the same ActionCallback, and the
 * Boolean each child adapter reports is passed up through the optional selectCallback. A recycled
 * row keeps its child adapter and grid and only receives the new group's items.
 */
package com.cq.mgs.uiactivity.productInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cq.mgs.R
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity
import com.cq.mgs.choose.ActionCallback

class SkuParentAdapter(
    private val context: Context,
    private val storeAreaList: ArrayList<LSSkuSpecEntity>,
    private val sharedSkuListener: ActionCallback,
    private val selectCallback: ((Boolean) -> Unit)? = null
) : RecyclerView.Adapter<SkuParentAdapter.ViewHolder>() {

    override fun getItemCount(): Int = storeAreaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.listview_item_product_sku_parent, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = storeAreaList[position]
        holder.skuNameView.text = entity.name

        // The child adapter and its three-column GridLayoutManager are built only on a holder's
        // first bind; later binds of the same holder reuse them.
        if (holder.skuListView.adapter == null) {
            // When selectCallback is null the Boolean from the child adapter is dropped.
            val adapter = SkuChildAdapter(context, sharedSkuListener) { isAvailable ->
                selectCallback?.invoke(isAvailable)
            }
            adapter.setSkuList(entity.items)
            holder.skuListView.layoutManager = GridLayoutManager(context, 3)
            holder.skuListView.adapter = adapter
        } else {
            // The cast relies on this method being the only place that sets an adapter on
            // skuListView.
            val adapter = holder.skuListView.adapter as SkuChildAdapter
            adapter.setSkuList(entity.items)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val skuNameView: TextView = itemView.findViewById(R.id.skuNameTV)
        val skuListView: RecyclerView = itemView.findViewById(R.id.skuParentRV)
    }
}
