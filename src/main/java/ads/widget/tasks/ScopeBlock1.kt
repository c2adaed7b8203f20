/*
 * Runs a widget's load as a suspending block. Three guards run in order (visibility, config
 * lookup, enable flag), and each ends with a failure sent to the given listener. After that, the
 * config's ad format picks exactly one show path, which returns when done. Each path wraps the
 * listener in its own relay or listener object before handing it on.
 */
package ads.widget.tasks

import adlistener.AdListener2
import android.view.View
import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.banner2.AdNetworkHub
import com.google.ik_sdk.banner2.InlineAdLoader
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.repository.AdDataRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The widget's first load on the view's UI scope: a gone view, a screen with no widget config or a
 * disabled widget fail at once, as the recall does. A banner widget goes on to its banner show
 * (ShowWidgetBannerJob), an inline or MREC one to the inline controller, a collapsible one to the
 * collapse controller (their failure to the backup widget, WidgetAdListener); a native or native
 * banner widget shows in the ad layout the app handed the view (as the recall does) through the
 * native manager (AdNetworkRouter.showNative); the other formats have no show here, so
 * their load ends with NO_DATA_TO_LOAD_AD.
 */
internal class ScopeBlock1(
    private val core: IKWidgetAdViewCore,
    private val listener: AdListener2,
    private val screenName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only GONE fails here; an INVISIBLE view passes on to the lookup.
        if (core.visibility == View.GONE) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            return
        }
        // A missing repository instance also gives a null config, so it fails with the same
        // NO_SCREEN_ID_AD as a screen with no entry.
        val widgetDetail = AdDataRepository.getInstance()?.findWidgetDetail(screenName)
        if (widgetDetail == null) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // A null enable flag counts as disabled, since only an explicit true passes.
        if (widgetDetail.enable != true) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }
        IKWidgetAdViewCore.log("loadAd") { "screen = $screenName format = ${widgetDetail.adFormat}" }
        if (widgetDetail.adFormat == IKAdFormat.BANNER.value) {
            // The banner path receives only the core. The given listener is not passed on, so it
            // hears nothing from this path.
            ShowWidgetBannerJob(core)()
            return
        }
        if (widgetDetail.adFormat == IKAdFormat.NATIVE.value || widgetDetail.adFormat == IKAdFormat.NATIVE_BANNER.value) {
            // A layout already on the core is reused. Otherwise defaultAdLayout is tried, and any
            // layout it gives is stored back so later shows reuse it.
            val adLayout = core.mAdLayout ?: core.defaultAdLayout()
                ?: return listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
            core.mAdLayout = adLayout
            // Kind 3 for NATIVE and 4 for NATIVE_BANNER, handed to AdEventRouter together with a
            // relay of kind 2.
            val kind = if (widgetDetail.adFormat == IKAdFormat.NATIVE.value) 3 else 4
            AdNetworkRouter.instance.showNative(screenName, core, adLayout, widgetDetail, AdEventRouter(core, WidgetAdListenerRelay(listener, 2), kind))
            return
        }
        if (widgetDetail.adFormat == IKAdFormat.BANNER_INLINE.value || widgetDetail.adFormat == IKAdFormat.MREC.value) {
            // The inline and collapse paths use different WidgetAdListener constructors; only the
            // inline one receives the widget config.
            AdNetworkHub.showBannerInline(screenName, core, widgetDetail, WidgetAdListener(core, widgetDetail, listener, screenName, 1))
            return
        }
        if (widgetDetail.adFormat == IKAdFormat.BANNER_COLLAPSE.value) {
            InlineAdLoader.showBannerCollapse(screenName, core, widgetDetail, WidgetAdListener(core, listener, screenName, 0))
            return
        }
        // Any format that matches none of the branches, including a null format, reaches this
        // failure.
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
