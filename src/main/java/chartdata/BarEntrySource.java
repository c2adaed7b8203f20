/*
 * Lets bar buffers walk a data set by index without depending on its concrete class.
 */
package chartdata;

import com.github.mikephil.charting.data.Entry;

/**
 * A bar data set as the bar buffers read it: how many entries it holds and the entry at an index.
 */
public interface BarEntrySource {

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
