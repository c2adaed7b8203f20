/*
 * Builds a modifier during composition by calling e_2.C with a remembered
 * MutableInteractionSource, the Indication read from LocalIndication, and the enabled, tag, holder
 * and factory values captured at construction. The outer and changed arguments are never read, and
 * the result starts from the empty Modifier companion.
 */
package ui.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import androidx.compose.ui.semantics.Role as c_2
import kotlin.jvm.internal.Lambda

class ComposedModifier(val enabled: Boolean, val tag: String, val holder: c_2, val factory: () -> Unit) :
    Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(outer: Modifier, c: Composer, changed: Int): Modifier {
        var composer = c

        // Every replaceable group started here is ended before invoke returns, which keeps the
        // slot table balanced. The inner group wraps only the remembered value and closes before
        // e_2.C runs.
        composer.startReplaceableGroup(-756081143)

        val companion = Modifier

        val ctx = composer.consume(LocalIndication) as Indication

        composer.startReplaceableGroup(-492369756)
        var bVar = composer.rememberedValue()
        // The interaction source is created once, on first composition; later recompositions reuse the
        // remembered instance.
        if (bVar === Composer.Empty) {
            bVar = MutableInteractionSource()
            composer.updateRememberedValue(bVar)
        }
        composer.endReplaceableGroup()
        val result = kotlin.run {
            e_2.C(
                companion,
                bVar as MutableInteractionSource,
                ctx,
                enabled,
                tag,
                holder,
                factory
            )
        }

        composer.endReplaceableGroup()

        return result
    }
}
