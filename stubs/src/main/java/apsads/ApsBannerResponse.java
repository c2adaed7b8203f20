// Stand-in for the APS SDK's banner bid response (not served): no APS bid service answers here, so none is ever made.
package apsads;

import android.os.Bundle;

public final class ApsBannerResponse {
    private final Bundle renderingBundle;

    private ApsBannerResponse(Bundle renderingBundle) {
        this.renderingBundle = renderingBundle;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }
}
