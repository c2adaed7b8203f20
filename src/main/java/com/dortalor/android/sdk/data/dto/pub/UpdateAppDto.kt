package com.dortalor.android.sdk.data.dto.pub

/**
 * The remote config's update rule ("update_app_config"): an installed version code below
 * minVersionCode should update.
 */
data class UpdateAppDto(
    var minVersionCode: Long = 0L
)
