// Stand-in for the shrinker's merged kotlin.jvm.internal.l0_2 (not served under this name): only the entry that app/binding/AttachedImageItemBinding calls: d, Moloco's VAST ad controller factory (not served; the controller it gives plays nothing).
package kotlin.jvm.internal

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl

object l0_2 {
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
