// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.data;

/** One bar: its x position and its height y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
