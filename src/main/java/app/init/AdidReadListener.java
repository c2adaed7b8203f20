/*
 * Adjust ADID listener that forwards each received identifier, together with the coroutine scope
 * and Context fixed at construction, to AdIdSetupSuspend.Companion.setUserIdentifier.
 */
package app.init;

import android.content.Context;

import com.adjust.sdk.OnAdidReadListener;
import com.google.ik_sdk.util.AdIdSetupSuspend;

import kotlinx.coroutines.CoroutineScope;

public final class AdidReadListener implements OnAdidReadListener {

    public final CoroutineScope sink;
    public final Context context;

    public AdidReadListener(Context context, CoroutineScope sink) {
        this.sink = sink;
        this.context = context;
    }

    @Override
    public final void onAdidRead(String adid) {
        AdIdSetupSuspend.Companion.setUserIdentifier(this.sink, this.context, adid);
    }
}
