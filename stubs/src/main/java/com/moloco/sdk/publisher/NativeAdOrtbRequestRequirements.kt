// Stand-in for Moloco's com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements (not served): the native-ad request requirements and assets that the tree's nativead lists build; nothing sends them.
package com.moloco.sdk.publisher

class NativeAdOrtbRequestRequirements {
    class Requirements(val assets: Map<Int, Asset>, val eventTrackers: List<String>) {
        sealed class Asset {
            abstract val id: Int

            class Title(override val id: Int, val required: Boolean, val length: Int) : Asset()

            class Image(override val id: Int, val required: Boolean, val type: Int) : Asset()

            class Data(override val id: Int, val required: Boolean, val type: Int, val length: Int) : Asset()
        }
    }
}
