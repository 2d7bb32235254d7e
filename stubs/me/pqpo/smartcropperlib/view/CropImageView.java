package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for me.pqpo.smartcropperlib.view.CropImageView (SmartCropper): shows the image with a
 * crop quad (left-top, right-top, right-bottom, left-bottom, in image pixels; by default the whole
 * image) whose corners can be dragged; crop() maps the quad onto a rectangle (a perspective crop).
 * There is no edge detection: auto scan also starts from the whole image.
 */
public class CropImageView extends ImageView {
    private static final float TOUCH_RADIUS = 48f;

    protected Point[] mCropPoints;
    protected boolean mAutoScanEnable = true;
    protected boolean mShowGuideLine = true;
    private int dragIndex = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.parseColor("#FF5C60FE"));
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageToCrop(Bitmap bitmap) {
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    public void setAutoScanEnable(boolean enable) {
        mAutoScanEnable = enable;
    }

    public void setShowGuideLine(boolean showGuideLine) {
        mShowGuideLine = showGuideLine;
        invalidate();
    }

    /** Sets the quad; four points are needed, anything else selects the whole image. */
    public void setCropPoints(Point[] cropPoints) {
        if (cropPoints == null || cropPoints.length != 4) {
            setFullImgCrop();
            return;
        }
        mCropPoints = cropPoints;
        invalidate();
    }

    public Point[] getCropPoints() {
        return mCropPoints;
    }

    public void setFullImgCrop() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            mCropPoints = null;
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        mCropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The quad's image mapped onto a rectangle as wide and high as the quad's longer sides. */
    public Bitmap crop() {
        Bitmap source = getBitmap();
        Point[] p = mCropPoints;
        if (source == null || p == null) {
            return null;
        }
        int width = (int) Math.max(Math.hypot(p[1].x - p[0].x, p[1].y - p[0].y), Math.hypot(p[2].x - p[3].x, p[2].y - p[3].y));
        int height = (int) Math.max(Math.hypot(p[3].x - p[0].x, p[3].y - p[0].y), Math.hypot(p[2].x - p[1].x, p[2].y - p[1].y));
        if (width <= 0 || height <= 0) {
            return null;
        }
        float[] src = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /** Maps image points to view points (toView) or back. */
    private float[] map(float[] points, boolean toView) {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        if (!toView) {
            matrix.invert(matrix);
        }
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mShowGuideLine is never read: only the quad's edges and corner circles are drawn, while
        // SmartCropper also draws guide lines when it is set.
        super.onDraw(canvas);
        if (mCropPoints == null || getDrawable() == null) {
            return;
        }
        float[] v = new float[8];
        for (int i = 0; i < 4; i++) {
            v[i * 2] = mCropPoints[i].x;
            v[i * 2 + 1] = mCropPoints[i].y;
        }
        map(v, true);
        for (int i = 0; i < 4; i++) {
            int n = (i + 1) % 4;
            canvas.drawLine(v[i * 2], v[i * 2 + 1], v[n * 2], v[n * 2 + 1], linePaint);
            canvas.drawCircle(v[i * 2], v[i * 2 + 1], 12f, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropPoints == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = -1;
                for (int i = 0; i < 4; i++) {
                    float[] v = map(new float[]{mCropPoints[i].x, mCropPoints[i].y}, true);
                    if (Math.hypot(v[0] - event.getX(), v[1] - event.getY()) <= TOUCH_RADIUS) {
                        dragIndex = i;
                    }
                }
                return dragIndex >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    float[] p = map(new float[]{event.getX(), event.getY()}, false);
                    Drawable drawable = getDrawable();
                    int x = (int) Math.max(0, Math.min(p[0], drawable.getIntrinsicWidth()));
                    int y = (int) Math.max(0, Math.min(p[1], drawable.getIntrinsicHeight()));
                    mCropPoints[dragIndex] = new Point(x, y);
                    invalidate();
                }
                return dragIndex >= 0;
            default:
                dragIndex = -1;
                return true;
        }
    }
}
