/*
 * Draws thin divider strips over a RecyclerView's children. It reads the span count from a grid or
 * staggered-grid layout manager so strips can be left off the last column or the last row. onDraw
 * picks one of two passes by the orientation fixed at construction, and each pass walks the
 * visible children in child order and places the drawable from that child's edges. Item offsets
 * stay at the default, so the strips are painted over the children's own area rather than into
 * gaps.
 */
package com.cq.mgs.customview.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * 排列方向
     */
    private int orientation;
    /**
     * 默认高度,px
     */
    private int dividerSize = 2;
    private Drawable divider;

    /**
     * Throws IllegalArgumentException for anything but LinearLayoutManager.VERTICAL or HORIZONTAL;
     * the drawable defaults to the line_2 color resource and the size to 2 px.
     */
    public DividerItemDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = ContextCompat.getDrawable(context, R.color.line_2);
        a.recycle();
    }

    /**
     * Runs the orientation check first, then replaces the default size and drawable.
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerRes) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        divider = ContextCompat.getDrawable(context, dividerRes);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL draws vertical strips between columns, and HORIZONTAL draws horizontal strips
        // under rows.
        if (orientation == LinearLayoutManager.VERTICAL)
            drawVertical(c, parent);
        else
            drawHorizontal(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * 水平绘制
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isLastRaw(i, spanCount, parent.getChildCount())) { //最后一行不画底部分割线
                // The strip covers the child's bottom dividerSize/2 pixels: with the default size
                // 2 it is the single row from bottom-1 to bottom, and size 1 gives an empty strip.
                final int top = child.getBottom() - dividerSize / 2;
                final int bottom = top + dividerSize / 2;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
        c.restore();
    }

    /**
     * 垂直绘制
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        final int childCount = parent.getChildCount();
        final int top = parent.getPaddingTop(); //考虑下Padding
        final int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isLastColumn(i, spanCount)) { //最后一列不画分割线
                // Each strip runs from the parent's top padding down to this child's bottom, over
                // the child's rightmost dividerSize/2 pixels.
                final int bottom = child.getBottom();
                final int left = child.getRight() - dividerSize / 2;
                final int right = left + dividerSize / 2;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
        c.restore();
    }

    /**
     * 获得一行的Item Count或者一列的Item Count
     */
    private int getSpanCount(RecyclerView parent) {
        // The span count comes from getSpanCount() for GridLayoutManager and from getSpanCount() for
        // StaggeredGridLayoutManager. Any other layout manager counts as 1.
        int count = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            count = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            count = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return count;
    }

    private boolean isLastColumn(int pos, int spanCount) {
        // With one span every child counts as a last column, so a single-column list gets no
        // vertical strips.
        if (spanCount == 1)
            return true;
        // A child is last in its row when pos+1 is a multiple of spanCount, e.g. indexes 2 and 5
        // for 3 spans; pos is the index among visible children, not the adapter position.
        return (pos + 1) % spanCount == 0;
    }

    private boolean isLastRaw(int pos, int spanCount, int childCount) {
        if (spanCount == 1)
            return pos + 1 == childCount;
        // countX is the row count rounded up, and it is compared with the child's 1-based row: 7
        // children in 3 spans give countX 3, index 6 gives 7/3=2 plus 1 for the remainder, so it
        // is last, while index 5 gives 6/3=2 with no remainder.
        int countX = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
        return (countX == (pos + 1) / spanCount + ((pos + 1) % spanCount == 0 ? 0 : 1));
    }
}
