// Stand-in for a Compose holder of a modifier local (a) whose value ui.compose.ValueReader copies into its state; null where no parent provides one.
package t

import androidx.compose.ui.modifier.modifierLocalOf

object i_2 {
    @JvmField
    val a = modifierLocalOf<Any?> { null }
}
