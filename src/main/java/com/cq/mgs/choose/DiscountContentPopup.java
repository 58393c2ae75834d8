/*
 * Full-width, 300dp popup that displays a block of discount text and switches to an empty-state
 * tip when the text is empty. The constructor inflates the layout and calls bindViews, which also
 * writes the initial content into the text view, then wires the close icon. setContent replaces
 * the text later. It is the only place that toggles the tip and the discount type label, so their
 * visibility stays as the layout defines it until setContent is first called.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountContentPopup extends PopupWindow {
    private final Context context;
    /**
     * Latest text shown; updated by setContent and never null, since both the constructor and
     * setContent check it.
     */
    private String content;
    private ImageView closeButton;
    private TextView discountContent;
    private TextView discountType;
    private TextView emptyTip;

    public DiscountContentPopup(Context context, String content) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        this.context = context;
        this.content = content;
        View root = LayoutInflater.from(context).inflate(R.layout.popwindow_product_discount_content, null);
        this.setContentView(root);
        this.setWidth(-1);
        this.setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 300.0F));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new PaintDrawable());
        this.setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = this.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        this.bindViews(contentView);
        this.setupListeners();
    }

    private final void setupListeners() {
        ImageView closeButton = this.closeButton;
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeIV");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DiscountContentPopup.this.dismiss();
            }
        });
    }

    private final void bindViews(View contentView) {
        View view = contentView.findViewById(R.id.closeIV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.closeIV)");
        this.closeButton = (ImageView) view;
        view = contentView.findViewById(R.id.discountContentTV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.discountContentTV)");
        this.discountContent = (TextView) view;
        view = contentView.findViewById(R.id.discountTypeTV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.discountTypeTV)");
        this.discountType = (TextView) view;
        view = contentView.findViewById(R.id.emptyTipTV);
        Intrinsics.checkNotNullExpressionValue(view, "contentView.findViewById(R.id.emptyTipTV)");
        this.emptyTip = (TextView) view;
        // The text is written here because this runs from the constructor; it relies on
        // discountContent having just been assigned above.
        TextView contentText = this.discountContent;
        if (contentText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discountContentTV");
        }

        contentText.setText(this.content);
    }

    /**
     * Updates the stored content and the text, then toggles views. For "" the empty tip shows and
     * the discount type label hides; for any non-empty text, such as "10% off", the tip hides and
     * the label shows.
     */
    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        TextView textView = this.discountContent;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discountContentTV");
        }

        textView.setText(content);
        // TextUtils.isEmpty treats only zero-length text as empty, so whitespace-only content
        // still counts as present.
        if (TextUtils.isEmpty(content)) {
            textView = this.emptyTip;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
            }

            textView.setVisibility(View.VISIBLE);
            textView = this.discountType;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("discountTypeTV");
            }

            textView.setVisibility(View.GONE);
        } else {
            textView = this.emptyTip;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
            }

            textView.setVisibility(View.GONE);
            textView = this.discountType;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("discountTypeTV");
            }

            textView.setVisibility(View.VISIBLE);
        }

    }

}
