// Stand-in for Moloco's native-ad button colour (com.moloco.sdk.internal, not served): only the value that NativeButtonsKt reads.
package com.moloco.sdk.internal

import androidx.compose.ui.graphics.Color

val buttonBackgroundColor: Color = Color.Gray
