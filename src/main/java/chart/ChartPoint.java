/*
 * obtain allocates a new point on every call. Its public fields can then be overwritten in place.
 */
package chart;

/** A point of the chart, in values or in pixels, as app/binding/ChartViewPortTransformer hands it out. */
public class ChartPoint {
    public double x;
    public double y;

    public static ChartPoint obtain(double x, double y) {
        ChartPoint point = new ChartPoint();
        point.x = x;
        point.y = y;
        return point;
    }
}
