package network

import connection.ActiveCall
import functions.ActionFunction
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import java.io.IOException
import kotlin.jvm.internal.l0_2
import suspension.CancellableResumable
import suspension.ResumableContinuation

class CallCancellationCallback(call: ActiveCall, continuation: CancellableResumable) :
    HttpCallback,
    ActionFunction {
    val call: HttpCall = call
    val continuation: ResumableContinuation = continuation

    override fun onFailure(call: HttpCall, e: IOException) {
        // Once the call is canceled, its failure is dropped, so the continuation is resumed with
        // an error only while the call is live.
        if ((call as ActiveCall).canceled) {
            return
        }
        continuation.resumeWith(l0_2.T(e))
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        continuation.resumeWith(response)
    }

    /**
     * Cancellation handler: it cancels the call whatever the cause is and swallows any exception,
     * so it never throws.
     */
    public override fun invoke(cause: Throwable?): Unit {
        try {
            (this.call as ActiveCall).cancel()
        } catch (e: Throwable) {
            // failures while cancelling are ignored
        }
    }
}
