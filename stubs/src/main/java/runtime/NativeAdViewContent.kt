// Stand-in for Moloco's native-ad view content lambda (not served), under the merged name that NativeAdComposeView gives it: only its constructor; it draws nothing.
package runtime

import com.moloco.sdk.acm.db.ViewVisibilityTracker
import com.moloco.sdk.internal.publisher.nativead.BoundCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl

class NativeAdViewContent(
    boundCallback: BoundCallback?,
    kind: Int,
    vastAdController: VastAdControllerImpl?,
    viewVisibilityTracker: ViewVisibilityTracker,
)
