package com.cq.mgs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_service_main, the local service home: back icon, header categories
 * and the category grid. The fields keep the short names ServiceMainActivity reads: u is the back
 * icon (id backIV), s the header category list (id headerCategoryRV) and t the category grid (id
 * categoryRV).
 */
public abstract class ActivityServiceMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView s;

  @NonNull
  public final RecyclerView t;

  @NonNull
  public final ImageView u;

  protected ActivityServiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView s, RecyclerView t, ImageView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.s = s;
    this.t = t;
    this.u = u;
  }
}
