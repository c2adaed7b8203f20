// Stand-in for Moloco's native ad view controller's event observer (c_2 under its shrunk name, com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider) (not served): the coroutine body that app/binding/AttachedImageItemBinding runs on each VAST controller event; it hands no event on.
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.AssetClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2
import kotlin.coroutines.Continuation

class c_2(val handler: h_2, val kind: Int, val view: AssetClickHandler, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
    }
}
