/*
 * Binds a WebView JsResult to a dialog button. On a click, the dialog, the clicked button id and
 * the stored JsResult go to R9.b for selector 0, to R9.c for 1, and to R9.a for anything else.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.R9;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final JsResult result;

    public DialogClickListener(JsResult jsResult, int selector) {
        this.selector = selector;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        JsResult jsResult = this.result;
        switch (selector) {
            case 0:
                R9.b(jsResult, dialogInterface, which);
                break;
            case 1:
                R9.c(jsResult, dialogInterface, which);
                break;
            default:
                R9.a(jsResult, dialogInterface, which);
                break;
        }
    }
}
