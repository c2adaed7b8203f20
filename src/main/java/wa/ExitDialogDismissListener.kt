/*
 * Other kinds are accepted but do nothing; only kind 0 resets the shared ExitDialogState flag.
 */
package wa

import android.content.DialogInterface
import app.callbacks.ExitDialogState

/** Kind 0: the exit sheet was closed, so it no longer counts as shown. */
class ExitDialogDismissListener(private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 0) {
            ExitDialogState.value = false
        }
    }
}
