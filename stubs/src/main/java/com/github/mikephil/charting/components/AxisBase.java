// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: label formatter (f), label step (o) and whether it applies (p), grid lines (q) and the
 * axis line (r).
 */
public abstract class AxisBase extends ComponentBase {
    public ValueFormatter f;
    public float o = 1f;
    public boolean p = false;
    public boolean q = true;
    public boolean r = true;

    public ValueFormatter getValueFormatter() {
        if (f == null) {
            // Falls back to plain ValueFormatter; MPAndroidChart's default instead rounds to the
            // axis's computed decimals.
            f = new ValueFormatter();
        }
        return f;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        f = formatter;
    }

    public float getGranularity() {
        return o;
    }

    public void setGranularity(float granularity) {
        o = granularity;
        p = true;
    }

    public boolean isGranularityEnabled() {
        return p;
    }

    public void setGranularityEnabled(boolean enabled) {
        p = enabled;
    }
}
