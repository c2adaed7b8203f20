/*
 * Wraps a ReminderFragment reference, set once at construction, so it can be passed around as one
 * value.
 */
package app.profile.settings;

import com.example.pedometer.ui.fragments.profile.ReminderFragment;

public final class ReminderTag {
    public final ReminderFragment fragment;

    public ReminderTag(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }
}
