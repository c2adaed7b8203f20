/*
 * Click listener that passes the class held in the shared reference to the activity's g method,
 * reading it at click time; every buttonType makes the same call.
 */
package app.dortalor

import android.view.View
import com.dortalor.android.sdk.activity.IkmASideC
import kotlin.jvm.internal.Ref

class ActivityLaunchListener(
    val activity: IkmASideC,
    val targetActivity: Ref.ObjectRef<Class<*>>,
    val buttonType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (buttonType) {
            0 -> {
                activity.g(targetActivity.element)
            }

            else -> {
                activity.g(targetActivity.element)
            }
        }
    }
}
