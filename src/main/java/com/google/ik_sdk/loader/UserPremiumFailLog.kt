package com.google.ik_sdk.loader

/**
 * 失败日志的惰性文本。
 */
internal object UserPremiumFailLog : () -> String {
    override fun invoke(): String = "fail USER_PREMIUM"
}
