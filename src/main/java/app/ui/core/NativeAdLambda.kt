/*
 * Defers a call to either Crossfade over a Transition (kind 0) or NativeAdBody (kind 1) by
 * capturing its arguments and replaying them when invoked as a composable lambda. Both
 * constructors store their values in the same generic fields, so the casts in invoke rely on kind
 * matching the constructor used. The stored changed flags are passed with the low bit set,
 * together with changedMask, and the changed argument given to invoke is not used.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.core

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.NativeAdBody

class NativeAdLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val function: Function<*>?,
    val changed: Int,
    val changedMask: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 stores label, subtitle and description in first to third and onClick in function, in
     * NativeAdBody's parameter order.
     */
    constructor(
        modifier: Modifier,
        label: String?,
        subtitle: String?,
        description: String?,
        onClick: (() -> Unit)?,
        changed: Int,
        changedMask: Int,
    ) : this(1, modifier, label, subtitle, description, onClick, changed, changedMask)

    /**
     * Kind 0 stores the transition in first, the spec in second, the key function in third and the
     * content in function, in the order Crossfade takes them.
     */
    constructor(
        transition: Transition<Any?>,
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<Float>,
        contentKey: (Any?) -> Any?,
        content: (Any?, Composer, Int) -> Unit,
        changed: Int,
        changedMask: Int,
    ) : this(0, modifier, transition, animationSpec, contentKey, content, changed, changedMask)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> (first as Transition<Any?>).Crossfade(
                modifier,
                second as FiniteAnimationSpec<Float>,
                third as (Any?) -> Any?,
                function as (Any?, Composer, Int) -> Unit,
                composer,
                this.changed or 1,
                changedMask,
            )
            else -> NativeAdBody(
                modifier,
                first as String?,
                second as String?,
                third as String?,
                function as (() -> Unit)?,
                composer,
                this.changed or 1,
                changedMask,
            )
        }
    }
}
