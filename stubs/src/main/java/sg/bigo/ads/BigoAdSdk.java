// Stand-in for the Bigo Ads SDK's start (not served): starts with the config's app id and tells its listener on the main thread.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    private static volatile String appId;

    public interface InitListener {
        void onInitialized();
    }

    private BigoAdSdk() {
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        if (config.getAppId() == null || config.getAppId().isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            appId = config.getAppId();
            if (listener != null) {
                listener.onInitialized();
            }
        });
    }
}
