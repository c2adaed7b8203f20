/*
 * Passes a Play services task's success result to a Kotlin callback, with kind choosing the route:
 * kinds 0 and 1 invoke the callback directly, and any other kind hands both the callback and the
 * result to K0.a.
 */
package app.callbacks

import com.example.pedometer.bottomsheets.AddWeightSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.K0

class ForwardingSuccessListener(
    val kind: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                callback(result)
            }
            1 -> {
                val addWeightSheet: AddWeightSheet? = HomeActivity.addWeightSheet
                callback(result)
            }
            else -> {
                K0.a(callback, result)
            }
        }
    }
}
