/*
 * Copies the current value of t.i_2.a from the modifier-local scope into state whenever modifier
 * locals update.
 */
package ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

class ValueReader(val state: MutableState<Any?>) : ModifierLocalConsumer {
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        state.value = with(scope) { t.i_2.a.current }
    }
}
