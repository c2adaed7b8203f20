/*
 * Lets fetchReminderId resume after it suspends: the coroutine runtime calls invokeSuspend with
 * the result, which re-enters fetchReminderId with this same object so it continues from its saved
 * label.
 */
package app.profile.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.example.pedometer.ui.fragments.profile.ReminderFragment;

import kotlin.coroutines.Continuation;

// Continuation state for the suspending ReminderFragment.fetchReminderId call
public final class ReminderSuspendContinuation extends ContinuationImpl {
    /**
     * result holds the resumed value, L$0 the fragment kept across the suspension, and label the
     * resume point.
     */
    public Object result;
    public ReminderFragment L$0;
    public int label;
    public final ReminderFragment this$0;

    public ReminderSuspendContinuation(ReminderFragment reminderFragment, Continuation continuation2) {
        super(continuation2);
        this.this$0 = reminderFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under Kotlin's continuation scheme, the sign bit marks a resumption, so fetchReminderId
        // reuses this object.
        this.label |= Integer.MIN_VALUE;
        return ReminderFragment.fetchReminderId(this.this$0, (Continuation) this);
    }
}
