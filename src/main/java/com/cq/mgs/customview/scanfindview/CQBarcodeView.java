/*
 * A barcode scanner view whose framing rectangle, the area scanned, can be pinned to another
 * view's bounds. Without that view it falls back to a rectangle centered in the visible preview.
 */
package com.cq.mgs.customview.scanfindview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

public final class CQBarcodeView extends BarcodeView {
    private View rectangleView;

    public final View getRectangleView() {
        return rectangleView;
    }

    public final void setRectangleView(View view) {
        rectangleView = view;
    }

    @Override
    protected Rect calculateFramingRect(Rect previewSize, Rect container) {
        View v = rectangleView;
        if (v != null) {
            // Uses the view's left, top, right and bottom, which are measured in its parent's
            // coordinates.
            return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else {
            Rect rect = new Rect(previewSize);
            rect.intersect(container);
            if (getFramingRectSize() != null) {
                int horizontalInset = Math.max(0, (rect.width() - getFramingRectSize().width) / 2);
                int verticalInset = Math.max(0, (rect.height() - getFramingRectSize().height) / 2);
                rect.inset(horizontalInset, verticalInset);
            } else {
                double width = rect.width();
                double height = rect.height();
                // The margin is marginFraction of the smaller side, then a tall rect is trimmed to
                // a square: 1000x1600 at fraction 0.1 loses 100 per side to 800x1400, then 300 top
                // and bottom to 800x800.
                int margin = (int) Math.min(width * getMarginFraction(), height * getMarginFraction());
                rect.inset(margin, margin);
                if (rect.height() > rect.width()) {
                    rect.inset(0, (rect.height() - rect.width()) / 2);
                }
            }
            return rect;
        }

    }

    public CQBarcodeView(Context context, AttributeSet set){
        super(context,set);
    }

}
