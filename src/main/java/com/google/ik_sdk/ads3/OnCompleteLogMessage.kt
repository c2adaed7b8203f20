/*
 * A constant lambda that supplies the fixed log text "onComplete".
 */
package com.google.ik_sdk.ads3

@Suppress("FunctionName")
internal val OnCompleteLogMessage: () -> Any = {
    "onComplete"
}
