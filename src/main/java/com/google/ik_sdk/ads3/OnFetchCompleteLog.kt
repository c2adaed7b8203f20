/*
 * Singleton log message showing whether remote config has been fetched, read at call time.
 */
package com.google.ik_sdk.ads3

internal object OnFetchCompleteLog : () -> String {
    override fun invoke(): String = buildMessage()

    fun buildMessage(): String =
        "onComplete onFetchConfig=${RemoteConfigHelper.isFetched}"
}
