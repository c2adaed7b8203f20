package app.challenges2;

import com.example.pedometer.ui.fragments.challenges.ChallengesHistory;

/**
 * Switches a ChallengesHistory screen between its loading view and its content.
 */
public final class ChallengesHistoryToggle {
    public final ChallengesHistory history;

    public ChallengesHistoryToggle(ChallengesHistory challengesHistory) {
        this.history = challengesHistory;
    }

    // Shows the loading view and hides the content while loading, and the other way round.
    public final void onLoadingChanged(boolean loading) {
        ChallengesHistory history = this.history;
        if (loading) {
            int flags = ChallengesHistory.flags;
            // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the layout space, so exactly
            // one of the two views takes up room.
            history.getBinding().loadingView.setVisibility(0);
            history.getBinding().contentView.setVisibility(8);
        } else {
            int flags = ChallengesHistory.flags;
            // This is the reverse of the loading state, so the two views are never shown together.
            history.getBinding().loadingView.setVisibility(8);
            history.getBinding().contentView.setVisibility(0);
        }
    }
}
