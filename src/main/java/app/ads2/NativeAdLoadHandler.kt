/*
 * Receives a native ad load result and, when a layout is supplied, shows the ad in an
 * IkmWidgetAdView. On failure the view and container are hidden and the callback gets null. On
 * success the callback gets the ad first. Then, only if adLayoutRef holds a value and adView is
 * non-null, the view receives both layouts from the refs and a WidgetAdDelegate in container mode
 * as its show listener. Last, LoadNativeAdCoroutine is launched in the view's uiScope on the main
 * dispatcher.
 */
package app.ads2

import listener.AdLoadListener
import ads.widget.tasks.AdObject
import ads.widget.tasks.LoadNativeAdCoroutine
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import callbacks.ActionFunction
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import dispatch.MainDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class NativeAdLoadHandler(private val callback: ActionFunction,
        private val screen: String,
        private val adLayoutRef: Ref.ObjectRef<Any>,
        private val adView: IkmWidgetAdView?,
        private val loadingLayoutRef: Ref.ObjectRef<Any>,
        private val container: FrameLayout
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        this.adView?.visibility = View.GONE
        this.container.visibility = View.GONE
        Log.d("native_ad_log", "onAdFailedToLoad ${screen} error: $error")
        callback.invoke(null)
    }

    override fun onAdLoaded(nativeAd: AdObject?) {
        this.callback.invoke(nativeAd)
        val screenName = this.screen
        Log.d("native_ad_log", "onAdLoaded $screenName")

        // If adLayoutRef is empty, the loaded ad only reaches the callback and the log, and
        // nothing is displayed.
        if(adLayoutRef.element!=null){
            Log.d("tagLayout", "onAdLoaded: adLayout ${adLayoutRef.element}")
            val view = this.adView
            if(view!==null){
                // The refs are untyped. loadingLayoutRef must hold an Int and adLayoutRef an
                // IkmWidgetAdLayout, and nativeAd must be non-null, or these lines throw.
                val layout = loadingLayoutRef.element as Int
                val adLayout = adLayoutRef.element as IkmWidgetAdLayout
                val ad = nativeAd!!
                val delegate = WidgetAdDelegate(view,this.container,screenName)
                IKWidgetAdViewCore.log("showWithDisplayAdView") { "start show" }
                view.setMAdLayout(adLayout)
                view.setMLoadingAdLayout(layout)
                IKWidgetAdViewCore.log("showWithDisplayAdView") { "layout applied" }

                val screenKey = screenName
                view.screenName = screenKey
                view.b = false
                view.d = true
                view.c = false
                // This delegate shows both the view and the container once the ad is displayed,
                // and hides both if showing fails.
                view.showListener = delegate
                view.uiScope.launch(MainDispatcher.dispatcher, block = LoadNativeAdCoroutine(view,screenKey,ad))
            }

        }else{
            Log.d("tagLayout", "onAdLoaded: adLayout ${adLayoutRef.element}")
        }
    }
}
