// Stand-in for Compose foundation's size modifiers under the merged name that Moloco's ProviderContent gives them: its fill is foundation-layout's fillMaxSize (served).
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object SizeModifiers {
    fun fill(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
