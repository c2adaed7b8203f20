/*
 * Converts each upstream value according to an integer mode before passing it downstream, and the
 * store's data flow uses mode 0. Each emit casts the incoming value to the type its mode expects,
 * so a flow paired with the wrong kind fails with a ClassCastException. Modes that drop a value
 * just don't forward it, and unknown kinds forward every non-null value.
 */
package app.flow.store

import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import size.Size
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.AdEventTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.AdUnitId
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderPayload
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderStateCount
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderStateNone
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateCompanion
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateLinear
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateNone
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Collector that converts, filters or checks each value according to [kind] before passing it downstream. */
internal class TransformingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val kind: Int
) : FlowCollector<Any?> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        // Only loaded data is passed on; failure states rethrow their cause.
        when (val action = value as StoreState?) {
          is FailedState -> throw action.cause
          is BmiHistoryFragment -> throw action.cause
          is DialogDismissListener -> { downstream.emit(action.value as T) }
          is AdBannerController -> {
            // This throws IllegalStateException for a state that the collector should never
            // receive.
            error(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      1 -> {
        val action = value as ComposeSize
        val size = when (action) {
          // An unspecified Compose size maps to the original size rather than being dropped.
          ComposeSize.Unspecified -> Size.ORIGINAL
          else -> {
            // Each side must be at least 0.5 so it rounds to 1 or more, and NaN fails this test;
            // for example, 0.4 by 100 emits nothing.
            if (action.width >= 0.5 && action.height >= 0.5) {
              // An infinite side becomes Undefined, so 100.6 by Infinity gives Size(101,
              // Undefined).
              Size(
                  if (action.width.isInfinite() || action.width.isNaN()) Dimension.Undefined else Dimension(action.width.roundToInt()),
                  if (action.height.isInfinite() || action.height.isNaN()) Dimension.Undefined else Dimension(action.height.roundToInt())
              )
            } else {
              null
            }
          }
        }
        if (size != null) downstream.emit(size as T)
      }
      2 -> {
        val action = value as Constraints
        // A zero maximum on either axis emits nothing, and an unbounded axis becomes Undefined;
        // for example, a bounded width of 300 with an unbounded height gives Size(300, Undefined).
        val size = if (action.maxWidth == 0 || action.maxHeight == 0) {
          null
        } else {
          Size(
              if (action.hasBoundedWidth) Dimension(action.maxWidth) else Dimension.Undefined,
              if (action.hasBoundedHeight) Dimension(action.maxHeight) else Dimension.Undefined
          )
        }
        if (size != null) downstream.emit(size as T)
      }
      3 -> {
        // Only AdUnitId trackers pass, and null or any other tracker is dropped.
        val action = value as AdEventTracker?
        if (action is AdUnitId) downstream.emit(action as T)
      }
      4 -> {
        val action = value as UInt
        // Only a zero count passes, and the original value is forwarded unchanged.
        if (action == 0u) {
          downstream.emit(value as T)
        }
      }
      5 -> {
        // Companion ads report enabled and linear ads report skippable, while none or null yields
        // false.
        val action = value as AdState?
        val enabled = when (action) {
          is AdStateCompanion -> action.ad.enabled
          is AdStateLinear -> action.ad.skippable
          is AdStateNone, null -> false
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(enabled as T)
      }
      6 -> {
        val action = value as UInt
        // Zero becomes RenderStateNone; otherwise the count is wrapped, so 3u gives
        // RenderStateCount(3u).
        downstream.emit(if (action == 0u) RenderStateNone as T else RenderStateCount(action) as T)
      }
      7 -> {
        // A null holder forwards null instead of being dropped.
        val action = value as RenderPayload?
        downstream.emit(action?.payload as T)
      }
      8 -> {
        // This throws CancellationException if the collecting coroutine was cancelled, before
        // anything is forwarded.
        coroutineContext.ensureActive()
        downstream.emit(value as T)
      }
      else -> value?.let { downstream.emit(it as T) }
    }
  }
}
