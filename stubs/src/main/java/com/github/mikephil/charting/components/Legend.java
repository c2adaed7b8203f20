// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.components;

/** The chart's legend; the callers only switch it and colour its text. */
public class Legend extends ComponentBase {
}
