/*
 * Groups shared helpers: one exception-logging coroutine context, two mutable date-range fields,
 * and thin wrappers over addSuppressed, Compose's clickable, and creating and cancelling a scope.
 * The handler is created once and shared by every caller of m. d and e are plain unsynchronised
 * statics, so all writers share one pair. h's SupervisorJob keeps one child's failure from
 * cancelling its siblings.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.util.Log
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context shared by the SDK's launches (merged helper), and the challenge history's
 * picked date range.
 */
object e_2 {
    // A failure in an SDK coroutine is logged and stops only that coroutine, never the app.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("IKSdk", "coroutine failed", throwable)
    }

    /**
     * Returns only the handler as the context, so a root launch given it sends its uncaught
     * exception to Log.e under the IKSdk tag.
     */
    fun m(): CoroutineContext = exceptionHandler

    // The challenge history's picked date range, start (d) and end (e) in milliseconds; d stays 0
    // until a range is picked.
    @JvmField
    var d: Long = 0L

    @JvmField
    var e: Long = 0L

    // A second failure joins the first as suppressed (MergedLibraryHelpers.handleUndeliveredElement).
    @JvmStatic
    fun q(exception: Throwable, suppressed: Throwable) {
        // Throws IllegalArgumentException if suppressed is the same object as exception.
        exception.addSuppressed(suppressed)
    }

    // Compose foundation's clickable modifier with the given interaction source and indication.
    @JvmStatic
    fun C(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

    // A main-thread scope of its own for one native ad view's observers.
    @JvmStatic
    fun h(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Cancels that scope with the given cause.
    @JvmStatic
    fun y(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) {
        // Stops every coroutine in that scope; a null cause makes kotlinx use a default
        // CancellationException.
        scope.cancel(cause)
    }
}
