package ads.widget.tasks

import challenge.ChallengeDataRepository
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The id picks the behaviour of invoke(). Ids 0–12 return log text, 13–21 build or look up
 * objects, 22–26 return serial descriptors, and 27 and above go to trailers().
 */
class MessageSelector(private val id: Int) : () -> Any? {

    /**
     * Only id 27 yields trailers. Every other id throws IllegalStateException, so TRAILERS_B and
     * TRAILERS_C always throw when invoked.
     */
    fun trailers(): hk.x_2 {
        return when (id) {
            27 -> ChallengeDataRepository.defaultTrailers()
            28 -> throw IllegalStateException("trailers not available")
            else -> throw IllegalStateException("trailers not available")
        }
    }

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

    /**
     * Ids outside 22–25, including 26, give ek.f_2.b, the same value invoke returns for 26.
     */
    fun descriptor(): SerialDescriptor {
        return when (id) {
            22 -> ek.z_2.b
            23 -> ek.u_2.b
            24 -> ek.r_2.b
            25 -> ek.x_2.b
            else -> ek.f_2.b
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
            13 -> kotlin.jvm.internal.n_2.a()
            // Each call builds a new map (insertion-ordered) or, for 15 and 16, a new list, so
            // callers never share one instance.
            14 -> LinkedHashMap<Any?, Any?>()
            15, 16 -> ArrayList<Any?>()
            17 -> io.ktor.utils.io.m_2(false).apply {
                b(null)
            }
            // Any failure in the reflective lookup gives null instead of an exception.
            18 -> try {
                Throwable::class.java.getMethod(
                    "addSuppressed",
                    Throwable::class.java
                )
            } catch (e: Throwable) {
                null
            }
            19 -> {
                // Logger for the channel adapter; reports when the calling class does not match the logger name
                val logger = xk.b_2.d(io.ktor.utils.io.jvm.javaio.c_2::class.java.name)
                // The caller check below runs only when xk.b_2.d is true; otherwise the logger is
                // returned unchecked.
                if (xk.b_2.d) {
                    var securityManager = zk.e_2.a
                    // The security-manager lookup is tried only once. zk.e_2.b records the
                    // attempt, so a null result after a SecurityException is not retried.
                    if (securityManager == null && !zk.e_2.b) {
                        securityManager = try {
                            zk.d_2()
                        } catch (e: SecurityException) {
                            null
                        }
                        zk.e_2.a = securityManager
                        zk.e_2.b = true
                    }
                    var caller: Class<*>? = null
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val utilName = zk.e_2::class.java.name
                        var index = 0
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // The caller is the frame two above the first zk.e_2 frame. For [A,
                        // zk.e_2, B, C], index is 1 and the caller is C. A missing class or too
                        // few frames throws.
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        caller = classContext[index + 2]
                    }
                    // A mismatch only emits two report lines; the same logger is still returned.
                    if (caller != null && !caller.isAssignableFrom(io.ktor.utils.io.jvm.javaio.c_2::class.java)) {
                        zk.e_2.E0(
                            String.format(
                                "Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
                                logger.name, caller.name
                            )
                        )
                        zk.e_2.E0("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                logger
            }
            20 -> null
            21 -> dk.f1_2()
            in 22..25 -> descriptor()
            26 -> ek.f_2.b
            27 -> trailers()
            28 -> trailers()
            else -> trailers()
        }
    }

    /**
     * The constants are not in id order: NULL_FACTORY is 20, LOGGER_FACTORY 19 and
     * THROWABLE_SUPPRESSED_METHOD 18. Id 21 has no constant.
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
        val DEFAULT_MESSAGE_B = MessageSelector(13)
        val MAP_FACTORY = MessageSelector(14)
        val LIST_FACTORY_A = MessageSelector(15)
        val LIST_FACTORY_B = MessageSelector(16)
        val STREAM_FACTORY = MessageSelector(17)
        val NULL_FACTORY = MessageSelector(20)
        val LOGGER_FACTORY = MessageSelector(19)
        val THROWABLE_SUPPRESSED_METHOD = MessageSelector(18)
        val DESCRIPTOR_A = MessageSelector(22)
        val DESCRIPTOR_B = MessageSelector(23)
        val DESCRIPTOR_C = MessageSelector(24)
        val DESCRIPTOR_D = MessageSelector(25)
        val DESCRIPTOR_E = MessageSelector(26)
        val TRAILERS_A = MessageSelector(27)
        val TRAILERS_B = MessageSelector(28)
        val TRAILERS_C = MessageSelector(29)
    }
}
