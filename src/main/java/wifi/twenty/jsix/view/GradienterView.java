/*
 * Draws a level display: a fixed outer ring and a center circle, plus a dot whose position follows
 * the roll and pitch passed to setAngles. setAngles turns the angles into a pixel offset from the
 * center and pulls the dot back inside the ring if it would stick out, then invalidates. onDraw
 * paints the ring and dot in the tilt color whenever the dot lies within one pixel of the center.
 * Sizes and colors come from XML attributes, with the field values as defaults, and the center
 * point is recomputed on every measure pass.
 */
package wifi.twenty.jsix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import wifi.wangeng.jsix.R;

public class GradienterView extends View {

    // 外部圆范围半径
    private float outerRadius = 400f;

    // 小球半径
    private float dotRadius = 50f;

    // 圆线颜色
    private int ringColor = Color.parseColor("#B58350");

    // 圆线宽度
    private float ringWidth = 15f;

    /**
     * Stroke color of the center circle; unlike the ring and the dot it keeps its color when
     * level.
     */
    private int centerColor = Color.WHITE;

    // 中心点线条粗细
    private float centerStrokeWidth = 10f;

    // 中心点半径
    private float centerRadius = 40f;

    // 水平上
    private int tiltColor = Color.parseColor("#B58350");

    // 默认部分颜色
    private int fillColor = Color.parseColor("#B58350");

    /**
     * Center of the ring in view coordinates, set in onMeasure and used as the origin for all dot
     * math.
     */
    private final PointF centerPoint = new PointF();

    // 当前角度，俯仰角
    private double pitchAngle = -90;
    // 横滚角
    private double rollAngle = -90;

    /**
     * Null until the first setAngles call; until then onDraw draws no dot and treats the view as
     * not centered.
     */
    private PointF dotPoint;

    // 小球画笔
    private Paint fillPaint;

    /**
     * Ring paint, recolored on every draw.
     */
    private Paint strokePaint;

    private Paint centerPaint;

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    //俯仰角与滚转角
    public void setAngles(double rollAngle, double pitchAngle) {
        this.pitchAngle = pitchAngle;
        this.rollAngle = rollAngle;

        float bubbleRadius = outerRadius;
        // Largest distance from the center that keeps the whole dot inside the ring, e.g. 400 - 50
        // = 350 px with the defaults.
        float maxDistance = bubbleRadius - dotRadius;
        dotPoint = computeDotPoint(rollAngle, pitchAngle, bubbleRadius);
        /**
         * 圆的范围内
         */
        if (isOutsideCircle(dotPoint, maxDistance)) {
            clampToRadius(dotPoint, maxDistance);
        }

        invalidate();
    }

    public GradienterView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public GradienterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 判断小球是否能在中心位置
        boolean isTiltStatus = isCentered(dotPoint);

        // 在中心时，圆线与小球都用水平色
        int ringColor = isTiltStatus ? tiltColor : this.ringColor;
        int fillColor = isTiltStatus ? tiltColor : this.fillColor;

        fillPaint.setColor(fillColor);
        strokePaint.setColor(ringColor);

        float centerX = centerPoint.x;
        float centerY = centerPoint.y;
        //  画中心小圆圈
        canvas.drawCircle(centerX, centerY, centerRadius, centerPaint);
        // 画外圈圆
        canvas.drawCircle(centerX, centerY, outerRadius, strokePaint);

        // 画小球
        drawDot(canvas);
    }

    private void drawDot(Canvas canvas) {
        if (dotPoint == null) {
            return ;
        }

        float dotCenterX = dotPoint.x;
        float dotCenterY = dotPoint.y;

        canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        updateCenter(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateCenter(int widthMeasureSpec, int heightMeasureSpec) {
        // 小的那个来计算
        int min = Math.min(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.UNSPECIFIED));

        // Both coordinates are half of the same value, so the ring sits centered in a square area
        // anchored at the view's top-left corner.
        int centerX = min / 2;
        int centerY = min / 2;

        this.centerPoint.set(centerX, centerY);
    }


    private PointF computeDotPoint(double rollAngle, double pitchAngle, double bubbleRadius) {
        // 弧度换算为像素，90° 对应外圈半径
        double ratio = bubbleRadius / Math.toRadians(90);

        // The two negations cancel, so a positive roll moves the dot right and a positive pitch
        // moves it down. With outerRadius 400, ratio = 400 / 1.5708 ≈ 254.6, so a roll of 0.5 puts
        // the dot about 127 px right of center.
        double offsetX = -rollAngle * ratio;
        double offsetY = -pitchAngle * ratio;

        double centerDotX = centerPoint.x - offsetX;
        double centerDotY = centerPoint.y - offsetY;

        return new PointF((float) centerDotX, (float) centerDotY);
    }


    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.GradienterView, defStyle, 0);

        // Each getColor and getDimension falls back to the field's current value when the
        // attribute is not set.
        centerColor = a.getColor(R.styleable.GradienterView_centerColor, centerColor);

        fillColor = a.getColor(R.styleable.GradienterView_fillColor, fillColor);
        ringColor = a.getColor(R.styleable.GradienterView_ringColor, ringColor);
        tiltColor = a.getColor(R.styleable.GradienterView_tiltColor, tiltColor);

        outerRadius = a.getDimension(R.styleable.GradienterView_outerRadius, outerRadius);
        dotRadius = a.getDimension(R.styleable.GradienterView_dotRadius, dotRadius);

        ringWidth = a.getDimension(R.styleable.GradienterView_ringWidth, ringWidth);
        centerStrokeWidth = a.getDimension(R.styleable.GradienterView_centerStrokeWidth, centerStrokeWidth);

        centerRadius = a.getDimension(R.styleable.GradienterView_centerRadius, centerRadius);

        // recycle hands the TypedArray back to the system; it must not be read after this.
        a.recycle();

        // The paints are built after the attributes are read, so they pick up the XML colors and
        // widths.
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ringColor);
        strokePaint.setStrokeWidth(ringWidth);
        strokePaint.setAntiAlias(true);

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(centerStrokeWidth);
        centerPaint.setAntiAlias(true);
    }

    //是否在中心
    private boolean isCentered(PointF dotPoint) {
        if (dotPoint == null) {
            return false;
        }

        float x = dotPoint.x;
        float y = dotPoint.y;

        // The tolerance is under one pixel on both axes, so only near-zero angles count as level.
        return Math.abs(x - centerPoint.x) < 1
                && Math.abs(y - centerPoint.y) < 1;
    }

    private void clampToRadius(PointF point, double radius) {
        // Keeps the direction from the center to the dot and replaces only its length; e.g. a dot
        // 500 px to the right, clamped to 350, ends 350 px to the right.
        double angle = Math.atan2(point.y - centerPoint.y, point.x - centerPoint.x);
        if (angle < 0) {
            angle += 2 * Math.PI;
        }

        float cappedX = (float) (centerPoint.x + Math.cos(angle) * radius);
        float cappedY = (float) (centerPoint.y + Math.sin(angle) * radius);
        point.set(cappedX, cappedY);
    }

    private boolean isOutsideCircle(PointF point, float radius) {
        float fx = (point.x - centerPoint.x) * (point.x - centerPoint.x);
        float fy = (centerPoint.y - point.y) * (centerPoint.y - point.y);
        // Squared distances are compared, which avoids a square root; a dot lying exactly on the
        // circle is not moved.
        float r = radius * radius;
        // fx+fy, r 判断
        float distance = fx + fy - r;
        return distance > 0;
    }

}
