/*
 * Like DataCallback, but a failure passes a nullable error, and the success map is typed Any? to
 * Any?.
 */
package listener

import com.dortalor.android.sdk.data.dto.pub.IKError

/**
 * Result of the SDK's remote config fetch: the values by key, or the failure.
 */
interface RemoteConfigListener {
    fun onFail(error: IKError?)

    fun onSuccess(data: HashMap<Any?, Any?>)
}
