/*
 * Draws a dashed black line from the view's top-left corner, along the top edge when the view is
 * wider than tall and otherwise down the left edge. onSizeChanged stores the size that onDraw
 * reads. Before the first size change both are zero and the path has no length.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.cq.mgs.R;

/**
 * 绘制一条虚线（从左上角起，宽大于高时横向绘制，否则纵向绘制）
 */
public class ImaginaryLineView extends View {

    private int height;
    private int width;
    private Path path;
    private Paint paint;
    private final Context context;
    private PathEffect dashEffect;

    public ImaginaryLineView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating; at density 3, 2 dp gives 6.5, stored as
     * 6.
     */
    private static int toPixels(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(R.color.black));
        paint.setStrokeWidth(toPixels(context, 2f));
        path = new Path();

        // Dash and gap lengths are in pixels, so they do not scale with density while the stroke
        // width does.
        dashEffect = new DashPathEffect(new float[]{4, 2}, 0);// 4 个像素为单位进行绘制，间隔是 2 个像素
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        // A square view falls into the else branch and gets a vertical line.
        if (width > height) {
            path.lineTo(width, 0);
        } else {
            path.lineTo(0, height);
        }
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
