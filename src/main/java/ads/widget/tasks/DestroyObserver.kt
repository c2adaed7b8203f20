/*
 * When the observed lifecycle is destroyed, flags the view's parent as destroyed, unregisters this
 * observer and then destroys the view's ad.
 */
package ads.widget.tasks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class DestroyObserver(
    private val view: IkmWidgetAdView,
    private val lifecycleOwner: Lifecycle
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        view.setParentDestroy(true)

        // Removal failures are swallowed so that destroyAd still runs.
        runCatching {
            lifecycleOwner.removeObserver(this)
        }

        view.destroyAd()
    }
}
