/*
 * Mobile Ads initialization listener that passes the completed InitializationStatus to the static
 * method o1_2.a and does nothing else.
 */
package app.init;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.ik_sdk.util.o1_2;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        o1_2.a(initializationStatus);
    }
}
