package com.google.ik_sdk.loader

/**
 * 惰性日志文本。
 */
internal object StartRunLog : () -> String {
    override fun invoke(): String = "start run"
}
