/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no package
 * registry serves: only the classes and members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * A chart with x and y axes: scales its data (of type T) so that all of it, or the y range that
 * the left axis sets (widened around a single value), fits the view, over a base line with the x
 * axis labels that have room.
 */
public abstract class BarLineChartBase<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisLeft = new YAxis();
    private final XAxis xAxis = new XAxis();
    private T data;
    private float left, top, width, height, minX, spanX, minY, spanY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The bounds of the data as {minX, maxX, minY, maxY}, the y range including 0. */
    protected abstract float[] getDataBounds();

    protected abstract void drawData(Canvas canvas);

    protected float toX(float x) {
        return left + (x - minX) / spanX * width;
    }

    protected float toY(float y) {
        return top + height - (y - minY) / spanY * height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8 * getResources().getDisplayMetrics().density;
        left = pad;
        top = pad;
        width = getWidth() - 2 * pad;
        height = getHeight() - 4 * pad;
        paint.setStrokeWidth(pad / 4);
        paint.setColor(Color.GRAY);
        canvas.drawLine(pad, pad + height, pad + width, pad + height, paint);
        if (data == null) {
            return;
        }
        float[] bounds = getDataBounds();
        minX = bounds[0];
        spanX = bounds[1] > bounds[0] ? bounds[1] - bounds[0] : 1;
        minY = Float.isNaN(axisLeft.getAxisMinimum()) ? bounds[2] : axisLeft.getAxisMinimum();
        float maxY = Float.isNaN(axisLeft.getAxisMaximum()) ? bounds[3] : axisLeft.getAxisMaximum();
        if (maxY <= minY) {
            minY -= 1;
            maxY = minY + 2;
        }
        spanY = maxY - minY;
        if (xAxis.getValueFormatter() != null) {
            paint.setTextSize(3 * pad / 2);
            float free = 0;
            for (float x = minX; x <= bounds[1]; x++) {
                String label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
                if (toX(x) >= free) {
                    canvas.drawText(label, toX(x), height + 3 * pad, paint);
                    free = toX(x) + paint.measureText(label) + pad;
                }
            }
        }
        drawData(canvas);
    }
}
