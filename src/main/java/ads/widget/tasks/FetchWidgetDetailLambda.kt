package ads.widget.tasks

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal suspend fun fetchWidgetDetailLambda(adView: IKWidgetAdViewCore): IKSdkProdWidgetDetailDto? {
    // Null when no repository instance exists; otherwise the lookup uses the view's screen key (screenName).
    val dataRepo = AdDataRepository.getInstance() ?: return null
    return dataRepo.findWidgetDetail(adView.screenName)
}
