/*
 * Supplies the fixed message deleteAllDefaultOpen as a function object.
 */
package com.google.ik_sdk.ads3

object DeleteAllDefaultOpenMessage : () -> String {
    override fun invoke(): String = "deleteAllDefaultOpen"
}
