package app.challenges2;

import android.view.View;
import android.widget.ExpandableListView;

import com.example.pedometer.ui.fragments.home.HistoryFragment;

import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment;

import app.challenges.ui.ChallengeRecords;
import app.challenges.ui.ChallengesExpandableAdapter;
import app.challenges.ui.ChallengesHistoryAdapter;
import app.challenges.ui.HealthHistoryAdapter;
import app.dispatch.ProgressIndicator;
import app.history.BmiHistoryFragment;
import app.history.BpHistoryFragment;
import app.history.SugarHistoryFragment;
import app.history.WeightFragment;

/**
 * Handles group clicks in several history and challenge lists. The constructor's mode picks which
 * list's static field is read. Every branch returns true, so a group click never expands or
 * collapses a group.
 */
public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final int mode;

    public GroupClickListener(int mode) {
        this.mode = mode;
    }

    // Every group click is consumed, so the list never expands or collapses a group by itself.
    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        // Any value without a case takes the default branch.
        switch (mode) {
            // Modes 0 to 2: the challenge history's all, completed and incomplete lists. The static
            // field is read when the click happens, not when the listener is built, so it sees the
            // field's value at that moment.
            case 0: {
                ChallengesHistoryAdapter adapter = AllChallengesFragment.Companion.getAllChallengesAdapter();
                return true;
            }
            case 1: {
                ChallengesExpandableAdapter adapter = CompleteChallengesFragment.Companion.getAdapter();
                return true;
            }
            case 2: {
                ChallengeRecords records = ChallengeHistoryHolder.Companion.getAdapter();
                return true;
            }
            // Modes 3 to 6: the health history's BMI, blood pressure, sugar and weight lists.
            case 3: {
                HealthHistoryAdapter adapter = BmiHistoryFragment.getHistoryAdapter();
                return true;
            }
            case 4: {
                HealthHistoryAdapter adapter = BpHistoryFragment.Companion.getAdapter();
                return true;
            }
            case 5: {
                HealthHistoryAdapter adapter = SugarHistoryFragment.sugarAdapter;
                return true;
            }
            case 6: {
                HealthHistoryAdapter adapter = WeightFragment.Companion.getWeightAdapter();
                return true;
            }
            // This also covers modes added later but not given a case here.
            default: {
                ProgressIndicator indicator = HistoryFragment.deleteHandler;
                return true;
            }
        }
    }
}
