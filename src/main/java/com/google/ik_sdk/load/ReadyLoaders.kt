package com.google.ik_sdk.load

import com.google.ik_sdk.loader.AdLoader2

/**
 * The format managers' readiness check: whether one of loaders, asked in turn (a null loader
 * counts as not ready), holds a ready ad, 8 the limit each; a loader is built only when its turn
 * comes.
 */
internal suspend fun anyAdReady(isReload: Boolean, vararg loaders: () -> AdLoader2?): Boolean =
    loaders.any { it()?.isAdReady(isReload, 8) == true }
