package com.google.ik_sdk.loader

import kotlinx.coroutines.delay

/**
 * 延迟 30 秒后将占用标志重置为 false。
 */
internal suspend fun timeoutReleaseJob(repo: AdHolderReleaser) {
    // The holding flag clears after 30 000 ms even if no release happens earlier.
    delay(30_000L)
    repo.setHolding(false)
}
