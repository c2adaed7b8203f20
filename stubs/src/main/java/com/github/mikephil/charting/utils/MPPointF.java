// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.utils;

/** A point in pixels or values: b is x, c is y (the names the callers read). */
public class MPPointF {
    public float b;
    public float c;

    public MPPointF(float x, float y) {
        this.b = x;
        this.c = y;
    }
}
