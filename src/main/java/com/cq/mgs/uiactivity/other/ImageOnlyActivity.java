/*
 * Shows the one image whose address comes in the "url" extra and closes when it is tapped; a null
 * or empty address gives a toast and ends the screen before any view is bound.
 */
package com.cq.mgs.uiactivity.other;

import android.os.Bundle;
import android.widget.ImageView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.ToastUtils;

/**
 * 查看单张图片：显示 "url" 传来的图片，点击图片关闭页面。
 */
public final class ImageOnlyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_only);
        String url = getIntent().getStringExtra("url");
        // Same rule as ShipVideoPlayerActivity: without an address there is nothing to show.
        if (url == null || url.length() == 0) {
            ToastUtils.INSTANCE.showShortToast("无法获取到图片地址");
            finish();
            // finish does not end onCreate, so this return keeps the image from being looked up
            // and loaded with no address.
            return;
        }
        ImageView imageIV = findViewById(R.id.imageIV);
        GlideUtil.loadImageSimple(this, url, imageIV);
        imageIV.setOnClickListener(v -> finish());
    }
}
