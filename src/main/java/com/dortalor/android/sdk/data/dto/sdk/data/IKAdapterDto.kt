package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One ad network's adapter settings from the SDK config; AdConfigHolder keeps up to seven.
 */
class IKAdapterDto
