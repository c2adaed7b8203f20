package ads.widget.tasks

import android.view.LayoutInflater
import android.view.View
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.nativead.NativeFullScreenController
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.ads3.PremiumErrorScreenLogMessage
import com.google.ik_sdk.util.invertedFlagSuspend

/**
 * Premium users are stopped before any tracking, so no ad_placement event is logged. Their failure
 * goes straight to the view's listener showListener, not through newListener.
 */
internal suspend fun IKWidgetAdViewCore.nativeFullShow(screenId: String) {
    val canShowAds = invertedFlagSuspend()
    if (!canShowAds) {
        IKWidgetAdViewCore.log("loadAdFS", PremiumErrorScreenLogMessage(screenId))
        showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    AdTracker.trackAdShow("widget", "ad_placement", screenId)

    // The visibility check comes after ad_placement is tracked, so a GONE view still logs that
    // event. From here on, failures go through newListener.
    val newListener = ReloadTodayDataAction(this@nativeFullShow, screenId, 1)

    // kiểm tra xem widgetContainer có dang bi anh huong ko (view.gone)
    // widgetContainer.visibility = View.VISIBLE -> View.VISIBLE nghia la no van duoc hien thi dung
    // widgetContainer.visibility = View.GONE -> View.GONE nghia la bi anh huong
    if (visibility == View.GONE) {
        newListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }

    // lay widget api
    val withWidgetFunNative = AdDataRepository.getInstance()
        ?.findWidgetDetailByFormat(IKAdFormat.NATIVE_FULL, screenId)
    // A NATIVE_FULL config for the screen wins, and the NATIVE config is the fallback. With
    // neither, the show fails with NO_SCREEN_ID_AD.
    val withWidgetApi = withWidgetFunNative
        ?: AdDataRepository.getInstance()?.findWidgetDetailByFormat(IKAdFormat.NATIVE, screenId)
        ?: run {
            newListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
    if (withWidgetApi.enable != true) {
        newListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    // Old ad views are cleared before the config is used. The loading layout is inflated only when
    // one is set (not View.NO_ID), and it replaces any earlier loading view.
    adViewLayout.removeAllViews()
    if (mLoadingAdLayout != View.NO_ID) {
        loadingAdViewLayout.removeAllViews()
        LayoutInflater.from(context)
            .inflate(mLoadingAdLayout, loadingAdViewLayout, true)
    }


    AdTracker.trackAdShow("native_full", "pre_show", screenId)

    // show_failed is tracked before the listener is told, which is the reverse of the order in
    // recallShow.
    val ikAdLayout = mAdLayout ?: defaultAdLayout()
    if (ikAdLayout == null) {
        val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
        AdTracker.trackAdShow(
            "native_full",
            "show_failed",
            screenId,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        newListener.onAdShowFail(error)
        return
    }

    mAdLayout = ikAdLayout

    NativeFullScreenController.instance.showNativeFS(
        screen = screenId, lifecycleOwner = this@nativeFullShow, adLayout = ikAdLayout,
        prodFull = withWidgetApi,
        adListener = AdCallbackSource(this@nativeFullShow, newListener, screenId)
    )
}
