/*
 * Shows a web page inside a plain activity. It takes an optional title and a url from the
 * launching intent and loads the url into a WebView with JavaScript and DOM storage on. The
 * WebView is kept in a field so that back presses can walk its history and onDestroy can release
 * it.
 */
package com.cq.mgs.uiactivity.house;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;

/**
 * 首页图标菜单里的 H5 页面（如房产、服务页）：启动方给出 "title" 和 "url"。
 */
public final class HouseEstateH5Activity extends BaseActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_estate_h5);
        // A missing title leaves the activity's default title in place, and a missing url leaves
        // the page blank.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        // The back icon goes through onBackPressed, so it steps back through the page history the
        // same way the system back key does.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen at its start.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the activity's own teardown runs.
            webView.destroy();
        }
        super.onDestroy();
    }
}
