/*
 * Constant message logged when no start app open config is found.
 */
package com.google.ik_sdk.ad

internal object NoDataLoadErrorLog : () -> Any {
    override fun invoke(): Any {
        return "error NO_DATA_TO_LOAD_AD"
    }
}
