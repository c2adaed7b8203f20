// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart view that the bars are drawn in. */
public class ViewPortHandler {
    public final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    /**
     * MPAndroidChart's takes only width and height; offsets come from restrainViewPort.
     */
    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        content.set(left, top, width - right, height - bottom);
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
