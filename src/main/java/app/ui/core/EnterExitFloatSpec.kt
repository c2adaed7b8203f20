/*
 * Chooses the Float animation spec for each segment of an enter/exit transition. Kind 0 uses the
 * enter transition's fade spec from PreEnter to Visible and the exit transition's fade spec from
 * Visible to PostExit, falling back to DefaultAlphaAndScaleSpring when no fade is set. Any other
 * kind returns DefaultAlphaAndScaleSpring for every segment. Each kind uses its own replaceable
 * group.
 */
package app.ui.core

import androidx.compose.animation.DefaultAlphaAndScaleSpring
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer

class EnterExitFloatSpec(
    val enterTransition: EnterTransition,
    val exitTransition: ExitTransition,
    val kind: Int,
) : (Transition.Segment<Any?>, Composer, Int) -> FiniteAnimationSpec<Float> {

    fun floatSpec(segment: Transition.Segment<Any?>, composer: Composer): FiniteAnimationSpec<Float> {
        val postExit = EnterExitState.PostExit
        val enter = EnterExitState.Visible
        val prev = EnterExitState.PreEnter
        when (kind) {
            0 -> {
                composer.startReplaceableGroup(-57153604)
                val spec = with(segment) {
                    when {
                        // A segment is matched only when its initial and target states are both
                        // equal to the given pair. For example, PostExit to Visible matches
                        // neither branch, so kind 0 falls back to the default spring.
                        prev isTransitioningTo enter ->
                            enterTransition.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                        enter isTransitioningTo postExit ->
                            exitTransition.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                        else -> DefaultAlphaAndScaleSpring
                    }
                }
                composer.endReplaceableGroup()
                return spec
            }
            else -> {
                composer.startReplaceableGroup(-53984035)
                val spec = with(segment) {
                    when {
                        prev isTransitioningTo enter -> DefaultAlphaAndScaleSpring
                        enter isTransitioningTo postExit -> DefaultAlphaAndScaleSpring
                        else -> DefaultAlphaAndScaleSpring
                    }
                }
                composer.endReplaceableGroup()
                return spec
            }
        }
    }

    override fun invoke(
        segment: Transition.Segment<Any?>,
        composer: Composer,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        // The changed flags are not used; both branches call floatSpec, which selects its body by
        // kind.
        when (kind) {
            0 -> return floatSpec(segment, composer)
            else -> return floatSpec(segment, composer)
        }
    }
}
