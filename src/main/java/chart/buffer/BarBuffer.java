package chart.buffer;

import chartdata.BarEntrySource;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Turns bar entries into rectangles, four floats per bar, for drawing.
 */
public class BarBuffer {

    /**
     * Holds left, top, right and bottom of every fed bar.
     */
    public final float[] buffer;
    /**
     * index in the buffer
     */
    public int index = 0;
    /**
     * width of the bar on the x-axis
     */
    public float barWidth = 1f;
    public float phaseX = 1f;
    public float phaseY = 1f;
    /**
     * if set to true, top and bottom of the bars are swapped
     */
    public boolean inverted = false;

    /**
     * The array must hold four floats per fed entry, or feed runs past its end.
     */
    public BarBuffer(int size, boolean inverted) {
        buffer = new float[size];
        this.inverted = inverted;
        barWidth = 1f;
    }

    public void feed(BarEntrySource data) {
        // Fractional cut-off for animation, for example 10 entries at phaseX 0.5 give 5.0, so bars
        // 0 to 4 are fed.
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {
            BarEntry e = (BarEntry) data.getEntryForIndex(i);
            // A null entry writes no slots, so the bars after it move forward in the array.
            if (e == null) {
                continue;
            }
            float y = e.getY();
            float x = e.getX();

            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float bottom, top;

            if (inverted) {
                // Inverted bars keep a positive value at the bottom and a negative one at the top.
                bottom = y >= 0 ? y : 0f;
                top = y <= 0 ? y : 0f;
            } else {
                top = y >= 0 ? y : 0f;
                bottom = y <= 0 ? y : 0f;
            }

            // multiply the height of the rect with the phase
            if (top > 0) top *= phaseY;
            else bottom *= phaseY;

            buffer[index++] = left;
            buffer[index++] = top;
            buffer[index++] = right;
            buffer[index++] = bottom;
        }
        // Reset so the next feed writes from the start again.
        index = 0;
    }
}
