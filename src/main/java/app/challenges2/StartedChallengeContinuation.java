/*
 * Coroutine continuation for StartedChallengeFragment.resumeChallenge. The label and result fields
 * carry its progress and the last resumed value between suspensions.
 */
package app.challenges2;

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartedChallengeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StartedChallengeFragment fragment;

    public StartedChallengeContinuation(StartedChallengeFragment startedChallengeFragment, Continuation continuation2) {
        super(continuation2);
        this.fragment = startedChallengeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits unchanged, so label 1 becomes
        // Integer.MIN_VALUE + 1. The state then travels in this continuation while null fills the
        // second argument.
        this.label |= Integer.MIN_VALUE;
        return StartedChallengeFragment.resumeChallenge(this.fragment, null, this);
    }
}
