/*
 * Returns the constant log text that marks a showAdsCollapse call.
 */
package com.google.ik_sdk.banner2

object ShowAdsCollapseLogLambda : () -> String {

    override fun invoke(): String {

        return ("showAdsCollapse")
    }
}
