/*
 * Inflates a header row of the challenge history list from challenges_history_outer_layout and
 * keeps its root, its bottom line view and its week text. The required ids are checked in nesting
 * order, and a null lookup falls through to an exception naming that id. The header_content layout
 * must exist but is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class ChallengeGroupRowBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final TextView weekText;

    public ChallengeGroupRowBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final View bottomLineView,
            @NonNull TextView WeekText) {
        this.rootView = rootView;
        this.bottomLineView = bottomLineView;
        this.weekText = WeekText;
    }

    @NonNull
    public static ChallengeGroupRowBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.challenges_history_outer_layout, parent, false);
        int id = R.id.bottom_line_rv_history;
        final View bottomLineView = app.views.ViewFinder.findChildView(id, root);
        if (bottomLineView != null) {
            id = R.id.header_content;
            final ConstraintLayout headerContent = (ConstraintLayout) app.views.ViewFinder.findChildView(id, root);
            if (headerContent != null) {
                final ConstraintLayout rootLayout = (ConstraintLayout) root;
                // This lookup passes R.id.week_txt directly instead of through id. id is therefore
                // set to week_txt only after the view turns out to be missing; without that
                // assignment below, the message would name header_content.
                final TextView weekText = (TextView) app.views.ViewFinder.findChildView(R.id.week_txt, root);
                if (weekText != null) {
                    return new ChallengeGroupRowBinding(rootLayout,
                            bottomLineView, weekText);
                }
                id = R.id.week_txt;
            }
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
