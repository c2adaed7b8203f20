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

    /** The all-challenges page registers itself with no code: it is kind 0. */
    public HistoryRefreshCallback(Fragment fragment) {
        this(fragment, 0);
    }

    // The challenge history reads the code as mode or kind and the fragment as owner.
    public int getMode() {
        return requestCode;
    }

    public int getKind() {
        return requestCode;
    }

    public Fragment getOwner() {
        return fragment;
    }
}
