package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKError
import listener.DataCallback
import listener.RemoteConfigListener

/**
 * Forwards remote config fetch results to an optional DataCallback.
 */
class ForwardingFetchCallback(private val listener: DataCallback?): RemoteConfigListener {
    /**
     * The error detail is dropped, because DataCallback.onFail takes no arguments.
     */
    override fun onFail(error: IKError?) {
        listener?.onFail()
    }

    /**
     * The map is passed on as received. With no listener, both results are ignored.
     */
    override fun onSuccess(data: HashMap<Any?, Any?>) {
        listener?.onSuccess(data)
    }

}
