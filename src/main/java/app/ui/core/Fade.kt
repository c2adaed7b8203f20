package app.ui.core

import r.u_2

/**
 * Holds the alpha and the animation spec that goes with it.
 */
data class Fade(
    val alpha: Float,
    val animationSpec: u_2
)
