/*
 * Launches BannerSizeCoroutine in the receiver scope and returns its Job for cancelling or
 * joining.
 */
package com.google.ik_sdk.adapters

import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.LaunchSizeCoroutine(size: AppLovinSdkUtils.Size): Job =
    launch { BannerSizeCoroutine(size) }
