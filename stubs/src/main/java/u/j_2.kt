// Stand-in for Compose foundation's interaction source under the shrunk name that ui.compose.ComposedModifier remembers; it is foundation's own.
package u

import androidx.compose.foundation.interaction.MutableInteractionSource

class j_2 : MutableInteractionSource by MutableInteractionSource()
