/*
 * Draws the overlay above a barcode camera preview: a pulsing laser bar through the middle of the
 * framing rect plus dots for result points, or a result bitmap stretched into the frame when one
 * is set. The framing rects come from the attached CameraPreview, refreshed on its previewSized
 * callback and again at the start of every onDraw. They are replaced by rectangleView's bounds
 * when that view is set. While no bitmap is shown, each draw schedules another redraw after
 * ANIMATION_DELAY, which drives the pulse and the point fading.
 */
package com.cq.mgs.customview.scanfindview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cq.mgs.R;
import com.journeyapps.barcodescanner.CameraPreview;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public class CQFinderView extends View {
    private static final int[] SCANNER_ALPHAS;
    private static final long ANIMATION_DELAY = 80L;
    private static final int CURRENT_POINT_OPACITY = 160;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;
    static {
        // Eight alpha steps rising to 255 and falling back, advanced one step per drawn frame.
        SCANNER_ALPHAS = new int[]{0, 64, 128, 192, 255, 192, 128, 64};
    }

    private CameraPreview cameraPreview;
    private Rect framingRect;
    private Rect previewFramingRect;
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private final int resultPointColor;
    private int scannerAlpha;
    /**
     * Swapped with resultPoints on each draw, so the two lists trade the roles of current points
     * and fading points.
     */
    private List<ResultPoint> resultPoints;
    private List<ResultPoint> possibleResultPoints;
    private View rectangleView;

    public final CameraPreview getCameraPreview() {
        return this.cameraPreview;
    }

    public final void setCameraPreview(CameraPreview view) {
        this.cameraPreview = view;
        if (view != null) {
            // Only the previewSized() callback reacts. It recomputes the framing rects and redraws, and every
            // other state callback does nothing.
            view.addStateListener(new CameraPreview.StateListener() {
                @Override
                public void previewStarted() {
                }

                @Override
                public void cameraClosed() {
                }

                @Override
                public void previewSized() {
                    CQFinderView.invalidateOnOpen(CQFinderView.this);
                    CQFinderView.this.invalidate();
                }

                @Override
                public void previewStopped() {
                }

                @Override
                public void cameraError(Exception error) {
                }
            });
        }
    }
    public CQFinderView(Context context, AttributeSet attrs) {

        super(context,attrs);
        this.paint = new Paint(1);
        this.maskColor = ContextCompat.getColor(context, R.color.transparent);
        this.resultColor = ContextCompat.getColor(context, R.color.black);
        this.laserColor = ContextCompat.getColor(context, R.color.red_1);
        this.resultPointColor = ContextCompat.getColor(context, R.color.blue_1);
        this.scannerAlpha = 0;
        this.resultPoints = new ArrayList<>(MAX_RESULT_POINTS);
        this.possibleResultPoints = new ArrayList<>(MAX_RESULT_POINTS);
    }

    private final void updateFramingRects() {
        CameraPreview view = this.cameraPreview;
        if (view != null) {
            Rect framingRect = view.getFramingRect();
            Rect previewFramingRect = view.getPreviewFramingRect();
            // Keeps the earlier rects unless the preview reports both, so before the preview is
            // sized they can stay null and onDraw draws nothing.
            if (framingRect != null && previewFramingRect != null) {
                this.framingRect = framingRect;
                this.previewFramingRect = previewFramingRect;
            }
            View v = rectangleView;
            if (v != null) {
                // Using one rect for both makes the point scale factors in onDraw exactly 1.
                this.previewFramingRect = this.framingRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateFramingRects();
        Rect frame = this.framingRect;
        if (frame != null) {
            Rect previewFrame = this.previewFramingRect;
            if (previewFrame != null) {
                this.paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);
                if (this.resultBitmap != null) {
                    this.paint.setAlpha(CURRENT_POINT_OPACITY);
                    Bitmap bitmap = this.resultBitmap;
                    // A null source rect stretches the whole bitmap into the frame, and no redraw
                    // is scheduled on this path, so the animation stops while a result is shown.
                    canvas.drawBitmap(bitmap, (Rect) null, frame, this.paint);
                } else {
                    this.paint.setColor(this.laserColor);
                    this.paint.setAlpha(SCANNER_ALPHAS[this.scannerAlpha]);
                    // The index wraps from 7 back to 0, so the alpha pattern repeats every eight
                    // frames.
                    this.scannerAlpha = (this.scannerAlpha + 1) % SCANNER_ALPHAS.length;
                    int middle = frame.height() / 2 + frame.top;
                    // A bar 3 pixels high, from middle-1 to middle+2, inset 2 px on the left and 1
                    // px on the right.
                    canvas.drawRect((float) (frame.left + 2), (float) (middle - 1), (float) (frame.right - 1), (float) (middle + 2), this.paint);
                    // Points are in preview-frame coordinates: a 600-wide frame over a 300-wide
                    // preview frame gives scaleX 2, so x 100 is drawn at frameLeft + 200.
                    float scaleX = (float) frame.width() / (float) previewFrame.width();
                    float scaleY = (float) frame.height() / (float) previewFrame.height();
                    int frameLeft = frame.left;
                    int frameTop = frame.top;
                    if (!this.possibleResultPoints.isEmpty()) {
                        this.paint.setAlpha(CURRENT_POINT_OPACITY / 2);
                        this.paint.setColor(this.resultPointColor);
                        // Points from the previous frame are drawn at radius 3 instead of 6, then
                        // dropped.
                        float radius = POINT_SIZE / 2.0F;
                        for (ResultPoint point : this.possibleResultPoints) {
                            canvas.drawCircle((float)((int)(point.getX() * scaleX) + frameLeft), (float)((int)(point.getY() * scaleY) + frameTop), radius, this.paint);
                        }

                        this.possibleResultPoints.clear();
                    }

                    if (!this.resultPoints.isEmpty()) {
                        this.paint.setAlpha(CURRENT_POINT_OPACITY);
                        this.paint.setColor(this.resultPointColor);
                        for (ResultPoint point : this.resultPoints) {
                            canvas.drawCircle((float)((int)(point.getX() * scaleX) + frameLeft), (float)((int)(point.getY() * scaleY) + frameTop), POINT_SIZE, this.paint);
                        }

                        // After the swap the points just drawn become next frame's fading points,
                        // and the other list becomes the empty list for new points.
                        List<ResultPoint> temp = this.resultPoints;
                        this.resultPoints = this.possibleResultPoints;
                        this.possibleResultPoints = temp;
                        this.resultPoints.clear();
                    }

                    // Only the frame grown by POINT_SIZE on each side is redrawn, which covers
                    // radius-6 dots at the frame edge.
                    this.postInvalidateDelayed(ANIMATION_DELAY, frame.left - POINT_SIZE, frame.top - POINT_SIZE, frame.right + POINT_SIZE, frame.bottom + POINT_SIZE);
                }

            }
        }
    }

    /**
     * Called by the preview listener to recompute the rects before the view invalidates itself.
     */
    public static final void invalidateOnOpen(CQFinderView view) {
        view.updateFramingRects();
    }

}
