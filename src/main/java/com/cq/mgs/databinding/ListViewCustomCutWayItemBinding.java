/*
 * Holds the nineteen views of the custom cut-way list item and the static inflate entry points for
 * that layout. The concrete subclass fills each field once in its constructor, and afterwards the
 * views are read through these public final fields. Several fields are filled from ids with other
 * names: addBtn, minusBtn, horizontal1TV and vertical1TV come from addTV, reduceTV, horizontal1ET
 * and vertical1ET.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;
import com.cq.mgs.customview.ImaginaryLineView;

public abstract class ListViewCustomCutWayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final ConstraintLayout cutSpinner;

  @NonNull
  public final ConstraintLayout cutWayLayout;

  @NonNull
  public final TextView cutWayTV;

  @NonNull
  public final ImaginaryLineView horCutLine;

  /**
   * horizontal1TV and vertical1TV are EditText, unlike their TextView partners horizontal2TV and
   * vertical2TV. So only the first view of each pair takes typed input.
   */
  @NonNull
  public final EditText horizontal1TV;

  @NonNull
  public final TextView horizontal2TV;

  @NonNull
  public final ConstraintLayout horizontalWayLayout;

  @NonNull
  public final TextView minusBtn;

  @NonNull
  public final TextView textCutWay;

  @NonNull
  public final TextView totalLong;

  @NonNull
  public final TextView totalWidth;

  @NonNull
  public final ImageView uploadPhoto;

  @NonNull
  public final ImaginaryLineView verCutLine;

  @NonNull
  public final EditText vertical1TV;

  @NonNull
  public final TextView vertical2TV;

  @NonNull
  public final ConstraintLayout verticalWayLayout;

  /**
   * Typed as plain View, so callers get only View methods.
   */
  @NonNull
  public final View woodIV;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The parameter order is alphabetical by
   * field and must match the subclass's casts exactly. Many parameters share the TextView or
   * ConstraintLayout type, so a swap would still compile.
   */
  protected ListViewCustomCutWayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addBtn, TextView countTV, ConstraintLayout cutSpinner,
      ConstraintLayout cutWayLayout, TextView cutWayTV, ImaginaryLineView horCutLine,
      EditText horizontal1TV, TextView horizontal2TV, ConstraintLayout horizontalWayLayout,
      TextView minusBtn, TextView textCutWay, TextView totalLong, TextView totalWidth,
      ImageView uploadPhoto, ImaginaryLineView verCutLine, EditText vertical1TV,
      TextView vertical2TV, ConstraintLayout verticalWayLayout, View woodIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.countTV = countTV;
    this.cutSpinner = cutSpinner;
    this.cutWayLayout = cutWayLayout;
    this.cutWayTV = cutWayTV;
    this.horCutLine = horCutLine;
    this.horizontal1TV = horizontal1TV;
    this.horizontal2TV = horizontal2TV;
    this.horizontalWayLayout = horizontalWayLayout;
    this.minusBtn = minusBtn;
    this.textCutWay = textCutWay;
    this.totalLong = totalLong;
    this.totalWidth = totalWidth;
    this.uploadPhoto = uploadPhoto;
    this.verCutLine = verCutLine;
    this.vertical1TV = vertical1TV;
    this.vertical2TV = vertical2TV;
    this.verticalWayLayout = verticalWayLayout;
    this.woodIV = woodIV;
  }

  /**
   * A non-null root with attachToRoot false resolves the item's layout_ attributes against root
   * without adding the view to it.
   */
  @NonNull
  public static ListViewCustomCutWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListViewCustomCutWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_view_custom_cut_way_item, root, attachToRoot, component);
  }
}
