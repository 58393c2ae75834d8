/*
 * Replaces a run of text with one rounded box per character, drawn in the background colour, with
 * the character centred on it in the text colour. getSize and draw use the same per-character
 * advance of text size plus four paddings, so the reserved width matches what draw covers. Colours
 * are resource ids resolved again for every character drawn.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.cq.mgs.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文字小格子（文字）
 */
public final class LetterBoxSpan extends ReplacementSpan {
    private final Context context;
    private final int backgroundColor;
    private final int textColor;
    /**
     * Three dp in pixels; each box starts one padding after the start of its slot.
     */
    private final int horizontalPadding;
    private final float cornerRadius;

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        float offsetX = x;
        int i = start;
        for (int length = end; i < length; ++i) {
            char letter = text.charAt(i);
            // The text size serves as every character's width instead of a measured glyph width,
            // so narrow and wide characters get equal boxes.
            float letterWidth = paint.getTextSize();
            paint.setColor(ContextCompat.getColor(context, backgroundColor));
            // The box runs from offset + p to offset + 2p + s. For example, with padding p = 9 px
            // and text size s = 42, the first box spans x + 9 to x + 60 and is drawn from top down to bottom.
            RectF boxRect = new RectF(offsetX + (float)horizontalPadding, (float)top, offsetX + (float)horizontalPadding * (float)2 + letterWidth, (float)bottom);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, paint);
            // Advancing by s + 4p leaves 3p between boxes: with p = 9 and s = 42 the next slot
            // starts 78 px later and its box at x + 87.
            offsetX += letterWidth + (float)horizontalPadding * (float)4;
            paint.setColor(ContextCompat.getColor(context, textColor));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Places the baseline so the font's top-to-bottom extent sits halfway between the
            // rect's top and bottom.
            float baseline = (float)(boxRect.bottom + boxRect.top - metrics.bottom - metrics.top) / (float)2;
            // Colour and alignment are not restored, so the paint keeps the text colour and centre
            // alignment after the span draws.
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(letter), boxRect.centerX(), baseline, paint);
        }
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // Width for end - start characters; for three characters with p = 9 and s = 42 it is 78 *
        // 3 = 234.
        float totalWidth = ((float)horizontalPadding * (float)4 + paint.getTextSize()) * (float)(end - start);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Copying the paint's own metrics keeps the line height unchanged by the span.
        if (fm != null) {
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
        }

        return kotlin.math.MathKt.roundToInt(totalWidth);
    }

    /**
     * Both update hooks leave the paint untouched.
     */
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
    }

    public void updateDrawState(TextPaint textPaint) {
    }

    public LetterBoxSpan(Context context, int backgroundColor, int textColor) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.horizontalPadding = ScreenUtils.INSTANCE.dpToPx(this.context, 3.0F);
        this.cornerRadius = ScreenUtils.INSTANCE.dpToPx(this.context, 2.0F);
    }
}
