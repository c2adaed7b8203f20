/*
 * Provides one shared, stateless spec lambda that ignores the transition segment and the changed
 * flags and returns a default Float spring, wrapped in its own replaceable group, on every call.
 * Instance lets callers reuse a single object.
 */
package app.ui.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

class DefaultSpecLambda : (Transition.Segment<Any?>, Composer, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        transition: Transition.Segment<Any?>,
        composer: Composer,
        int: Int,
    ): FiniteAnimationSpec<Float> {
        composer.startReplaceableGroup(-895531546)
        val spring = spring<Float>()
        composer.endReplaceableGroup()
        return spring
    }

    companion object {
        @JvmField
        val Instance = DefaultSpecLambda()
    }
}
