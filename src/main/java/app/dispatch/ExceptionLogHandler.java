/*
 * Coroutine exception handler that writes an uncaught exception to one of several logs, chosen by
 * the integer kind fixed at construction. Kinds 0, 2, 3 and 6 print to standard output, and kinds
 * 1 and 5 write info-level Android log entries under their own tags. Any other kind, including 4,
 * discards the exception without output.
 */
package app.dispatch;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Selects the output in handleException; a value without a case is still accepted and makes
     * the handler silent.
     */
    public final int kind;

    public ExceptionLogHandler(int kind) {
        // Registered under CoroutineExceptionHandler.Key, so a context holding this element uses it as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0:
                System.out.println("Exception thrown: " + exception);

                break;
            case 1:
                Log.i("checked", "repeatDaysBottomSheetInit: " + exception);

                break;
            case 2:
                System.out.println("Exception thrown: " + exception);

                break;
            case 3:
                System.out.println("Exception thrown: " + exception);

                break;
            case 5:
                Log.i("range", "getRangeChartData: exception: " + exception);

                break;
            case 6:
                System.out.println("exceptionHandler: " + exception);

                break;
            default:
                break;
        }
    }
}
