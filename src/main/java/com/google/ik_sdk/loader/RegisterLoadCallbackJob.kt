package com.google.ik_sdk.loader

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 注册一个把加载结果写入标志的回调。
 */
internal fun registerLoadCallbackJob(
    repo: AdHolderReleaser,
    scope: CoroutineScope,
    flag: AtomicBoolean
) {
    // The flag is written only when the session invokes this callback.
    repo.addCallback(scope, FlagLoadCallback(flag))
}
