/*
 * Passes each Adjust id it receives, which may be null, to setUserIdentifier together with the
 * stored scope and context.
 */
package adid

import android.content.Context
import com.adjust.sdk.OnAdidReadListener
import com.google.ik_sdk.util.AdIdSetupSuspend
import kotlinx.coroutines.CoroutineScope

/**
 * Receives the Adjust id once Adjust has one and hands it on as the user id.
 */
class AdIdCallback(private val context: Context, private val scope: CoroutineScope) : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        AdIdSetupSuspend.setUserIdentifier(scope, context, adid)
    }
}
