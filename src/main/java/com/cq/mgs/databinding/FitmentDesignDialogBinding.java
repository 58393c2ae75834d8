/*
 * Typed view holder for the dialog_fitment_design layout, made up of a Button, an EditText, an
 * ImageView, two LinearLayouts, seven TextViews and four WheelPicker views. A subclass passes all
 * sixteen views to the protected constructor, which stores each in the final field of the same
 * name. inflate with only a LayoutInflater adds the default component and forwards to the
 * deprecated overload, which inflates the layout without a parent.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cq.mgs.R;

public abstract class FitmentDesignDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  /**
   * WheelPicker comes from the com.aigestudio wheelpicker library. provincePicker, cityPicker and
   * districtPicker are three separate instances, and nothing in this class links them.
   */
  @NonNull
  public final WheelPicker cityPicker;

  @NonNull
  public final WheelPicker districtPicker;

  @NonNull
  public final EditText squareEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final LinearLayout fitmentStyleLayout;

  @NonNull
  public final WheelPicker provincePicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView cityCancelText;

  @NonNull
  public final TextView cityConfirmText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView fitmentStyleText;

  @NonNull
  public final TextView windowTitleText;

  /**
   * The constructor takes fitmentStylePicker as its last argument, after windowTitleText, so a
   * subclass must keep it in that position.
   */
  @NonNull
  public final WheelPicker fitmentStylePicker;

  /**
   * Each argument goes to the field of the same name. Many arguments share a type, so swapping two
   * TextViews or two pickers still compiles but fills the wrong fields.
   */
  protected FitmentDesignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, WheelPicker cityPicker, WheelPicker districtPicker, EditText squareEdit,
      ImageView closeIcon, LinearLayout cityLayout, LinearLayout fitmentStyleLayout,
      WheelPicker provincePicker, TextView cancelText, TextView cityText, TextView cityCancelText,
      TextView cityConfirmText, TextView confirmText, TextView fitmentStyleText,
      TextView windowTitleText, WheelPicker fitmentStylePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cityPicker = cityPicker;
    this.districtPicker = districtPicker;
    this.squareEdit = squareEdit;
    this.closeIcon = closeIcon;
    this.cityLayout = cityLayout;
    this.fitmentStyleLayout = fitmentStyleLayout;
    this.provincePicker = provincePicker;
    this.cancelText = cancelText;
    this.cityText = cityText;
    this.cityCancelText = cityCancelText;
    this.cityConfirmText = cityConfirmText;
    this.confirmText = confirmText;
    this.fitmentStyleText = fitmentStyleText;
    this.windowTitleText = windowTitleText;
    this.fitmentStylePicker = fitmentStylePicker;
  }

  @NonNull
  public static FitmentDesignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FitmentDesignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FitmentDesignDialogBinding>inflateInternal(inflater, R.layout.dialog_fitment_design, null, false, component);
  }

}
