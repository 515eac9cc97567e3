/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no package
 * registry serves: only the classes and members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart: draws each line of its data as a polyline in its colour.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getDataBounds() {
        // minY starts at 0, so the y range here always takes in 0, unlike the library's LineChart,
        // which fits its y axis to the data's lowest value.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            ILineDataSet set = getData().getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        return new float[] {minX, maxX, minY, maxY};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float dot = paint.getStrokeWidth() * 2;
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            ILineDataSet set = getData().getDataSetByIndex(i);
            paint.setColor(set.getColor());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), dot, paint);
                if (j > 0) {
                    Entry p = set.getEntryForIndex(j - 1);
                    canvas.drawLine(toX(p.getX()), toY(p.getY()), toX(e.getX()), toY(e.getY()), paint);
                }
            }
        }
    }
}
