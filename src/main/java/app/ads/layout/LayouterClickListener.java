/*
 * Forwards a view click to one of three methods on the stored h_2, chosen by mode: 0 calls a, 1
 * calls b, and anything else calls c, each with the clicked view.
 */
package app.ads.layout;

import android.view.View;

import com.elvovia.ad.internal.layouter.h_2;

public final class LayouterClickListener implements View.OnClickListener {
    public final int mode;
    public final h_2 layouter;

    public LayouterClickListener(h_2 layouter, int i) {
        this.mode = i;
        this.layouter = layouter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.layouter.a(view);
                return;
            case 1:
                this.layouter.b(view);
                return;
            // Modes above 1 or below 0 all land on c.
            default:
                this.layouter.c(view);
                return;
        }
    }
}
