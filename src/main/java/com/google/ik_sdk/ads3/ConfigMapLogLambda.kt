package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import kotlin.jvm.functions.Function0

/**
 * Supplies, when invoked, a log message saying whether the config-map text is non-empty, using
 * AdsUtils.fillStatus.
 */
internal class ConfigMapLogLambda(private val configMapText: String) : Function0<String> {
    override fun invoke(): String = "configMap=${AdsUtils.fillStatus((configMapText.length) > 0)}"
}
