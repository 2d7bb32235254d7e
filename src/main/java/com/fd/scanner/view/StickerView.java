/*
 * Shows one bitmap placed by a Matrix and lets the user edit it by touch. Edit mode draws a border
 * plus a close icon and a scale icon at two opposite corners. Dragging inside the bitmap moves it,
 * dragging the scale icon rotates and scales it around a pivot, and tapping the close icon drops
 * it. onDraw recomputes the icon rectangles from the matrix, and onTouchEvent hit-tests against
 * them, so touches act on the last drawn layout. setBitmap must run before anything draws or
 * reacts. getStickerBitmap renders the current placement into a view-sized bitmap.
 */
package com.fd.scanner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.fd.scanner.R;

public class StickerView extends AppCompatImageView {
    public Bitmap stickerBitmap;
    /**
     * Pivot for rotating and scaling. It is set when the scale icon is pressed, midway between the
     * touch and the mapped top-left corner.
     */
    public final PointF center = new PointF();
    /**
     * Half the unscaled bitmap's diagonal. Dividing the touch-to-pivot distance by it gives the
     * ratio checked against minScale and maxScale.
     */
    public double halfDiagonal;
    public int screenWidth;
    /**
     * translating and rotating pick the gesture mode; ACTION_DOWN sets at most one of them.
     */
    public boolean translating;
    public float lastX;
    public float lastY;
    public boolean rotating = false;
    /**
     * lastAngle is in degrees and lastDistance is in view pixels; both come from the previous
     * handled event.
     */
    public float lastAngle;
    public float lastDistance;
    public Paint borderPaint;
    /**
     * Maps bitmap coordinates to view coordinates and is the only record of position, rotation and
     * scale.
     */
    public final Matrix matrix = new Matrix();
    public boolean inEdit = true;
    public Bitmap closeBitmap;
    public Bitmap scaleBitmap;
    public int closeWidth;
    public int closeHeight;
    public int scaleWidth;
    public int scaleHeight;
    /**
     * Both rectangles are rewritten on every onDraw, not when the matrix changes.
     */
    public Rect closeRect;
    public Rect scaleRect;
    /**
     * Bounds on the touch-distance-to-halfDiagonal ratio during scaling. setBitmap recomputes
     * them.
     */
    public float minScale = 0.5f;
    public float maxScale = 1.2f;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerView(Context context) {
        super(context);
        init();
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the first pointer only.
     */
    public final float distanceToCenter(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - center.x, e.getY(0) - center.y);
    }

    public final void init() {
        closeRect = new Rect();
        scaleRect = new Rect();
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#FF5C60FE"));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        // Read once here; setBitmap uses it for both the x and y of the starting position.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    // The touch point is inside when the four triangles it forms with the corners add up to the sticker's area.
    public final boolean isTouchInSticker(MotionEvent e) {
        // Values 0 to 5 are scaleX, skewX, transX, skewY, scaleY and transY. The corners below are
        // the bitmap corners (0,0), (w,0), (w,h) and (0,h) mapped through that affine transform.
        // stickerBitmap must be non-null.
        float[] temp = new float[9];
        matrix.getValues(temp);
        float x0 = temp[0] * 0 + temp[1] * 0 + temp[2];
        float y0 = temp[3] * 0 + temp[4] * 0 + temp[5];
        float x1 = temp[0] * stickerBitmap.getWidth() + temp[1] * 0 + temp[2];
        float y1 = temp[3] * stickerBitmap.getWidth() + temp[4] * 0 + temp[5];
        float x3 = temp[0] * 0 + temp[1] * stickerBitmap.getHeight() + temp[2];
        float y3 = temp[3] * 0 + temp[4] * stickerBitmap.getHeight() + temp[5];
        float x2 = temp[0] * stickerBitmap.getWidth() + temp[1] * stickerBitmap.getHeight() + temp[2];
        float y2 = temp[3] * stickerBitmap.getWidth() + temp[4] * stickerBitmap.getHeight() + temp[5];

        // Corners are listed in perimeter order, so neighbouring entries form edges a to d.
        float[] x = new float[]{x0, x1, x2, x3};
        float[] y = new float[]{y0, y1, y2, y3};

        float dx = e.getX(0);
        float dy = e.getY(0);

        double a = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double b = Math.hypot(x[1] - x[2], y[1] - y[2]);
        double c = Math.hypot(x[3] - x[2], y[3] - y[2]);
        double d = Math.hypot(x[0] - x[3], y[0] - y[3]);

        double e1 = Math.hypot(dx - x[0], dy - y[0]);
        double e2 = Math.hypot(dx - x[1], dy - y[1]);
        double e3 = Math.hypot(dx - x[2], dy - y[2]);
        double e4 = Math.hypot(dx - x[3], dy - y[3]);

        // Semi-perimeters for Heron's formula. Each triangle is one edge plus the touch point.
        double u1 = (a + e1 + e2) / 2;
        double u2 = (b + e2 + e3) / 2;
        double u3 = (c + e3 + e4) / 2;
        double u4 = (d + e4 + e1) / 2;

        double s1 = Math.sqrt(u1 * (u1 - a) * (u1 - e1) * (u1 - e2));
        double s2 = Math.sqrt(u2 * (u2 - b) * (u2 - e2) * (u2 - e3));
        double s3 = Math.sqrt(u3 * (u3 - c) * (u3 - e3) * (u3 - e4));
        double s4 = Math.sqrt(u4 * (u4 - d) * (u4 - e4) * (u4 - e1));

        // Multiplication by a*b gives the area because the matrix only scales, rotates and
        // translates, so the mapped shape stays a rectangle. For a 100x50 rectangle touched at its
        // center, the triangles are 1250 four times, summing to 5000. A point outside makes the
        // sum larger, and the tolerance is half a square pixel.
        return Math.abs((a * b) - (s1 + s2 + s3 + s4)) < 0.5;
    }

    public void setBitmap(Bitmap bitmap) {
        // Any earlier placement is discarded.
        matrix.reset();
        stickerBitmap = bitmap;
        // A 300x400 bitmap gives 250.
        halfDiagonal = Math.hypot(stickerBitmap.getWidth(), stickerBitmap.getHeight()) / 2;
        // Only the longer side is checked. maxScale is lowered only when the view is laid out and
        // that side exceeds the view; otherwise it keeps its previous value, 1.2 at first.
        if (stickerBitmap.getWidth() >= stickerBitmap.getHeight()) {
            if (getWidth() > 0 && stickerBitmap.getWidth() > getWidth()) {
                // With a view 800 wide and a bitmap 1600 wide, maxScale becomes 800*0.75/1600 =
                // 0.375.
                maxScale = getWidth() * 3f / 4 / stickerBitmap.getWidth();
            }
        } else {
            if (getHeight() > 0 && stickerBitmap.getHeight() > getHeight()) {
                maxScale = getHeight() * 3f / 4 / stickerBitmap.getHeight();
            }
        }
        minScale = maxScale / 6;
        closeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.water_close);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.water_scale);
        closeWidth = (int) (closeBitmap.getWidth() * 1f);
        closeHeight = (int) (closeBitmap.getHeight() * 1f);
        scaleWidth = (int) (scaleBitmap.getWidth() * 1f);
        scaleHeight = (int) (scaleBitmap.getHeight() * 1f);
        int bitMapWidth = stickerBitmap.getWidth();
        int bitMapHeight = stickerBitmap.getHeight();
        // With the defaults, (0.2 + 1.2) / 3 gives about 0.467.
        float scaleValue = (minScale + maxScale) / 3f;
        float centerX = bitMapWidth / 2f;
        float centerY = bitMapHeight / 2f;
        // Scaling about the bitmap center keeps that center fixed. The translate then moves it to
        // (screenWidth/2, screenWidth/2).
        matrix.postScale(scaleValue, scaleValue, centerX, centerY);
        matrix.postTranslate(screenWidth / 2f - centerX, screenWidth / 2f - centerY);
        invalidate();
    }

    public final boolean isTouchInHandle(MotionEvent e) {
        // Adds 20 pixels of slack on every side of the scale icon.
        int leftMargin = 20;
        int topMargin = 20;
        int l = scaleRect.left - leftMargin;
        int t = scaleRect.top - topMargin;
        int r = scaleRect.right + leftMargin;
        int b = scaleRect.bottom + topMargin;
        return e.getX(0) >= l && e.getX(0) <= r && e.getY(0) >= t && e.getY(0) <= b;
    }


    public final float getTouchAngle(MotionEvent e) {
        float[] temp = new float[9];
        matrix.getValues(temp);
        // This is the angle, from -180 to 180 degrees, of the line from the mapped top-left corner
        // to the first pointer.
        float x0 = temp[0] * 0 + temp[1] * 0 + temp[2];
        float y0 = temp[3] * 0 + temp[4] * 0 + temp[5];
        return (float) Math.toDegrees(Math.atan2(e.getY(0) - y0, e.getX(0) - x0));
    }

    public Bitmap getStickerBitmap() {
        // Output matches the view size and needs a laid-out view. It stays transparent without a
        // sticker, and the border and icons are never drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        if (stickerBitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            canvas.drawBitmap(stickerBitmap, matrix, null);
        }
        return bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (stickerBitmap != null) {
            float[] temp = new float[9];
            matrix.getValues(temp);
            float x0 = temp[0] * 0 + temp[1] * 0 + temp[2];
            float y0 = temp[3] * 0 + temp[4] * 0 + temp[5];
            float x1 = temp[0] * stickerBitmap.getWidth() + temp[1] * 0 + temp[2];
            float y1 = temp[3] * stickerBitmap.getWidth() + temp[4] * 0 + temp[5];
            float x3 = temp[0] * 0 + temp[1] * stickerBitmap.getHeight() + temp[2];
            float y3 = temp[3] * 0 + temp[4] * stickerBitmap.getHeight() + temp[5];
            float x2 = temp[0] * stickerBitmap.getWidth() + temp[1] * stickerBitmap.getHeight() + temp[2];
            float y2 = temp[3] * stickerBitmap.getWidth() + temp[4] * stickerBitmap.getHeight() + temp[5];

            canvas.save();
            canvas.drawBitmap(stickerBitmap, matrix, null);

            // The scale icon is centered on the corner mapped from (w,h), and the close icon on
            // the corner mapped from (0,0).
            scaleRect.left = (int) (x2 - scaleWidth / 2);
            scaleRect.right = (int) (x2 + scaleWidth / 2);
            scaleRect.top = (int) (y2 - scaleHeight / 2);
            scaleRect.bottom = (int) (y2 + scaleHeight / 2);
            closeRect.left = (int) (x0 - closeWidth / 2);
            closeRect.right = (int) (x0 + closeWidth / 2);
            closeRect.top = (int) (y0 - closeHeight / 2);
            closeRect.bottom = (int) (y0 + closeHeight / 2);

            // The rectangles are updated even outside edit mode, but they are drawn, and tested on
            // touch, only in edit mode.
            if (inEdit) {
                canvas.drawLine(x0, y0, x1, y1, borderPaint);
                canvas.drawLine(x1, y1, x2, y2, borderPaint);
                canvas.drawLine(x3, y3, x2, y2, borderPaint);
                canvas.drawLine(x3, y3, x0, y0, borderPaint);
                canvas.drawBitmap(closeBitmap, null, closeRect, null);
                canvas.drawBitmap(scaleBitmap, null, scaleRect, null);

            }
            canvas.restore();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (stickerBitmap != null) {
            // getActionMasked removes the pointer index, so a second finger matches
            // ACTION_POINTER_DOWN.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Tests run in priority order: close icon, then scale icon, then body, then
                    // outside.
                    if (inEdit) {
                        int closeButtonL = closeRect.left;
                        int closeButtonR = closeRect.right;
                        int closeButtonT = closeRect.top;
                        int closeButtonB = closeRect.bottom;
                        if (event.getX(0) >= closeButtonL && event.getX(0) <= closeButtonR && event.getY(0) >= closeButtonT && event.getY(0) <= closeButtonB) {
                            // With the bitmap gone, later touches return false until setBitmap is
                            // called again.
                            stickerBitmap = null;
                            invalidate();
                            break;
                        } else if (isTouchInHandle(event)) {
                            rotating = true;
                            lastAngle = getTouchAngle(event);
                            float[] temp = new float[9];
                            matrix.getValues(temp);
                            float x0 = temp[0] * 0 + temp[1] * 0 + temp[2];
                            float y0 = temp[3] * 0 + temp[4] * 0 + temp[5];
                            // The scale icon sits at the corner opposite top-left, so this
                            // midpoint is near the sticker center.
                            center.set((event.getX(0) + x0) / 2, ((event.getY(0) + y0)) / 2);
                            lastDistance = distanceToCenter(event);
                        } else if (isTouchInSticker(event)) {
                            inEdit = true;
                            translating = true;
                            lastX = event.getX(0);
                            lastY = event.getY(0);
                        } else {
                            // Tapping outside leaves edit mode. Returning false means no further
                            // events of this gesture reach the view.
                            inEdit = false;
                            invalidate();
                            return false;
                        }
                    } else if (isTouchInSticker(event)) {
                        inEdit = true;
                        translating = true;
                        lastX = event.getX(0);
                        lastY = event.getY(0);
                        invalidate();
                    } else {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger stops both modes for the rest of the gesture.
                    translating = false;
                    rotating = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (rotating) {
                        // The change in angle is doubled. Sweeping 10 degrees around the top-left
                        // corner rotates the sticker 20 degrees around the pivot.
                        float newRotation = (getTouchAngle(event) - lastAngle) * 2;
                        matrix.postRotate(newRotation, center.x, center.y);
                        lastAngle = getTouchAngle(event);
                        // Ratio of current to previous distance: 110 after 100 gives 1.1.
                        float s = distanceToCenter(event) / lastDistance;
                        // Growth stops once the ratio to halfDiagonal reaches maxScale, and
                        // shrinking stops at minScale. When that happens and the finger is outside
                        // the last drawn icon area, rotation ends. lastDistance is kept, so the
                        // next step compares against the older distance.
                        if ((distanceToCenter(event) / halfDiagonal <= minScale && s < 1) || (distanceToCenter(event) / halfDiagonal >= maxScale && s > 1)) {
                            s = 1;
                            if (!isTouchInHandle(event)) {
                                rotating = false;
                            }
                        } else {
                            lastDistance = distanceToCenter(event);
                        }
                        // Scaling follows rotation, and both use the same pivot.
                        matrix.postScale(s, s, center.x, center.y);
                        invalidate();
                    } else if (translating) {
                        float x = event.getX(0);
                        float y = event.getY(0);
                        // Moves the sticker by the pointer's change since the previous event.
                        matrix.postTranslate(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                        invalidate();
                    }
                    break;
                // Ending a gesture clears both modes but leaves edit mode unchanged.
                case MotionEvent.ACTION_UP:
                    rotating = false;
                    translating = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    rotating = false;
                    translating = false;
                    break;
            }
            // Claiming the event keeps the rest of the gesture coming to this view.
            return true;
        }
        return false;
    }

    /**
     * Controls whether the border and icons show and whether icon taps act.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }
}
