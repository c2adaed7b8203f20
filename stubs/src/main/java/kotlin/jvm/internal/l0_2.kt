// Stand-in for the shrinker's merged kotlin.jvm.internal.l0_2 (not served under this name): only the two entries that app/binding/AttachedImageItemBinding calls: l0, kotlinx-coroutines' launch (forwarded to it), and d, Moloco's VAST ad controller factory (not served; the controller it gives plays nothing).
package kotlin.jvm.internal

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object l0_2 {
    // The mask's first bit leaves the context, its second the start, at launch's defaults.
    @JvmStatic
    fun l0(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block
        )

    @JvmStatic
    fun d(
        ad: Any?,
        options: g1_2,
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        flag1: Boolean,
        flag2: Boolean,
        value1: Int,
        value2: Int,
        value3: Int,
        flag3: Boolean,
        flag4: Boolean
    ): VastAdControllerImpl = VastAdControllerImpl()
}
