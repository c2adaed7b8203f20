package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One screen's widget entry: the ad format it shows and whether it is enabled there.
 */
data class IKSdkProdWidgetDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var enable: Boolean? = null,
    /** Whether a banner that no network shows falls back to the backup banner (null: it does). */
    var enableBackup: Boolean? = null,
    /** The banner's size in this screen's widget (inline banners); null: adaptive. */
    var adSize: IKAdSizeDto? = null,
    /** Where a collapsible banner is anchored: "top", otherwise the bottom. */
    var collapsePosition: String? = null
)
