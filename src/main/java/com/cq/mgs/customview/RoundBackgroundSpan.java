/*
 * Draws a string on a rounded, filled background in place of the spanned text. The string comes
 * from the constructor or, when that is null or empty, from the spanned text on the first draw or
 * getSize call. Colours are resolved once in the constructor, and the text is drawn at 8 sp.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.cq.mgs.util.ScreenUtils;

/**
 * 文字背景小圆角（文字）
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private int BackgroundColor;
    private int TextColor;
    private int TextSize;
    private String text;
    private Context context;
    /**
     * Vertical inset and right-edge trim of the box in dp; the default 2 applies unless the
     * five-argument constructor sets it.
     */
    private int paddingDp = 2;

    public RoundBackgroundSpan(Context context, int BackgroundColor, int TextColor, String text) {
        this.context = context;
        this.text = text;
        this.BackgroundColor = ContextCompat.getColor(context, BackgroundColor);
        this.TextColor = ContextCompat.getColor(context, TextColor);
        this.TextSize = ScreenUtils.INSTANCE.spToPx(context, 8.0f);
    }

    public RoundBackgroundSpan(Context context, int BackgroundColor, int TextColor, String text, int paddingDp) {
        this(context, BackgroundColor, TextColor, text);
        this.paddingDp = paddingDp;
    }

    @Override
    public void draw(Canvas canvas, CharSequence sequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (text == null || text.length() == 0) {
            // The fallback is stored in the field, so later calls keep the first sequence even if
            // the spanned text changes.
            text = String.valueOf(sequence);
        }
        //字体的颜色（方便在绘制完还原）
        int color = paint.getColor();
        //设置span背景的颜色
        paint.setColor(BackgroundColor);
        //画一个圆角矩形
        int padding = ScreenUtils.INSTANCE.dpToPx(context, paddingDp);
        // Measured with the incoming paint's size before the 8 sp size is set; the right edge is
        // pulled in by the padding.
        RectF oval = new RectF(x, top + padding, (int) paint.measureText(text, 0, text.length()) + x - padding, bottom - padding);//圆角矩形所填充的区域

        float radius = ScreenUtils.INSTANCE.dpToPx(context, oval.height() / 2);
        canvas.drawRoundRect(oval, radius, radius, paint);
        //设置文字的颜色和大小
        paint.setColor(TextColor);
        // Only the colour is put back afterwards; the text size and centre alignment stay on the
        // paint.
        paint.setTextSize(TextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseline = (oval.bottom + oval.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, oval.centerX(), baseline, paint);
        //将原先的color设置回到paint
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence sequence, int start, int end, Paint.FontMetricsInt metricsInt) {
        if (text == null || text.length() == 0) {
            text = String.valueOf(sequence);
        }
        // Reserves the measured width plus a fixed 3 dp, independent of paddingDp, and leaves the
        // font metrics untouched.
        int padding = ScreenUtils.INSTANCE.dpToPx(context, 3.0f);
        // The whole text is measured, plus 3 dp.
        return (int) paint.measureText(text, 0, text.length()) + padding;
    }
}
