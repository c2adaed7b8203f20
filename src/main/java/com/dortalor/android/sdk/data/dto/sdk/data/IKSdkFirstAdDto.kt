package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The first (splash) ad's config: which format and network show first, the backup format, the
 * waits of the splash routine in ms (load timeout, extension after an ad arrives, reload, the
 * early-show and wait-loading windows) and its switches.
 */
data class IKSdkFirstAdDto(
    var idAuto: Int = 0,
    var adsFormat: String? = null,
    var adsNetwork: String? = null,
    var backupAdFormat: String? = null,
    var backupAdEnable: Boolean? = null,
    var timeOut: Long? = null,
    var timeExtend: Long? = null,
    var timeReload: Long? = null,
    var timeOutSoon: Long? = null,
    var timeOutWaitLoading: Long? = null,
    var enableTimeOutWaitLoading: Boolean? = null,
    var disableAd: Boolean? = null,
    var disableDataLocal: Boolean? = null,
    var enableBid: Boolean? = null
)
