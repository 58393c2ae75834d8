/*
 * A full-width share popup whose views are looked up by hand instead of through ButterKnife. The
 * constructor configures the window, inflates popwindow_we_chat_share, and passes the installed
 * content view to bindViews, which stores the two share rows and the close text and attaches the
 * click handlers. Taps on the share rows are only forwarded to the optional WeChatShareListener
 * and leave the window open; only the close text dismisses it.
 */
package com.cq.mgs.popwindow.share;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cq.mgs.R;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatShareWindow extends PopupWindow {
    public LinearLayout weChatFriendLL;
    public LinearLayout weChatTimeLineLL;
    public TextView shareCloseTV;
    /**
     * May be null, and is read at click time, so a null listener just makes the share rows do
     * nothing.
     */
    private final WeChatShareListener listener;

    public WeChatShareWindow(Context context, WeChatShareListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new PaintDrawable());
        setAnimationStyle(R.style.PopUpWindowAnimationStyle);

        final View view = LayoutInflater.from(context).inflate(R.layout.popwindow_we_chat_share, null);
        setContentView(view);
        // The view is read back from the window and checked for null before binding, so bindViews
        // works on what the popup actually shows.
        View contentView = getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        bindViews(contentView);
    }

    /**
     * Each lookup is checked for null right after findViewById, so a layout missing one of the
     * three ids fails here, in the constructor, with that lookup named in the message.
     */
    private final void bindViews(View view) {
        View r = view.findViewById(R.id.weChatFriendLL);
        Intrinsics.checkNotNullExpressionValue(r, "contentView.findViewById(R.id.weChatFriendLL)");
        this.weChatFriendLL = (LinearLayout) r;
        View r1 = view.findViewById(R.id.weChatTimeLineLL);
        Intrinsics.checkNotNullExpressionValue(r1, "contentView.findViewById(R.id.weChatTimeLineLL)");
        this.weChatTimeLineLL = (LinearLayout) r1;
        View r2 = view.findViewById(R.id.shareCloseTV);
        Intrinsics.checkNotNullExpressionValue(r2, "contentView.findViewById(R.id.shareCloseTV)");
        this.shareCloseTV = (TextView) r2;
        // The fields were just assigned non-null values, so these uninitialized-property throws
        // are reached only if the checks above were bypassed.
        LinearLayout linearLayout = weChatFriendLL;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weChatFriendLL");
            throw null;
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WeChatShareListener weChatShareListener = listener;
                if (weChatShareListener != null) {
                    weChatShareListener.onWeChatFriendClick();
                }
            }
        });
        // The time-line and close handlers are set inside this branch; the code after the if runs
        // only when weChatTimeLineLL is null.
        LinearLayout linearLayout2 = weChatTimeLineLL;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WeChatShareListener weChatShareListener = listener;
                    if (weChatShareListener != null) {
                        weChatShareListener.onTimeLineClick();
                    }
                }
            });
            TextView textView = shareCloseTV;
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Closing is the only path in this window that dismisses it; the share
                        // handlers above leave that to the listener.
                        dismiss();
                    }
                });
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("shareCloseTV");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("weChatTimeLineLL");
        throw null;
    }

    public interface WeChatShareListener {
        void onTimeLineClick();

        void onWeChatFriendClick();
    }
}
