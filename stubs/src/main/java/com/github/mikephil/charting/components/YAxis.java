// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.components;

/**
 * A vertical axis. y and B: a fixed minimum is set and its value; z and A: a fixed maximum is set
 * and its value; C: the range between them; s: a line is drawn at zero.
 */
public class YAxis extends AxisBase {
    public boolean y = false;
    public boolean z = false;
    public float A = 0f;
    public float B = 0f;
    public float C = 0f;
    public boolean s = false;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Takes the fixed minimum and maximum as the axis range. */
    public void b() {
        C = Math.abs(A - B);
    }
}
