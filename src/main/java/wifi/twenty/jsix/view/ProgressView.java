/*
 * Fills a bar from the left edge whose width is the given percentage of the view width, in a solid
 * color that defaults to red. The size is cached in onSizeChanged, and each setProgress call
 * triggers a redraw.
 */
package wifi.twenty.jsix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private int viewWidth;

    private int viewHeight;

    private Paint paint;

    /**
     * Not clamped, so a value above 100 draws a rectangle wider than the view.
     */
    private int progress;//百分之多少

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // left、top 为 0，right 按进度计算，bottom 为 view 的高度
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached here because onDraw needs the current size and this is called whenever the layout
        // changes it.
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate(); // 触发重绘
    }
}
