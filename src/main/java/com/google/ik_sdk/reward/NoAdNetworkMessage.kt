/*
 * A function object that returns the tag's no-valid-ad-network message each time it is called.
 */
package com.google.ik_sdk.reward

import util.AdKeyBuilder

class NoAdNetworkMessage(
    private val tag: String
) : () -> String {
    override fun invoke(): String {
        return AdKeyBuilder.build(tag, ", process show no adNetwork valid!")
    }
}
