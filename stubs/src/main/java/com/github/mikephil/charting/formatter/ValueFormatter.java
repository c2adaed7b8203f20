// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.formatter;

/** Turns an axis or bar value into its label (method a); subclasses give their own text. */
public class ValueFormatter {
    public String a(float value) {
        // Drops ".0", unlike MPAndroidChart's String.valueOf.
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }
}
