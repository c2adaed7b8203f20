/*
 * A process-wide, mutable slot for the ads manager. It stays null until something assigns it.
 */
package adcontrol

import com.google.ik_sdk.ads3.AdsManager

/**
 * Where the SDK's start code reaches the controller's ad side: the controller (app.ads.AdAnalytics)
 * registers itself here when it is created; until then there is no resume ad to show.
 */
object SdkController {
    var adsManager: AdsManager? = null
}
