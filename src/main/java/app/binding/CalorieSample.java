package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class CalorieSample {
    public final BarChart barChart;

    public final MaterialButton filterButton;

    public final CircularProgressIndicator progressIndicator;

    public final TextView totalText;

    public final TextView averageText;

    public final TextView maxText;

    public final TextView minText;

    public final MaterialButton shareButton;

    public final TextView dateText;

    public final LinearProgressIndicator linearProgress;

    public final TextView noteText;

    public final ImageView iconView;

    public final TextView summaryText;

    public final TextView footerText;

    // Some of the passed views are not kept as fields.
    public CalorieSample(final ImageView headerIcon, final BarChart barChart, final MaterialButton filterButton,
            final RecyclerView recyclerView, final CircularProgressIndicator progressIndicator,
            final TextView totalText, final TextView averageText, final TextView maxText, final TextView minText,
            final MaterialButton shareButton, final TextView dateText, final ImageView arrowIcon,
            final MaterialButton cycleButton, final LinearProgressIndicator linearProgress, final TextView noteText,
            final ImageView infoIcon, final ImageView iconView, final TextView titleText,
            final TextView subtitleText, final TextView summaryText, final TextView footerText) {
        // Only 14 of the 21 views are kept; headerIcon, recyclerView, arrowIcon, cycleButton,
        // infoIcon, titleText and subtitleText are dropped. Many parameters share a type, so
        // swapped arguments still compile.
        this.barChart = barChart;
        this.filterButton = filterButton;
        this.progressIndicator = progressIndicator;
        this.totalText = totalText;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.linearProgress = linearProgress;
        this.noteText = noteText;
        this.iconView = iconView;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }
}
