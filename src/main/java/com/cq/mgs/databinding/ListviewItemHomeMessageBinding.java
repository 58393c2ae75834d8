/*
 * Serves as the base type for listview_item_home_message bindings, holding no view fields of its
 * own. MessageItemBindingImpl extends it and keeps only the root LinearLayout.
 */
package com.cq.mgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of listview_item_home_message, one home message.
 */
public abstract class ListviewItemHomeMessageBinding extends ViewDataBinding {
  protected ListviewItemHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
