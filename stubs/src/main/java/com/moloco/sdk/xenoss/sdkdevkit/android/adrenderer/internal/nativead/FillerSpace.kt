// Stand-in for Moloco's filler composable (not served) that NativeTemplateLayout puts before its header button: an empty space over the caller's modifier.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FillerSpace(modifier: Modifier) = Spacer(modifier)
