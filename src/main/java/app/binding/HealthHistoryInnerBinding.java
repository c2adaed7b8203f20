/*
 * Inflates one entry of the health history list from health_history_inner_layout and keeps its
 * day, time, measure, value and unit texts plus a checkbox. inflate looks up each required id in
 * nesting order and throws a NullPointerException naming the first one that is absent. The barrier
 * and the view with id constraintLayout must exist but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class HealthHistoryInnerBinding {
    @NonNull
    public final TextView dayText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView measureText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The third argument is stored as checkBox, and valueText comes before timeText in this list.
     * inflate passes the root as both rootView and containerLayout.
     */
    public HealthHistoryInnerBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final TextView dayText,
            @NonNull final CheckBox secondCheckbox, @NonNull final ConstraintLayout containerLayout,
            @NonNull final TextView measureText, @NonNull final TextView valueText,
            @NonNull final TextView timeText, @NonNull final TextView unitText) {
        rootLayout = rootView;
        this.dayText = dayText;
        this.checkBox = secondCheckbox;
        this.containerLayout = containerLayout;
        this.measureText = measureText;

        this.valueText = valueText;
        this.timeText = timeText;
        this.unitText = unitText;
    }

    @NonNull
    public static HealthHistoryInnerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.health_history_inner_layout, parent, false);
        int id = R.id.barrier;
        // The casts inside these conditions still run, so a view with the right id but another
        // class throws ClassCastException.
        if ((Barrier) app.views.ViewFinder.findChildView(id, root) != null) {
            id = R.id.constraintLayout;
            if ((ConstraintLayout) app.views.ViewFinder.findChildView(id, root) != null) {
                id = R.id.current_day_txt;
                final TextView dayText = (TextView) app.views.ViewFinder.findChildView(id, root);
                if (dayText != null) {
                    id = R.id.history_checkbox;
                    final CheckBox checkBox = (CheckBox) app.views.ViewFinder.findChildView(id, root);
                    if (checkBox != null) {
                        // The root is cast between the checkbox and measure lookups, so a root of
                        // another type throws ClassCastException here even when later ids are
                        // absent.
                        final ConstraintLayout rootLayout = (ConstraintLayout) root;
                        id = R.id.measure_txt_inner_rv;
                        final TextView measureText = (TextView) app.views.ViewFinder.findChildView(id, root);
                        if (measureText != null) {
                            id = R.id.text_value;
                            final TextView valueText = (TextView) app.views.ViewFinder.findChildView(id, root);
                            if (valueText != null) {
                                id = R.id.time_txt_inner_rv;
                                final TextView timeText = (TextView) app.views.ViewFinder.findChildView(id, root);
                                if (timeText != null) {
                                    id = R.id.unit_value;
                                    final TextView unitText = (TextView) app.views.ViewFinder.findChildView(id, root);
                                    if (unitText != null) {
                                        // containerLayout receives the root, not the child found
                                        // under R.id.constraintLayout, so both root fields refer
                                        // to one object.
                                        return new HealthHistoryInnerBinding(
                                                rootLayout, dayText, checkBox, rootLayout, measureText,
                                                valueText, timeText, unitText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if text_value is missing, id was set to text_value before its lookup, so the
        // message names it and no binding is returned.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
