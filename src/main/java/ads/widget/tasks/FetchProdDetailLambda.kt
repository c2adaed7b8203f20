/*
 * Looks up widget detail by ad id, and returns null when no AdDataRepository instance exists.
 */
package ads.widget.tasks

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal suspend fun fetchProdDetailLambda(adId: String): IKSdkProdWidgetDetailDto? {
    val dataRepo = AdDataRepository.getInstance() ?: return null
    return dataRepo.findWidgetDetail(adId)
}
