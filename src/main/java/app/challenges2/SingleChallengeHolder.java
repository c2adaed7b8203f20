/*
 * Keeps a reference to one SingleChallengeFragment, fixed at construction, and adds no behaviour
 * of its own.
 */
package app.challenges2;

import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment;

public final class SingleChallengeHolder {
    public final SingleChallengeFragment fragment;

    public SingleChallengeHolder(SingleChallengeFragment singleChallengeFragment) {
        this.fragment = singleChallengeFragment;
    }
}
