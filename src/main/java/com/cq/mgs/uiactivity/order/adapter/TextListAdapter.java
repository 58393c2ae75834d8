/*
 * BaseAdapter that shows a list of strings, one per row. setItems copies the strings into the
 * adapter's own list and notifies the view, and getView inflates item_list_text_view and sets the
 * text of nameTV.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cq.mgs.R;

import java.util.ArrayList;
import java.util.List;

public final class TextListAdapter extends BaseAdapter {
   /**
    * Must be set through setContext before rows are drawn, because getView inflates with it.
    */
   public Context context;
   private ArrayList<String> items;

   public final void setContext(Context context) {
      this.context = context;
   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   @Override
   public Object getItem(int position) {
      Object item = this.items.get(position);
      return item;
   }

   @Override
   public long getItemId(int position) {
      // The item id is the position itself.
      return position;
   }

   @Override
   @SuppressLint({"ViewHolder"})
   public View getView(int i, View view, ViewGroup viewGroup) {
      // Inflates a new row on every call instead of reusing the view passed in, which is why the
      // ViewHolder lint warning is suppressed.
      View view_ = View.inflate(this.context, R.layout.item_list_text_view, null);
      TextView nameTV = (TextView)view_.findViewById(R.id.nameTV);
      nameTV.setText(this.items.get(i));
      return view_;
   }

   /**
    * Clears and refills the internal list, so later changes to the caller's list do not reach the
    * adapter.
    */
   public final void setItems(List<String> list) {
      this.items.clear();
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   public TextListAdapter() {
      this.items = new ArrayList<>();
   }
}
