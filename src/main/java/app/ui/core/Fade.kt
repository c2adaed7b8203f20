/*
 * Immutable pairing of a Float alpha with a FiniteAnimationSpec<Float>, compared by value as a
 * data class.
 */
package app.ui.core

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: FiniteAnimationSpec<Float>
)
