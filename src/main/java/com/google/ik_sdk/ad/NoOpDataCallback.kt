package com.google.ik_sdk.ad

import listener.DataCallback

/**
 * DataCallback that ignores the result.
 */
class NoOpDataCallback: DataCallback {
    /**
     * Both results are discarded, for callers that must pass a non-null callback.
     */
    override fun onFail() {}
    override fun onSuccess(data: HashMap<*, *>) {}
}
