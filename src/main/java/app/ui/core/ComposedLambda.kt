/*
 * Supplies composable bodies used while building UI. Kind 0 returns a stored animation spec, kinds
 * 1 and 2 build modifiers through composedModifier, and kind 3 applies a materialized modifier to
 * the node being emitted. Kind 4 draws a template's main image, and every other kind draws a
 * button label. Each body casts target to the type its kind expects, so a ComposedLambda must be
 * built with a matching target. Remembered values sit in replaceable groups and are recreated only
 * when their key changes or nothing is stored yet.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.relocation.AndroidBringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.foundation.relocation.BringIntoViewRequesterModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageAsset
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplateAssets
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplatePadding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTextColor

/** Several composable lambda bodies in one class; [kind] selects the body that runs. */
class ComposedLambda(
    val target: Any?,
    val kind: Int,
) : (Any?, Composer, Int) -> Any? {

    /**
     * For kind 1 the result is the requester modifier alone, not chained onto the passed modifier.
     * For any other kind the passed modifier is extended using a value remembered once.
     */
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        val kind = this.kind
        val target = target
        when (kind) {
            1 -> {
                composer.startReplaceableGroup(-992853993)
                composer.startReplaceableGroup(-1031410916)
                val view = composer.consume(LocalView)
                composer.startReplaceableGroup(1157296644)
                val viewChanged = composer.changed(view)
                var parent = composer.rememberedValue()
                // The view-backed parent is recreated whenever LocalView yields a different view,
                // which ties it to the current view.
                if (viewChanged || parent === empty) {
                    parent = AndroidBringIntoViewParent(view)
                    composer.updateRememberedValue(parent)
                }
                composer.endReplaceableGroup()
                val bringIntoViewParent = parent as AndroidBringIntoViewParent
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1157296644)
                val parentChanged = composer.changed(bringIntoViewParent)
                var remembered = composer.rememberedValue()
                // The requester modifier is keyed on the parent, so a new view leads to a new
                // parent and in turn a new modifier.
                if (parentChanged || remembered === empty) {
                    remembered = BringIntoViewRequesterModifier(bringIntoViewParent)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val requesterModifier = remembered as BringIntoViewRequesterModifier
                val requester = target as BringIntoViewRequester
                // The DisposableEffect keyed on the requester is registered only for
                // BringIntoViewRequesterImpl; other requester types get the modifier without it.
                if (requester is BringIntoViewRequesterImpl) {
                    DisposableEffect(requester, DisposableEffectLambda(9, requester, requesterModifier), composer)
                }
                composer.endReplaceableGroup()
                return requesterModifier
            }
            else -> {
                composer.startReplaceableGroup(-1689569019)
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                // No key is checked here, so the value is created once per call site and kept for
                // as long as that group stays in the composition.
                if (remembered === empty) {
                    remembered = p0.b_2()
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val state = remembered as p0.b_2
                // The incoming modifier stays first, and the element built from the remembered
                // state and the target callback is chained after it.
                val result = modifier.then(p0.d_2(state, target as (Any?) -> Unit))
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    /**
     * Depending on kind, the receiver is a Modifier, a SkippableUpdater or a layout scope. Kinds 0
     * to 2 return a spec or a modifier, and the rest return Unit.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int): Any? {
        val unit = Unit
        val kind = this.kind
        val target = target
        when (kind) {
            0 -> {
                // Kind 0 ignores receiver and changed and returns the stored spec inside an
                // otherwise empty group.
                composer.startReplaceableGroup(438406499)
                val spec = target as FiniteAnimationSpec<*>
                composer.endReplaceableGroup()
                return spec
            }
            1 -> {
                return composedModifier(receiver as Modifier, composer)
            }
            2 -> {
                return composedModifier(receiver as Modifier, composer)
            }
            3 -> {
                // The modifier is materialized with the calling composer but written through the
                // updater's composer, which sets it on the node currently being emitted.
                val nodeComposer = (receiver as SkippableUpdater<*>).composer
                val materialized = composer.materialize(target as Modifier)
                nodeComposer.startReplaceableGroup(509942095)
                Updater<ComposeUiNode>(nodeComposer).set(materialized, ComposeUiNode.SetModifier)
                nodeComposer.endReplaceableGroup()
                return unit
            }
            4 -> {
                val scope = receiver as v.t_2
                // When the caller left the scope's bits unknown, they are filled in from
                // composer.changed. For example, changed 0x10 with an unchanged scope gives 0x12,
                // which equals 18 and allows skipping; a changed scope gives 0x14, so the body
                // composes.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Casting to ImageAsset requires the template's main image to be present and of
                // that type; otherwise this line fails.
                val mainImage = (target as NativeTemplateAssets).mainImage as ImageAsset
                val padding = TemplatePadding
                val verticalPadding = 11f
                val imageModifier = yj.a_2.h(
                    v.w0_2.b(v.t_2.a(scope, v.k0_2(padding, verticalPadding, padding, verticalPadding))),
                    mainImage.imageStyle,
                )
                t6.a_2.a(mainImage.image, "main image", imageModifier, null, null, null, al.d_2.o, 0.0f, null, 0, composer, 1572912, 952)
                return unit
            }
            else -> {
                // The button-label body skips when the masked changed bits equal 16 and the
                // composer is skipping.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // A null target is turned into an empty string before it is passed on together
                // with ButtonTextColor.
                val text = target as String?
                a0.h0_2.c(
                    text ?: "", null,
                    ButtonTextColor, 0L, null, q1.d0_2.k,
                    null, 0L, null, null, 0L, 2, false, 1, null, null, composer, 196992, 3120, 55258,
                )
                return unit
            }
        }
    }
}
