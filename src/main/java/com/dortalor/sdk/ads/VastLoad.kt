package com.dortalor.sdk.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the VAST of a bid response; one with a media file is cached and added to the manager as
 * loaded (VastAdLoadedAction), anything else is a parse error.
 */
internal class VastLoad(private val owner: VastPlayer, private val xmlData: String) {
    suspend operator fun invoke() {
        val vastModel = runCatching { VastModel.parse(xmlData) }.getOrNull()
        val mediaFileUrl = vastModel?.getMediaFileUrl()
        if (vastModel == null || mediaFileUrl == null) {
            return owner.sendError(AdErrorCode.ERROR_XML_PARSE)
        }
        AdsCore.cacheVideo(mediaFileUrl)
        withContext(Dispatchers.Main) { VastAdLoadedAction(owner, vastModel).invoke() }
    }
}
