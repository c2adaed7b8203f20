package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat

/** What one VAST load works for: the bid response it came in, its format, the manager and listener. */
internal class VastPlayerState(
    val context: Context,
    val vastModel: DortaLorAdResponse,
    val adFormat: DortaLorAdFormat,
    val displayManager: AdDisplayManager,
    val listener: AdLoadCallback
)
