// Stand-in for Moloco's native-ad video controller (com.moloco.sdk.internal.publisher.nativead) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.internal.publisher.nativead

class NativeVideoController {
    fun handleClick(kind: Int) {
    }
}
