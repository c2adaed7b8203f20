// Stand-in for Moloco's native-ad Inter text (not served): only the member that NativeButtonsKt calls; it draws nothing.
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

@Composable
fun InterFontText(text: String, maxLines: Int, fontWeight: FontWeight, fontSize: TextUnit, textAlign: TextAlign?) {
}
