/*
 * Launches coroutines with the context from e_2.m(), optionally with a dispatcher added, and
 * provides string helpers for chunking text and naming fill state. The AdsUtils object forwards to
 * these extension functions so they can be called with an explicit scope.
 */
package com.google.ik_sdk.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun String.splitIntoChunks(): List<String> {
    val MAX_CHUNK_SIZE = 99
    // Strings up to 99 characters are returned whole, control characters included; the length test
    // is made before filtering.
    if (length > MAX_CHUNK_SIZE) {
        val filteredChars = filterNot { c -> c.isISOControl() }
        // For example, 250 plain characters give chunks of 99, 99 and 52.
        return filteredChars.chunked(MAX_CHUNK_SIZE).toMutableList()
    }
    return arrayListOf(this)
}

internal fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit): Job =
    launch(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.m()) {
        block()
    }

/**
 * Only true gives "filled"; false and null both give "empty".
 */
internal fun fillStatus(filled: Boolean?) = if (filled == true) {
    "filled"
} else {
    "empty"
}

internal fun CoroutineScope.launchOn(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) {
    // If the left side of plus also holds a dispatcher, the given one wins, since CoroutineContext
    // plus keeps the right-hand element.
    launch(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.m() + dispatcher) {
        block()
    }
}

/**
 * The same helpers as called from outside this package, AdsUtils.launchBlock(scope) { ... }, and
 * from Java.
 */
object AdsUtils {
    @JvmStatic
    fun launchBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchBlock(block)

    fun launchIn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchBlock(block)

    @JvmStatic
    fun launchOn(scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) =
        scope.launchOn(dispatcher, block)

    /** launchBlock under the name that the native loaders call. */
    @JvmStatic
    fun launchOn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchBlock(block)

    /**
     * Qualified name is needed because the unqualified call would resolve to this method itself.
     */
    @JvmStatic
    fun fillStatus(filled: Boolean?) = com.google.ik_sdk.util.fillStatus(filled)
}
