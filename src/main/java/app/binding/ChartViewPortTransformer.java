/*
 * Converts between chart values and screen pixels by chaining three matrices: a value-to-pixel
 * matrix that shifts by the axis minimums and scales by the content size, the viewport's
 * touchMatrix, and an offset matrix for the content rectangle. prepareValueToPixelMatrix and
 * prepareOffsetMatrix must run before any conversion; until then both matrices are the identity a
 * new Matrix starts as. All conversions share ptsBuffer and the pixel-to-value scratch matrix, and
 * touchMatrix is read at each call, so viewport zoom or pan takes effect without preparing again.
 */
package app.binding;

import android.graphics.Matrix;

/**
 * The chart form of ChartTransformer (its fields as there): a chart value/pixel transformer over a chart.ViewPort.
 * Nothing builds it.
 */
public class ChartViewPortTransformer {

    /**
     * Fields are typed Object so both forms can fill them. The conversion methods cast them
     * to Matrix, float[] and chart.ViewPort, so they work only on an instance built from a
     * ViewPort.
     */
    public final Object mValueToPixelMatrix;

    /**
     * The viewport whose touchMatrix sits between the value and offset matrices and whose content
     * rectangle and chart height the prepare methods read.
     */
    public final Object mChart;

    public Object firstValueBuffer;

    /**
     * Buffer matrix used when converting pixels back to values.
     */
    public final Object mPixelToValueMatrixBuffer;

    public Object secondValueBuffer;

    public Object thirdValueBuffer;

    /**
     * Holds only a translation to the content origin, set by prepareOffsetMatrix; it is applied
     * last when mapping to pixels and inverted first when mapping back.
     */
    public final Object mOffsetMatrix;

    public Object fourthValueBuffer;

    public final Object mExtraMatrix;

    public final Object mSpareMatrix;

    public final Object ptsBuffer;

    public ChartViewPortTransformer(chart.ViewPort viewPort) {
        mValueToPixelMatrix = new Matrix();
        mOffsetMatrix = new Matrix();
        firstValueBuffer = new float[1];
        secondValueBuffer = new float[1];
        thirdValueBuffer = new float[1];
        fourthValueBuffer = new float[1];
        mPixelToValueMatrixBuffer = new Matrix();
        ptsBuffer = new float[2];
        mExtraMatrix = new Matrix();
        mSpareMatrix = new Matrix();
        mChart = viewPort;
    }

    /**
     * Maps the given x and y values to pixels.
     */
    public final chart.ChartPoint getPixelForValues(float x, float y) {
        // ptsBuffer is shared by every conversion, so calls on one instance must not overlap
        // across threads.
        float[] pts = (float[]) ptsBuffer;
        // mapPoints reads the array as x, y pairs, so indexes 0 and 1 form the one point converted
        // here.
        pts[0] = x;
        pts[1] = y;
        pointValuesToPixel(pts);
        return chart.ChartPoint.obtain(pts[0], pts[1]);
    }

    /**
     * Transforms a given touch point to x and y values. Uses inverted matrices.
     */
    public final chart.ChartPoint getValueForPixel(float x, float y) {
        // pixelToValue copies the coordinates out of ptsBuffer into this point, so the returned
        // values are not overwritten by later conversions on the same instance.
        chart.ChartPoint result = chart.ChartPoint.obtain(0.0, 0.0);
        pixelToValue(x, y, result);
        return result;
    }

    /**
     * Transforms the given touch position to x and y values and writes them into
     * outputPoint. Uses inverted matrices.
     */
    public final void pixelToValue(float x, float y, chart.ChartPoint outputPoint) {
        float[] pts = (float[]) ptsBuffer;
        pts[0] = x;
        pts[1] = y;

        invertPixelPoints(pts);
        outputPoint.x = pts[0];
        outputPoint.y = pts[1];
    }

    /**
     * Transforms pixel points back to values by applying the inverted offset,
     * touch and value matrices in this order.
     */
    public final void invertPixelPoints(float[] pts) {

        // The inverse of a composed transform applies the inverses in reverse order, so this order
        // must mirror pointValuesToPixel.
        Matrix tmp = (Matrix) mPixelToValueMatrixBuffer;
        // Matrix.invert leaves its target untouched when a matrix cannot be inverted, so the reset
        // makes the first step fall back to the identity instead of old contents.
        tmp.reset();

        ((Matrix) mOffsetMatrix).invert(tmp);
        tmp.mapPoints(pts);

        ((chart.ViewPort) mChart).touchMatrix.invert(tmp);
        tmp.mapPoints(pts);

        ((Matrix) mValueToPixelMatrix).invert(tmp);
        tmp.mapPoints(pts);
    }

    /**
     * Maps value points to pixels with the value, touch and offset matrices in this order.
     */
    public final void pointValuesToPixel(float[] outputPoint) {

        ((Matrix) mValueToPixelMatrix).mapPoints(outputPoint);
        ((chart.ViewPort) mChart).touchMatrix.mapPoints(outputPoint);
        ((Matrix) mOffsetMatrix).mapPoints(outputPoint);

    }

    /**
     * Prepares the matrix that contains all offsets.
     */
    public void prepareOffsetMatrix() {
        // Uses the viewport's current sizes, so it must run again after they change. Example: left
        // 40, chartHeight 500 and offsetBottom 30 translate by (40, 470).
        Matrix offsetMatrix = (Matrix) mOffsetMatrix;
        offsetMatrix.reset();
        chart.ViewPort viewPort = (chart.ViewPort) mChart;
        offsetMatrix.postTranslate(viewPort.contentRect.left, viewPort.chartHeight - viewPort.offsetBottom());
    }

    /**
     * Prepares the matrix that maps values to pixels. It depends on the x and y range.
     */
    public final void prepareValueToPixelMatrix(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // deltaX and deltaY sit between the two minimums in the parameter list, so callers must
        // pass xChartMin, deltaX, deltaY, yChartMin in that order; all four are plain floats, so a
        // swap still compiles.
        chart.ViewPort viewPort = (chart.ViewPort) mChart;
        // Example: contentWidth 300 and deltaX 10 give scaleX 30; height 200 and deltaY 50 give
        // scaleY 4. The value (4, 25) with minimums (2, 0) maps to (60, -100), then to (100, 370)
        // after the offset above.
        float scaleX = viewPort.contentWidth() / deltaX;
        float scaleY = viewPort.contentRect.height() / deltaY;

        // A zero range with a nonzero content size gives an infinite scale. 0 keeps the matrix
        // finite.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.f;
        }

        if (Float.isInfinite(scaleY)) {
            scaleY = 0.f;
        }

        // Reset first, because postTranslate and postScale compose onto whatever the matrix
        // already holds; without it each call would stack the new range onto the previous one.
        Matrix valueToPixelMatrix = (Matrix) mValueToPixelMatrix;
        valueToPixelMatrix.reset();
        valueToPixelMatrix.postTranslate(-xChartMin, -yChartMin);
        // y is negated because pixel y grows downward while values grow upward.
        valueToPixelMatrix.postScale(scaleX, -scaleY);
    }

}
