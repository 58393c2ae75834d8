/*
 * Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), written for this project from
 * the app's callers. It is not the library's code: a view that draws its items as rows of text
 * around the selected one, moves by whole rows when dragged or when a row is tapped, and reports
 * each new selection made by touch to its OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Selections made in code (setData, setSelectedItemPosition) are not reported to the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private int selected;
    private int visibleItemCount = 7;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private OnItemSelectedListener onItemSelectedListener;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public List<?> getData() {
        return data;
    }

    /** Keeps the selected position where the new list allows it. */
    public void setData(List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        selected = clamp(selected);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    /**
     * Returns the same value as getCurrentItemPosition here, so it follows touch selections. In
     * the library it stays at the position last given to setSelectedItemPosition.
     */
    public int getSelectedItemPosition() {
        return selected;
    }

    /** A position outside the list selects its nearest end. */
    public void setSelectedItemPosition(int position) {
        selected = clamp(position);
        invalidate();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setVisibleItemCount(int count) {
        // Counts below 1 become 1 and even counts stay as given. The library throws for counts
        // under 2 and rounds an even count up to the next odd number.
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int itemHeight() {
        return Math.round(paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * rowHeight + dragOffset;
            boolean centred = Math.abs(y - centerY) < rowHeight / 2f;
            paint.setColor(centred ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int rowHeight = itemHeight();
                    // Dragging stops at the first and last items.
                    float min = -(data.size() - 1 - selected) * rowHeight;
                    float max = selected * rowHeight;
                    dragOffset = Math.max(min, Math.min(max, dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int rowHeight = itemHeight();
                int target;
                if (dragging) {
                    target = selected - Math.round(dragOffset / rowHeight);
                } else {
                    // A tap on a row above or below the middle selects that row.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = selected + Math.round((event.getY() - centerY) / rowHeight);
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                select(clamp(target));
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int position) {
        boolean changed = position != selected;
        selected = position;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
}
