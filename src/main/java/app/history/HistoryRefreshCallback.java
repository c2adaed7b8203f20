package app.history;

import androidx.fragment.app.Fragment;

import selection.ChallengeSelection;
import selection.HealthSelection;
import selection.SelectionCallback;

/**
 * A single object acts as health selection, challenge selection and selection callback, and
 * carries only the fragment and request code.
 */
public final class HistoryRefreshCallback implements HealthSelection, ChallengeSelection, SelectionCallback {
    public final int requestCode;
    public final Fragment fragment;

    public HistoryRefreshCallback(Fragment fragment, int requestCode) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }
}
