package app.challenges2;

import android.view.View;
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory;

/**
 * Switches a ChallengesHistory screen between its selection's clear button and its calendar button, in the same way as
 * the other toggles.
 */
public final class ChallengesHistoryToggleAlt {
    public final ChallengesHistory history;

    public ChallengesHistoryToggleAlt(ChallengesHistory challengesHistory) {
        this.history = challengesHistory;
    }

    // Shows the clear button and hides the calendar button while items are selected, and the other way round.
    public final void setLoadingVisible(boolean loading) {
        ChallengesHistory history = this.history;
        if (loading) {
            // GONE also frees the layout space, so exactly
            // one of the two views takes up room.
            history.getBinding().clearButton.setVisibility(View.VISIBLE);
            history.getBinding().calendarBtnChallengesHistory.setVisibility(View.GONE);
        } else {
            // This is the reverse of the loading state, so the two views are never shown together.
            history.getBinding().clearButton.setVisibility(View.GONE);
            history.getBinding().calendarBtnChallengesHistory.setVisibility(View.VISIBLE);
        }
    }
}
