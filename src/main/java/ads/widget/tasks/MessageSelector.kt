package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * The id picks the behaviour of invoke(). Ids 0–12 return log text, 14–16, 18 and 20 build or
 * look up objects. The merged class's other ids (13, 17, 19, 21 and on: Ktor's stream, logger and
 * trailers, serial descriptors) are MessageSelectorKinds.
 */
class MessageSelector(private val id: Int) : () -> Any? {

    /**
     * Ids 12 and above fall to "start load f4". Ids 0 and 6 share text, as do 4 and 9.
     */
    fun message(): String {
        return when (id) {
            0 -> "onAdClick"
            1 -> "reloadAd stop"
            2 -> "reloadAd start reCallLoadAdCore"
            3 -> "reloadAd delay"
            4 -> "start load"
            5 -> "showFail: " + IKSdkErrorCode.USER_PREMIUM
            6 -> "onAdClick"
            7 -> "showed"
            8 -> "start load f1"
            9 -> "start load"
            10 -> "start run"
            11 -> "start fail isAdLoading"
            else -> "start load f4"
        }
    }

    override fun invoke(): Any? {
        return when (id) {
            4, 5, 0, 1, 2, 3 -> message()
            6 -> message()
            7 -> message()
            8 -> message()
            9 -> message()
            10 -> message()
            11 -> message()
            12 -> message()
            // Each call builds a new map (insertion-ordered) or, for 15 and 16, a new list, so
            // callers never share one instance.
            14 -> LinkedHashMap<Any?, Any?>()
            15, 16 -> ArrayList<Any?>()
            // Any failure in the reflective lookup gives null instead of an exception.
            18 -> try {
                Throwable::class.java.getMethod(
                    "addSuppressed",
                    Throwable::class.java
                )
            } catch (e: Throwable) {
                null
            }
            20 -> null
            // The other ids (the Ktor, logging and serialization kinds) are MessageSelectorKinds.
            else -> message()
        }
    }

    /**
     * The constants are not in id order: NULL_FACTORY is 20 and THROWABLE_SUPPRESSED_METHOD 18.
     */
    companion object {
        val CLICK_MESSAGE = MessageSelector(0)
        val RELOAD_STOP_MESSAGE = MessageSelector(1)
        val RELOAD_RESTART_MESSAGE = MessageSelector(2)
        val RELOAD_DELAY_MESSAGE = MessageSelector(3)
        val START_LOAD_MESSAGE = MessageSelector(4)
        val SHOW_FAIL_MESSAGE = MessageSelector(5)
        val CLICK_MESSAGE_ALT = MessageSelector(6)
        val SHOWED_MESSAGE = MessageSelector(7)
        val START_LOAD_F1_MESSAGE = MessageSelector(8)
        val START_LOAD_RUN_MESSAGE = MessageSelector(9)
        val START_RUN_MESSAGE = MessageSelector(10)
        val START_FAIL_LOADING_MESSAGE = MessageSelector(11)
        val DEFAULT_MESSAGE_A = MessageSelector(12)
        val MAP_FACTORY = MessageSelector(14)
        val LIST_FACTORY_A = MessageSelector(15)
        val LIST_FACTORY_B = MessageSelector(16)
        val NULL_FACTORY = MessageSelector(20)
        val THROWABLE_SUPPRESSED_METHOD = MessageSelector(18)
    }
}
