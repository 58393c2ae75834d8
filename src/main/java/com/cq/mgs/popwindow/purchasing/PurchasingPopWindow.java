/*
 * A small wrapped-size popup built from the popwindow_purchasing layout, focusable and closable by
 * an outside touch, with a single button that dismisses it. The constructor configures the window,
 * inflates and binds the layout, and only then attaches the click handler.
 */
package com.cq.mgs.popwindow.purchasing;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;

public class PurchasingPopWindow extends PopupWindow {
    @BindView(R.id.tvSure)
    TextView tvSure;

    public PurchasingPopWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key can close the
        // popup on platform versions that need one.
        setBackgroundDrawable(new PaintDrawable());
        setAnimationStyle(R.style.pop_up_window_anim);

        LayoutInflater inflater = LayoutInflater.from(context);

        final View contentView = inflater.inflate(R.layout.popwindow_purchasing, null);
        setContentView(contentView);
        // The bind must come before setupListeners, because tvSure is null until it runs.
        ButterKnife.bind(this,contentView);
        setupListeners();
    }

    private void setupListeners() {
        tvSure.setOnClickListener(v -> dismiss());
    }
}
