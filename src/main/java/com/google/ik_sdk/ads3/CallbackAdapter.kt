/*
 * Adapts a DataCallback to RemoteConfigListener; failures drop the IKError and call the
 * no-argument onFail, while successes forward the data map unchanged.
 */
package com.google.ik_sdk.ads3

import listener.DataCallback
import listener.RemoteConfigListener
import com.dortalor.android.sdk.data.dto.pub.IKError

internal class CallbackAdapter(private val callback: DataCallback) : RemoteConfigListener {
    override fun onFail(iKError: IKError?) {
        callback.onFail()
    }

    override fun onSuccess(data: HashMap<Any?, Any?>) {
        callback.onSuccess(data)
    }
}
