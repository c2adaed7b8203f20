/*
 * Lazily joins the loader's logTag and the given tag into text.
 */
package com.google.ik_sdk.loader

internal class AdTagMessage(
    private val loader: AdLoader2,
    private val tag: String
) : () -> String {

    override fun invoke(): String = "${loader.logTag} $tag"
}
