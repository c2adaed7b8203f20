// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. F is the position as the callers write it (1 top, 2 bottom); w and x are
 * the space left before the first and after the last bar, in x units.
 */
public class XAxis extends AxisBase {
    public int F = 1;
    public float w = 0.5f;
    public float x = 0.5f;

    public enum XAxisPosition {
        /**
         * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
         */
        TOP, BOTTOM
    }

    public XAxisPosition getPosition() {
        return F == 2 ? XAxisPosition.BOTTOM : XAxisPosition.TOP;
    }

    public void setPosition(XAxisPosition position) {
        F = position.ordinal() + 1;
    }
}
