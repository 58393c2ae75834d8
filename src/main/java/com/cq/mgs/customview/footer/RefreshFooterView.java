/*
 * Shows a pull-to-refresh status text with an arrow or loading image for a PtrFrameLayout,
 * switching them as the frame reports reset, prepare, position and refresh-begin events. On each
 * position change the current and previous offsets are compared with the frame's refresh threshold
 * to detect a crossing. Every position change is also passed to an optional three-integer
 * listener.
 */
package com.cq.mgs.customview.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.util.GlideUtil;

import kotlin.jvm.functions.Function3;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public final class RefreshFooterView extends FrameLayout implements PtrUIHandler {
    private TextView statusText;
    private ImageView arrowImage;
    private View contentView;
    private Function3<? super Integer, ? super Integer, ? super Integer, Boolean> offsetListener;

    public RefreshFooterView(Context context) {
        super(context);
        initView(getContext());
    }

    /**
     * Delegates to the one-argument constructor, so the layout is inflated before the listener is
     * stored; the listener's Boolean result is ignored.
     */
    public RefreshFooterView(Context context, Function3<? super Integer, ? super Integer, ? super Integer, Boolean> offsetListener) {
        this(context);
        this.offsetListener = offsetListener;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        statusText.setText("下拉刷新");
        arrowImage.setImageResource(R.drawable.down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        statusText.setText("下拉刷新");
        arrowImage.setImageResource(R.drawable.down);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();// 触发刷新的位移量
        final int currentPos = ptrIndicator.getCurrentPosY();// 当前变化量
        final int lastPos = ptrIndicator.getLastPosY();// 上次变化量

        // Catches a downward crossing, where the previous offset was at or above the threshold and
        // the current one is below it. With threshold 100, last 100 and current 99 lands here,
        // last 95 and current 105 takes the next branch, and last and current both equal to 100
        // match neither.
        if (currentPos + 1 <= mOffsetToRefresh && lastPos >= mOffsetToRefresh) {// 如果当前变化量小于刷新的变化量立刻恢复
            // The text changes only while the finger is down and status equals 2; other cases skip
            // the update but still reach the listener below.
            if (isUnderTouch && status == 2) {
                updateArrow(frame);
            }
        } else if (lastPos <= mOffsetToRefresh && currentPos > mOffsetToRefresh) { // 如果上次变化量小于刷新的变化量但是这次变化量大于刷新的的变化量立刻
            if (isUnderTouch && status == 2) {
                showReleaseHint(frame);
            }
        }
        // Called on every position change with (offsetToRefresh, current, last), whether or not a
        // crossing happened.
        if (offsetListener != null) {
            offsetListener.invoke(mOffsetToRefresh, currentPos, lastPos);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // When frame.isPullToRefresh() is false the arrow image is replaced by the loading drawable through
        // GlideUtil.
        if (frame.isPullToRefresh()) {
            statusText.setText("下拉刷新");
            arrowImage.setImageResource(R.drawable.down);
        } else {
            statusText.setText("加载中...");
            GlideUtil.loadResource(getContext(), R.drawable.loading, arrowImage);
        }
    }

    private void initView(Context context) {
        // With this view as the root the layout is attached to it, so the lookups below search the
        // inflated children.
        contentView = LayoutInflater.from(context).inflate(R.layout.item_welfare_footer, this);
        arrowImage = contentView.findViewById(R.id.img_progress);
        statusText = contentView.findViewById(R.id.tv_re_footer);
        arrowImage.setImageResource(R.drawable.down);
    }

    private void updateArrow(PtrFrameLayout frame) {
        if (frame.isPullToRefresh()) {
            statusText.setText("下拉刷新");
            arrowImage.setImageResource(R.drawable.down);
        } else {
            statusText.setText("下拉刷新");
            arrowImage.setImageResource(R.drawable.down);
        }
    }

    private void showReleaseHint(PtrFrameLayout frame) {
        // Text and arrow stay unchanged while the frame is in pull-to-refresh mode.
        if (!frame.isPullToRefresh()) {
            statusText.setText("释放刷新");
            arrowImage.setImageResource(R.drawable.up);
        }
    }
}
