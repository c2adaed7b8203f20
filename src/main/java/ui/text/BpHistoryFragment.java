/*
 * Coroutine exception handler whose behavior is picked by an int code fixed at construction. Each
 * code either sends the throwable to an Android log tag, prints it to standard output, or drops
 * it.
 */
package ui.text;

import android.util.Log;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BpHistoryFragment extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    
    public final int btnNo;
    
    public BpHistoryFragment(int logTag) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.btnNo = logTag;
    }
    
    
    @Override
    public void handleException(CoroutineContext td5, Throwable err5) {
        // Codes 19 and 24, and any value outside 1 to 28, match no case and are ignored, as are 2,
        // 6 and 8.
        switch (this.btnNo) {
            
            case 1 -> {
                // If getMessage() returns null, string concatenation writes "exception: null".
                Log.i("edit_sheet", "exception: " + err5.getMessage());
            }
            
            case 2, 6, 8 -> {
                
            }
            
            case 3 -> {
                // Writes only a fixed message; the throwable itself is not logged.
                Log.i("selected_time_receiver", "onReceive: broadcast received for notification");
            }
            
            case 4, 5 -> {
                String tw4 = "CoroutineExceptionHandler got " + err5;
                // Concatenation uses the throwable's toString, which includes its class name as
                // well as its message.
                System.out.println((Object) tw4);
            }
            
            case 7, 9, 13 -> {
                Log.d("TAG_EL", "init: " + err5);
                
            }
            
            case 10 -> {
                Log.e("Exception", ":" + err5);
                
            }
            
            case 11 -> {
                Log.e("Exception", ":" + err5);
            }
            
            case 12 -> {
                Log.e("Exception", ":" + err5);
            }
            
            case 14 -> {
                Log.e("Exception", ":" + err5);
            }
            
            case 15 -> {
                Log.e("Exception", ":" + err5);
            }
            
            case 16 -> {
                Log.e("Exception", ":" + err5);
            }
            
            case 17, 18, 25, 26, 27 -> {
                Log.i("TAG", "init: " + err5);
            }
            
            case 20, 21, 22, 23 -> {
                // Every code from 20 through 23 prints the same text.
                String tw20 = "Exception thrown in one of the children: " + err5;
                System.out.println((Object) tw20);
            }
            
            case 28 -> {
                String tw23 = "exceptionHandler: " + err5;
                System.out.println((Object) tw23);
            }
        }
    }
}
