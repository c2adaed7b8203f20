/*
 * Bridges an OkHttp asynchronous call to a coroutine continuation. A response or failure resumes
 * the continuation, and invoking the object as a cancellation handler cancels the call.
 */
package network

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call as ActiveCall
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse

class CallCancellationCallback(call: ActiveCall, continuation: CancellableContinuation<HttpResponse>) :
    HttpCallback,
    (Throwable?) -> Unit {
    val call: HttpCall = call
    val continuation: Continuation<HttpResponse> = continuation

    override fun onFailure(call: HttpCall, e: IOException) {
        // A failure caused by cancelling the call is dropped, so a cancelled call never resumes
        // the continuation with its IOException.
        if ((call as ActiveCall).isCanceled()) {
            return
        }
        continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        continuation.resumeWith(Result.success(response))
    }

    /**
     * The cause is not used; any invocation cancels the call.
     */
    public override fun invoke(cause: Throwable?): Unit {
        try {
            (this.call as ActiveCall).cancel()
        } catch (e: Throwable) {
            // failures while cancelling are ignored
        }
    }
}
