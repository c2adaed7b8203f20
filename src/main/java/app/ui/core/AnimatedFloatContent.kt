/*
 * Renders one child of a cross-fade, or replays a stored composable lambda call. For kind 0, a
 * Float alpha animation is derived from a Transition and handed to a remembered graphics-layer
 * block, and a top-start layout node hosting the content is emitted. For kind 1, the stored
 * arguments are forwarded to a ComposableLambdaImpl. Both constructors pack their arguments into
 * the same six generic fields, so kind decides how each field is cast back. Every replaceable
 * group opened while rendering is closed in reverse order, and render must run inside a
 * composition with the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

/**
 * What each field holds depends on kind. For kind 0, target is the Transition, targetState is the
 * state this child stands for, state is the animation spec and content is the content lambda. For
 * kind 1, target is the lambda and the next three fields are its arguments.
 */
class AnimatedFloatContent private constructor(
    val kind: Int,
    val target: Any?,
    val targetState: Any?,
    val state: Any?,
    val content: Any?,
    val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 keeps a composable lambda and three arguments, which render later passes back with
     * the stored changed flags.
     */
    constructor(lambda: ComposableLambdaImpl, first: Any?, second: Any?, third: Any?, changed: Int) :
        this(1, lambda, first, second, third, changed)

    /**
     * Kind 0 remaps the argument order: animationSpec is stored in state and content in content,
     * while the transition becomes target.
     */
    constructor(
        transition: Transition<Any?>,
        changed: Int,
        animationSpec: FiniteAnimationSpec<Float>,
        targetState: Any?,
        content: (Any?, Composer, Int) -> Unit,
    ) : this(0, transition, targetState, animationSpec, content, changed)

    /**
     * The incoming changed only decides skipping; the stored ownChanged supplies the flags for
     * nested calls.
     */
    fun render(composer: Composer, changed: Int) {
        val kind = this.kind
        val ownChanged = this.changed
        val target = this.target
        when (kind) {
            0 -> {
                // The whole body is skipped when the changed bits report no relevant change and
                // the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Alpha goes to 1 while the transition is on this content's state and to 0 otherwise.
                val transition = target as Transition<Any?>
                // Wraps the stored spec in a kind-0 ComposedLambda, which hands that same spec
                // back when invoked with the segment below.
                val specLambda = ComposedLambda(state as FiniteAnimationSpec<*>, 0)
                val stateChanged = ownChanged and 0xe
                composer.startReplaceableGroup(-1338768149)
                val converter = Float.VectorConverter
                // Worked example: ownChanged 0xe gives stateChanged 0xe and shifted 0x70. None of
                // the masks 0xe000, 0x380 or 0x1c00 keep any bit of 0x70, so animationChanged is
                // 0xe, and the value passed to specLambda is (0xe shr 3) and 0x70, which is 0.
                val shifted = stateChanged shl 3
                val animationChanged =
                    (shifted and 0xe000) or ((stateChanged and 0xe) or (shifted and 0x380) or (shifted and 0x1c00))
                composer.startReplaceableGroup(-142660079)
                val currentState = transition.currentState
                composer.startReplaceableGroup(-438678252)
                val stateForContent = targetState
                // The start and end values come from different states: a child whose state is
                // current but no longer targeted animates from 1f to 0f, and the newly targeted
                // child animates from 0f to 1f.
                val initialValue = if (currentState == stateForContent) 1.0f else 0.0f
                composer.endReplaceableGroup()
                val transitionTarget = transition.targetState
                composer.startReplaceableGroup(-438678252)
                val targetValue = if (transitionTarget == stateForContent) 1.0f else 0.0f
                composer.endReplaceableGroup()
                val alpha = transition.createTransitionAnimation(
                    initialValue,
                    targetValue,
                    specLambda.invoke(transition.segment, composer, (animationChanged shr 3) and 0x70) as FiniteAnimationSpec<Float>,
                    converter,
                    "FloatAnimation",
                    composer,
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val modifier = Modifier
                composer.startReplaceableGroup(1157296644)
                val alphaChanged = composer.changed(alpha)
                var block = composer.rememberedValue()
                // The layer block is rebuilt only when the alpha state object differs from the
                // last composition or nothing is remembered yet, so graphicsLayer receives a
                // stable lambda across recompositions.
                if (alphaChanged || block === Composer.Empty) {
                    block = GraphicsLayerLambda(alpha, 0)
                    composer.updateRememberedValue(block)
                }
                composer.endReplaceableGroup()
                val layerModifier = modifier.graphicsLayer(block as (GraphicsLayerScope) -> Unit)
                val content = this.content as (Any?, Composer, Int) -> Unit
                composer.startReplaceableGroup(733328855)
                // Uses top-start alignment and does not propagate minimum constraints to the
                // child.
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration come from composition locals,
                // so the node follows the enclosing tree's settings.
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materialized = materializerOf(layerModifier)
                // Emitting a node needs an Applier; otherwise invalidApplier is called before
                // anything is created.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // Applies the graphics-layer modifier to the node through a skippable updater.
                materialized.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // The content receives this child's own state rather than the transition's current
                // target, so each cross-faded child keeps showing its value while it fades.
                content.invoke(stateForContent, composer, (ownChanged shr 9) and 0x70)
                composer.endReplaceableGroup()
                // The content group, the node setup group, the layout group and the node itself
                // are still open at this point and are closed together here.
                endNodeGroups(composer, false, true, false, false)
                return
            }
            else -> {
                (target as ComposableLambdaImpl).invoke(targetState, state, this.content, composer, ownChanged or 1)
                return
            }
        }
    }

    /**
     * Both branches go to render, which selects its body by kind itself.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> render(composer, changed)
            else -> render(composer, changed)
        }
    }
}
