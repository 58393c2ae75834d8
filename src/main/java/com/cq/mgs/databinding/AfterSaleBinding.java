/*
 * Declares the base type for the after_sale row binding; it exposes no view fields and only passes
 * its arguments up to ViewDataBinding.
 */
package com.cq.mgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of after_sale, one after-sale product row.
 */
public abstract class AfterSaleBinding extends ViewDataBinding {
  protected AfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
