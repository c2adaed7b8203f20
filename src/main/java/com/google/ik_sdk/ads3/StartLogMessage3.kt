/*
 * A constant lambda that supplies the fixed log text "start".
 */
package com.google.ik_sdk.ads3

@Suppress("FunctionName")
internal val StartLogMessage3: () -> Any = {
    "start"
}
