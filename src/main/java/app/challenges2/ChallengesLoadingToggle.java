package app.challenges2;

import android.view.View;
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory;

/**
 * Switches a ChallengesHistory screen between its selection's clear button and its calendar button.
 */
public final class ChallengesLoadingToggle {
    public final ChallengesHistory history;

    public ChallengesLoadingToggle(ChallengesHistory challengesHistory) {
        this.history = challengesHistory;
    }

    /** Called with an adapter's live selection: the clear button shows while anything is selected. */
    public void reactTo(java.util.List<?> selectedItems) {
        setLoadingVisible(!selectedItems.isEmpty());
    }

    // Shows the clear button and hides the calendar button while items are selected, and the other way round.
    public void setLoadingVisible(boolean loading) {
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
