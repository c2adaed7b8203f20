/*
 * Holds a FeedbackFragment reference, fixed at construction, for code that needs that fragment.
 */
package app.profile.settings;

import com.example.pedometer.ui.fragments.profile.FeedbackFragment;

public final class AttachmentStore {
    public final FeedbackFragment fragment;

    public AttachmentStore(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }
}
