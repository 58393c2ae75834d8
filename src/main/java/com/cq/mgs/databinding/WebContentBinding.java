/*
 * Gives typed, final access to six views of the case detail layout, so callers reach them without
 * view lookups. The class is abstract: a subclass finds the views and passes them to the protected
 * constructor, which first lets ViewDataBinding record the root and field count and then stores
 * each view.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_design_case_detail. The header is held as overlayView, the main
 * image as imageView, the community name, area and style texts as titleText, subtitleText and
 * actionText, and the WebView with the case description as contentWebView.
 */
public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters are not in field order, so two swapped views of the same type would still
   * compile yet bind the wrong widget.
   */
  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ImageView imageView, TextView titleText, WebView contentWebView,
      TextView actionText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.contentWebView = contentWebView;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
  }
}
