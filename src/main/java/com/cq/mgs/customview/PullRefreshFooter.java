/*
 * Pull-to-refresh indicator with a tip text and an image, driven by PtrFrameLayout callbacks.
 * Position changes that cross the refresh offset switch between the pull-down and release tips.
 * Refresh begin shows either the arrow or an animated loading image, and reset restores the
 * pull-down state.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

/**
 * 刷新提示文字与动态图片
 */
public class PullRefreshFooter extends FrameLayout implements PtrUIHandler {

    private View footerView;
    private TextView tipText;
    private Context context;
    private ImageView progressImage;

    public PullRefreshFooter(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tipText.setText("下拉刷新");
        progressImage.setImageResource(R.drawable.down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Do nothing.
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {
        // Only crossings of the refresh offset change the tip; moves that stay on one side leave
        // it as is.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // Pulled back under the offset: with an offset of 100, a last position of 105 and a
        // current position of 95, this branch runs.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullDownTip(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // A position exactly equal to the offset matches neither branch, so the tip changes
            // only once the offset is passed.
            if (isUnderTouch && status == 2) {
                showReleaseTip(frame);
            }
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Do nothing.
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The choice rests only on frame.isPullToRefresh(). The loading branch animates via GlideUtil; the other
        // shows a static drawable.
        if (frame.isPullToRefresh()) {
            tipText.setText("下拉刷新");
            progressImage.setImageResource(R.drawable.down);

        } else {
            tipText.setText("加载中...");
            GlideUtil.loadResource(context, R.drawable.loading, progressImage);
        }
    }

    private void showPullDownTip(PtrFrameLayout frame) {
        if (frame.isPullToRefresh()) {
            tipText.setText("下拉刷新");
            progressImage.setImageResource(R.drawable.down);
        } else {
            tipText.setText("下拉刷新");
            progressImage.setImageResource(R.drawable.down);
        }
    }

    private void showReleaseTip(PtrFrameLayout frame) {
        // When isPullToRefresh() is true the release tip is never shown, and the current text stays.
        if (!frame.isPullToRefresh()) {
            tipText.setText("释放刷新");
            progressImage.setImageResource(R.drawable.up);
        }
    }

    private void initView(Context context) {
        // With this as root, inflate attaches the layout and returns this frame, so footerView is
        // the footer itself.
        footerView = LayoutInflater.from(context).inflate(R.layout.item_welfare_footer, this);
        progressImage = footerView.findViewById(R.id.img_progress);
        tipText = footerView.findViewById(R.id.tv_re_footer);
        progressImage.setImageResource(R.drawable.down);
    }
}
