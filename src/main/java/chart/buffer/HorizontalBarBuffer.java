/*
 * Fills the inherited flat buffer with one four-float rectangle per bar for a horizontal chart. It
 * computes the same bar edges as the vertical case but stores them in rotated order. Set barWidth,
 * phaseX, phaseY and inverted before calling feed, then read buffer.
 */
package chart.buffer;

import chartdata.BarEntrySource;

import com.github.mikephil.charting.data.BarEntry;

public final class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size, int count, boolean inverted) {
        super(size, inverted);
    }

    @Override
    public final void feed(BarEntrySource data) {
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {
            BarEntry e = (BarEntry) data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float y = e.getY();
            float x = e.getX();

            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float bottom, top;

            if (inverted) {
                bottom = y >= 0 ? y : 0f;
                top = y <= 0 ? y : 0f;
            } else {
                top = y >= 0 ? y : 0f;
                bottom = y <= 0 ? y : 0f;
            }

            if (top > 0) top *= phaseY;
            else bottom *= phaseY;

            // Stored as bottom, right, top, left. For example, with x=3, y=5, width 1 and phases
            // 1, this writes 0, 3.5, 5, 2.5.
            buffer[index++] = bottom;
            buffer[index++] = right;
            buffer[index++] = top;
            buffer[index++] = left;
        }
        index = 0;
    }
}
