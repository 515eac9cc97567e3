/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no package
 * registry serves: only the classes and members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;

/**
 * A candle chart: draws each entry as a bar between its two shadow values, in its data set's
 * colour.
 */
public class CandleStickChart extends BarLineChartBase<CandleData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getDataBounds() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (CandleEntry e : getData().getDataSet().getEntries()) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, Math.min(e.getLow(), e.getHigh()));
            maxY = Math.max(maxY, Math.max(e.getLow(), e.getHigh()));
        }
        return new float[] {minX, maxX, minY, maxY};
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setColor(getData().getDataSet().getColor());
        float half = paint.getStrokeWidth() * 2;
        for (CandleEntry e : getData().getDataSet().getEntries()) {
            if (e.getHigh() != 0 || e.getLow() != 0) {
                float top = toY(Math.max(e.getHigh(), e.getLow()));
                float bottom = toY(Math.min(e.getHigh(), e.getLow()));
                canvas.drawRect(toX(e.getX()) - half, top, toX(e.getX()) + half, bottom, paint);
            }
        }
    }
}
