// Stand-in for Compose foundation's focused-bounds modifier local (internal there): the parent's coordinates callback, null where no parent provides one.
package ui.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.modifierLocalOf

val ModifierLocalParentCallback = modifierLocalOf<((LayoutCoordinates?) -> Unit)?> { null }
