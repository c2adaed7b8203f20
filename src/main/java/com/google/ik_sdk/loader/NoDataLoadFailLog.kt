package com.google.ik_sdk.loader

/**
 * 失败日志的惰性文本。
 */
internal object NoDataLoadFailLog : () -> String {
    override fun invoke(): String = "fail NO_DATA_TO_LOAD_AD"
}
