/*
 * Reads the widget config from remote config, parses it, and saves it to the ad data repository on
 * the IO dispatcher when its data is non-empty. Missing config, empty data or no repository end
 * quietly with success, and exceptions become a failed Result.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveWidgetConfigJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchWidgetData {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        val config = RemoteConfigHelper.getRemoteConfig()
            ?.getString("prod_data_widget")

        val widgetDto = SDKDataHolder
            .getObject(config, IKSdkProdWidgetDto::class.java)

        val widgetDataValid = !widgetDto?.data.isNullOrEmpty()
        // The explicit null test lets the compiler smart-cast widgetDto for the save below.
        if (!widgetDataValid || widgetDto == null) return@runCatching

        val adDataRepository = AdDataRepository.getInstance() ?: return@runCatching
        withContext(Dispatchers.IO) { SaveWidgetConfigJob(widgetDto, adDataRepository)(this) }
    }
}
