// Stand-in for the APS SDK's banner renderer (not served): it renders nothing, so a render fails to its listener.
package apsads;

import android.content.Context;

public final class ApsBannerLoader {
    private final Context context;
    private final ApsBannerListener listener;

    public ApsBannerLoader(Context context, ApsBannerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void render(ApsBannerResponse response) {
        listener.onAdFailed();
    }
}
