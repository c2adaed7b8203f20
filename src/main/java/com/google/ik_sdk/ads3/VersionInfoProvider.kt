/*
 * Supplies a fixed SDK version banner string as a function object.
 */
package com.google.ik_sdk.ads3

object VersionInfoProvider : () -> String {
    override fun invoke(): String = " :: Android SDK Version ::           3.00.583-sampleco-pedometer-release"
}
