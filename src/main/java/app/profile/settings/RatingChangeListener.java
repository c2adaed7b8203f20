/*
 * Logs each rating-bar change under the rate_us tag, taking one branch for ratings of 4 or more
 * and another below.
 */
package app.profile.settings;

import android.util.Log;
import android.widget.RatingBar;

import com.example.pedometer.ui.fragments.profile.ProfileFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        int i = ProfileFragment.DEFAULT_VALUE;
        // A rating of exactly 4.0 takes the first branch; 3.5 takes the else.
        if (rating >= 4.0f) {
            Log.i("rate_us", "if: " + rating);
        } else {
            Log.i("rate_us", "else: " + rating);
        }
    }
}
