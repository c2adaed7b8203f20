// Stand-in for the APS SDK's banner render listener (not served): a render's outcome.
package apsads;

import android.view.View;

public interface ApsBannerListener {
    void onAdLoaded(View view);

    void onAdFailed();
}
