package app.challenges2;

import android.view.View;
import android.widget.ExpandableListView;

import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment;

import app.challenges.ui.ChallengeRecords;
import app.challenges.ui.ChallengesExpandableAdapter;
import app.challenges.ui.ChallengesHistoryAdapter;

/**
 * Modes 0 to 2 of the merged GroupClickListener: the challenge history's three lists. They stand
 * here, excluded with those pages, so that the step history list compiles without them; when those
 * pages compile they go back into GroupClickListener. Every branch returns true.
 */
final class ChallengeGroupClickKinds implements ExpandableListView.OnGroupClickListener {
    public final int mode;

    ChallengeGroupClickKinds(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        switch (mode) {
            case 0: {
                // The static field is read when the click happens, not when the listener is built,
                // so it sees the field's value at that moment.
                ChallengesExpandableAdapter adapter = AllChallengesFragment.expandableAdapter;
                return true;
            }
            case 1: {
                ChallengesHistoryAdapter adapter = CompletedChallengesFragment.historyAdapter;
                return true;
            }
            case 2: {
                ChallengeRecords records = OngoingChallengesFragment.challengeRecords;
                return true;
            }
            default:
                return true;
        }
    }
}
