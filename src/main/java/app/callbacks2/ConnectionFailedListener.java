/*
 * Forwards every Google API client connection failure, with its ConnectionResult, to the static
 * P5.a. The listener keeps no state, so one instance can serve any client.
 */
package app.callbacks2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.P5;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        P5.a(result);
    }
}
