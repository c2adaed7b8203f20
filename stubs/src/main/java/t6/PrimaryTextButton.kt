// Stand-in for Moloco's header action button (not served) that NativeTemplateLayout calls with its click alone: draws the built primaryTextButton with no label.
package t6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.primaryTextButton as labelledButton

@Composable
fun primaryTextButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    labelledButton(modifier = modifier, text = "", onClick = onClick)
