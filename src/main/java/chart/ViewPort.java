/*
 * The matrix and the rectangle are final, but their contents are mutable, so readers always see
 * the current geometry.
 */
package chart;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The chart's view port as app/binding/ChartViewPortTransformer reads it: the touch (zoom and drag)
 * matrix, the content rectangle the values are drawn in and the chart's height.
 */
public class ViewPort {
    public final Matrix touchMatrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartHeight;

    /** The space below the content rectangle. */
    public float offsetBottom() {
        // For example, a chart 500 high whose content ends at 460 has 40 below it.
        return chartHeight - contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }
}
