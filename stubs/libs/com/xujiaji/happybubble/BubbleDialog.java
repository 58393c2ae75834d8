/*
 * Stand-in for the HappyBubble library's BubbleDialog (com.xujiaji.happybubble), written for this
 * project from the app's callers. It is not the library's code: a dialog without title or frame
 * that shows its content in a rounded white box right above or below the clicked view.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {

    /** Where the bubble goes, seen from the clicked view. */
    public enum Position {
        TOP, BOTTOM
    }

    private final FrameLayout bubble;
    private View contentView;
    private View clickedView;
    private Position position = Position.BOTTOM;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int margin;
    private int offsetY;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        bubble = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        bubble.setBackground(background);
        int pad = Math.round(4 * density);
        bubble.setPadding(pad, pad, pad, pad);
        setContentView(bubble);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public BubbleDialog addContentView(View view) {
        this.contentView = view;
        return this;
    }

    /** The view the bubble is placed against. */
    public BubbleDialog setClickedView(View view) {
        this.clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** Width and height of the bubble in px (or a LayoutParams constant); margin keeps it off the screen edges. */
    public BubbleDialog setLayout(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        return this;
    }

    /** Gap in dp between the clicked view and the bubble. */
    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** Leaves the screen behind the bubble undimmed. */
    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return this;
    }

    @Override
    public void show() {
        if (contentView != null && contentView.getParent() != bubble) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            bubble.removeAllViews();
            bubble.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Window window = getWindow();
        if (window != null && clickedView != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            int widthSpec = width >= 0
                    ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(screenWidth - 2 * margin, View.MeasureSpec.AT_MOST);
            int heightSpec = height >= 0
                    ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
            bubble.measure(widthSpec, heightSpec);
            int bubbleWidth = bubble.getMeasuredWidth();
            int bubbleHeight = bubble.getMeasuredHeight();

            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            int gap = Math.round(offsetY * getContext().getResources().getDisplayMetrics().density);
            int x = location[0] + (clickedView.getWidth() - bubbleWidth) / 2;
            x = Math.max(margin, Math.min(x, screenWidth - margin - bubbleWidth));
            int y = position == Position.TOP
                    ? location[1] - bubbleHeight - gap
                    : location[1] + clickedView.getHeight() + gap;

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = Math.max(0, y);
            params.width = bubbleWidth;
            params.height = bubbleHeight;
            window.setAttributes(params);
            // Screen coordinates, measured from the top of the display
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.show();
    }
}
