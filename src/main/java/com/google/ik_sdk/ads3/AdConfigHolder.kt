package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.load.DisplayAdProviderFactory
import com.google.ik_sdk.playgap.PlaygapLazyAdapter

/**
 * Process-wide mutable config; any null adapter slot means nothing is assigned there.
 */
internal object AdConfigHolder {
    @JvmField var firstAdapter: IKAdapterDto? = null
    @JvmField var secondAdapter: IKAdapterDto? = null
    @JvmField var thirdAdapter: IKAdapterDto? = null
    @JvmField var fourthAdapter: IKAdapterDto? = null
    @JvmField var fifthAdapter: IKAdapterDto? = null
    @JvmField var sixthAdapter: IKAdapterDto? = null
    @JvmField var seventhAdapter: IKAdapterDto? = null
    /** The Playgap interstitial adapter, built on first use while the Playgap SDK is there (DisplayAdProviderFactory). */
    val playgapAdapter: PlaygapLazyAdapter? by lazy(DisplayAdProviderFactory)
    @JvmField var extraConfigMap: HashMap<*, *> = HashMap<Any, Any>()
    /**
     * Empty level tag matches no level, so both checks return false.
     */
    var lastTag: String = ""
    @JvmField var levelTag: String = ""

    fun isAmLevel(): Boolean = levelTag == "lvAm"
    /**
     * The "lvAm" level also counts as a tracking level.
     */
    fun isTrackingLevel(): Boolean =
        levelTag == "lv1" || levelTag == "lvSdk" || levelTag == "lvAm" || levelTag == "lvTracking"

    // Keeps the current map when the new one is null or empty.
    fun setExtraConfigMap(map: HashMap<*, *>?) {
        if (!map.isNullOrEmpty()) {
            extraConfigMap = map
        }
    }
}
