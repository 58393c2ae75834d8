/*
 * Shows a progress dialog with a rotating image and an optional message line. setup inflates the
 * layout, applies window options, starts the rotation and keeps the message view that
 * updateMessage later writes to. setup, directly or through setMessage, must therefore run before
 * updateMessage.
 */
package com.cq.mgs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cq.mgs.R;

public class LoadingDialog extends Dialog {
    private Context context;
    /**
     * Assigned only in setup and null until then.
     */
    private TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null or empty message becomes "", which setup treats as no message and so hides the text.
     * The dialog is always made cancelable here.
     */
    public LoadingDialog setMessage(String message) {
        return setup(TextUtils.isEmpty(message) ? "" : message, true);
    }

    public LoadingDialog setup(String message, boolean cancelable) {
        setContentView(R.layout.dialog_loading_progress);
        setCancelable(cancelable);
        // getWindow can return null, so the window options are applied only when a window exists.
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.CENTER;
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            // Plain assignment replaces the window's other layout flags with keep-screen-on alone.
            getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        ImageView loadingView = (ImageView) findViewById(R.id.loadingProgressIV);
        loadingView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_progress_rotate));
        messageView = (TextView) findViewById(R.id.loadingProgressTV);
        if (message != null && !"".equals(message)) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
        // The back key follows the cancelable argument, but a touch outside never dismisses the
        // dialog.
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Uses the same empty check as setup. Calling this before setup throws because messageView is
     * still null.
     */
    public void updateMessage(String message) {
        if (message != null && !"".equals(message)) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }
}
