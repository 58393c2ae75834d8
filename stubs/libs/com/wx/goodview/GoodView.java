/*
 * Stand-in for the GoodView library (com.wx.goodview), written for this project from the app's
 * callers. It is not the library's code: a popup holding one line of text (such as "+1") that
 * rises above the given view while fading out, then closes itself.
 */
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {

    private static final long DURATION_MS = 800;

    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.RED);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Shows the text centred just above the view and starts the animation. */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int textWidth = textView.getMeasuredWidth();
        int textHeight = textView.getMeasuredHeight();
        // Room above the view for the text to rise through
        setHeight(textHeight * 3);
        showAsDropDown(anchor, (anchor.getWidth() - textWidth) / 2, -anchor.getHeight() - textHeight * 3);

        AnimationSet rise = new AnimationSet(true);
        rise.addAnimation(new TranslateAnimation(0, 0, textHeight * 2, 0));
        rise.addAnimation(new AlphaAnimation(1f, 0f));
        rise.setDuration(DURATION_MS);
        rise.setFillAfter(true);
        textView.startAnimation(rise);
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, DURATION_MS);
    }
}
