package ads.widget.tasks

import androidx.recyclerview.widget.DiffState
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun showAdRecyclerLambda(
    adView: IKWidgetAdViewCore,
    loadedAd: IKSdkBaseLoadedAd,
    callback: DiffState
) {
    // Prepare the view before showing, and notify only after the ad is shown.
    adView.prepareAdShow()
    adView.handleAdShowed(loadedAd)
    callback.onAdShowed()
}
