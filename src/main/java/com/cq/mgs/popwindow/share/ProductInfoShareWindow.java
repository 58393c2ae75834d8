/*
 * A full-width share popup, 135dp tall, with a close button and two share entries. Taps on the
 * share entries go to the optional ProductInfoShareListener, and every tap closes the window
 * afterwards. The constructor configures the window, inflates popwindow_product_info_share, binds
 * the three views through ButterKnife, and only then attaches the listeners, which need the bound
 * fields.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.util.ScreenUtils;

public class ProductInfoShareWindow extends PopupWindow {
    /**
     * May be null; each share handler checks it before calling.
     */
    private ProductInfoShareListener listener;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.ll_wxfriend)
    LinearLayout ll_wxfriend;
    @BindView(R.id.ll_circle_friends)
    LinearLayout ll_circle_friends;

    public ProductInfoShareWindow(Context context, ProductInfoShareListener listener) {
        super(context);
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed in density-independent units and converted to pixels for this
        // context, so it keeps the same physical size across screens.
        setHeight(ScreenUtils.INSTANCE.dpToPx(context,135.0F));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new PaintDrawable());
        setAnimationStyle(R.style.pop_up_window_anim);

        LayoutInflater inflater = LayoutInflater.from(context);

        final View contentView = inflater.inflate(R.layout.popwindow_product_info_share, null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
        setupListeners();
    }

    private void setupListeners() {
        tv_close.setOnClickListener(v -> dismiss());
        // The popup is dismissed even when no listener is set, so a tap always closes it.
        ll_wxfriend.setOnClickListener(v -> {
            if (listener!=null){
                listener.onWeChatFriendClick();
            }
            dismiss();
        });

        ll_circle_friends.setOnClickListener(v -> {
            if (listener!=null){
                listener.onCircleFriendsClick();
            }
            dismiss();
        });
    }

    public interface ProductInfoShareListener {
        void onWeChatFriendClick();

        void onCircleFriendsClick();
    }
}
