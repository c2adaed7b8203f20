// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a bar is tapped or the selection is cleared; both do nothing unless overridden. */
public interface OnChartValueSelectedListener {
    /**
     * MPAndroidChart declares both abstract, without defaults.
     */
    default void onValueSelected(Entry e, Highlight h) {
    }

    default void onNothingSelected() {
    }
}
