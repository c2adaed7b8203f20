/*
 * Supplies a fixed log message, produced each time the lambda runs.
 */
package com.google.ik_sdk.nativead

internal val ShowAdNetworkLog: () -> String = {
    "showAdNetwork"
}
