/*
 * Declares the binding for activity_fitment_design, holding four views and no variables; the
 * constructor only stores each argument in its final field.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_fitment_design. The header view is held as secondView, the
 * background image as iconImage and the next button as actionButton.
 */
public abstract class ButtonImageBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final View commonHeader;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View secondView;

  /**
   * Parameters come in the order secondView, actionButton, commonHeader, iconImage, which differs
   * from the field order. Callers must keep that order, since the two View arguments would swap
   * silently.
   */
  protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View secondView, Button actionButton, View commonHeader, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondView = secondView;
    this.actionButton = actionButton;
    this.commonHeader = commonHeader;
    this.iconImage = iconImage;
  }
}
