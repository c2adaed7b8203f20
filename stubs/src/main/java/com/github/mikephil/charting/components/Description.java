// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.components;

/** A line of text drawn in the chart's lower right corner (field f). */
public class Description extends ComponentBase {
    public String f = "";

    public String getText() {
        return f;
    }

    public void setText(String text) {
        f = text;
    }
}
