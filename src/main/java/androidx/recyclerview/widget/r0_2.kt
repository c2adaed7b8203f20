package androidx.recyclerview.widget

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Widget ad listener by kind. Kind 2: the backup ad's listener, which hands every event on to the
 * listener of the first ad (target, may be null).
 */
class r0_2(private val target: Any?, private val kind: Int) : AdListener2 {
    override fun onAdClick() {
        (target as AdListener2?)?.onAdClick()
    }

    override fun onAdShowed() {
        (target as AdListener2?)?.onAdShowed()
    }

    override fun onAdShowFail(error: IKAdError) {
        (target as AdListener2?)?.onAdShowFail(error)
    }
}
