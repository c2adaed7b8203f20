/*
 * Reads a parent callback from ModifierLocalParentCallback and passes it this node's coordinates
 * while they are attached, or null when they are detached.
 */
package ui.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

class ModifierLocalParentTracker : ModifierLocalConsumer,
        OnGloballyPositionedModifier {

    var parentCallback: ((LayoutCoordinates?) -> Unit)? = null
    var layoutCoordinates: LayoutCoordinates? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val newParentCallback = with(scope) {
            ModifierLocalParentCallback.current
        }
        // A callback that disappears is told null before it is dropped. A callback replaced by
        // another non-null one is not notified.
        if (newParentCallback == null) {
            parentCallback?.invoke(null)
        }
        parentCallback = newParentCallback
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // The coordinates are stored before the attach check, even when they are detached.
        layoutCoordinates = coordinates
        if (coordinates.isAttached) {
            if (layoutCoordinates?.isAttached == true) {
                parentCallback?.invoke(layoutCoordinates)
            }
        } else {
            parentCallback?.invoke(null)
        }
    }
}
