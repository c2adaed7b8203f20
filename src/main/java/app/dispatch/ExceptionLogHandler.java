package app.dispatch;

import android.util.Log;

import context.AbstractContextElement;
import context.ExecutionContext;
import coroutines.ExceptionHandler;
import coroutines.ExceptionHandlerKey;

public final class ExceptionLogHandler extends AbstractContextElement implements ExceptionHandler {

    public final int kind;

    public ExceptionLogHandler(int kind) {
        // Registered under ExceptionHandlerKey, so a context holding this element uses it as its
        // exception handler.
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = kind;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        // kind only chooses the log tag and text. Kind 4 and any unlisted value fall to default,
        // so the exception is dropped without a log.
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
