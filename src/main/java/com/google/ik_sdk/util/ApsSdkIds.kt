package com.google.ik_sdk.util

/**
 * The APS app keys to register (InitAmazonSdks registers each): the given ids without blanks and
 * repeats, in their order.
 */
fun loadSdkIds(sdkIds: List<String>): List<String> = sdkIds.filter { it.isNotBlank() }.distinct()
