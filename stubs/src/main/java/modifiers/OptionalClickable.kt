// Stand-in for the Moloco ad renderer's click modifier (package `modifiers`, not served): only the member that NativeImagesKt calls; a null onClick leaves the modifier as it is.
package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.optionalClickable(onClick: (() -> Unit)?): Modifier =
    if (onClick == null) this else clickable(onClick = onClick)
