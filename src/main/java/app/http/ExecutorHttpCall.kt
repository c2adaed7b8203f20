/*
 * Every method forwards to the wrapped Retrofit call. Only enqueue adds work: it reroutes both
 * callbacks through the executor and passes this wrapper, not the wrapped call, as the call
 * argument.
 */
package app.http

import java.io.IOException
import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A call whose callbacks run on the executor; the call itself runs on the wrapped one. A response
 * that arrives after cancel is handed on as a failure.
 */
class ExecutorHttpCall<T>(private val callbackExecutor: Executor, private val delegate: Call<T>) : Call<T> {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callbackExecutor.execute {
                    // Cancellation is checked when the executor runs the task, not when the
                    // response arrives, so a cancel in between still turns the response into a
                    // failure.
                    if (delegate.isCanceled) {
                        callback.onFailure(this@ExecutorHttpCall, IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorHttpCall, response)
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorHttpCall, t) }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * execute is synchronous and bypasses the executor; its result comes back on the calling
     * thread.
     */
    override fun execute(): Response<T> = delegate.execute()

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * The clone is wrapped again, so it keeps the same callback executor.
     */
    override fun clone(): Call<T> = ExecutorHttpCall(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
