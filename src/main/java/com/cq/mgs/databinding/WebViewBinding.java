/*
 * Holds typed references to a web page screen's views: a background layout, a back button image, a
 * logo image and a WebView. The constructor stores them in final public fields, taking them in
 * that parameter order.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView logoImage;
    /**
     * Typed as the platform WebView, so the layout must use WebView or a subclass of it.
     */
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout backgroundLayout, @NonNull ImageView backButton,
            @NonNull ImageView logoImage, @NonNull WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.webView = webView;
    }

}
