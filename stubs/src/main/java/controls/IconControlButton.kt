// Stand-in for the Moloco ad renderer's icon control button (package `controls`, not served): only the member that PlayPauseContentLambda calls; it draws nothing.
package controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun IconControlButton(painter: Painter, onClick: () -> Unit, contentDescription: String?, tint: Color) {
}
