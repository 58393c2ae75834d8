/*
 * Shows each store's name as one row of a spinner-style list built from a list of LSStoreEntity.
 * Rows are recycled: a newly inflated row keeps its StoreVH holder in the view tag, so later calls
 * for a reused row skip the findViewById lookups and only rebind the name.
 */
package com.cq.mgs.uiactivity.productInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cq.mgs.R
import com.cq.mgs.entity.productdetail.LSStoreEntity

class OilStoreSpinnerAdapter(
    private var context: Context,
    private var mStoreList: ArrayList<LSStoreEntity>
) : BaseAdapter() {

    override fun getCount(): Int = mStoreList.size

    override fun getItem(position: Int): LSStoreEntity = mStoreList[position]

    /**
     * The id is just the position, so the same store gets a different id if the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = mStoreList[position]
        val holder: StoreVH
        // A recycled row is cast back to StoreVH through its tag, so only rows inflated by this
        // method may be passed back in as convertView.
        val view = if (convertView != null) {
            holder = convertView.tag as StoreVH
            convertView
        } else {
            holder = StoreVH()
            val layoutView =
                LayoutInflater.from(context).inflate(R.layout.listview_item_oil_spinner_store, parent, false)
            holder.nameView = layoutView.findViewById(R.id.tvStoreName)
            holder.checkedIcon = layoutView.findViewById(R.id.ivChecked)
            layoutView.tag = holder
            layoutView
        }

        holder.nameView?.text=item.name

        return view
    }

    class StoreVH {
        var nameView: TextView? = null
        var checkedIcon: ImageView? = null
    }
}
