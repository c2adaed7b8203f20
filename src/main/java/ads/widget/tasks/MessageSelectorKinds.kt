/*
 * Each instance fixes an id at construction, and invoke switches on that id to produce its value
 * afresh on every call. Ids 22 to 25 go through descriptor(), 26 returns its descriptor directly,
 * and 27 and every unlisted id go through trailers(). Id 19 fetches a logger and may check the
 * calling class. The companion holds one shared instance per listed id. The only state kept
 * between calls is the security-manager lookup cached in zk.e_2.
 */
package ads.widget.tasks

import challenge.ChallengeDataRepository
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The ids of the merged MessageSelector that need library classes (the shrunk
 * Ktor, slf4j and serialization names): 13, 17, 19, 21, 22–26 serial descriptors, and 27 and
 * above go to trailers(). No caller uses them.
 */
class MessageSelectorKinds(private val id: Int) : () -> Any? {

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

    /**
     * Example: an instance built with id 14 matches no branch here and falls to trailers(). There
     * it matches neither 27 nor 28, so the call throws IllegalStateException.
     */
    override fun invoke(): Any? {
        return when (id) {
            13 -> kotlin.jvm.internal.n_2.a()
            // Each invoke constructs a new object and calls b(null) on it, so two calls return
            // distinct instances.
            17 -> io.ktor.utils.io.m_2(false).apply {
                b(null)
            }
            19 -> {
                // Logger for the channel adapter; reports when the calling class does not match the logger name
                val logger = xk.b_2.d(io.ktor.utils.io.jvm.javaio.c_2::class.java.name)
                // The caller check below runs only when xk.b_2.d is true; otherwise the logger is
                // returned unchecked.
                if (xk.b_2.d) {
                    // zk.e_2.a is read first; a non-null cached value skips the lookup entirely.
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
                    // caller stays null when no security manager is available, and the mismatch
                    // check below is then skipped.
                    var caller: Class<*>? = null
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val utilName = zk.e_2::class.java.name
                        var index = 0
                        // Scans linearly for the first frame whose class name equals zk.e_2's.
                        // When no frame matches, index ends equal to the array length.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // The caller is the frame two above the first zk.e_2 frame. For [A,
                        // zk.e_2, B, C], index is 1 and the caller is C. A missing class or too
                        // few frames throws.
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        // With six frames, a match at index 3 gives caller frame 5. A match at
                        // index 4 or 5 throws instead, because index + 2 reaches the length.
                        caller = classContext[index + 2]
                    }
                    // A mismatch only emits two report lines; the same logger is still returned.
                    if (caller != null && !caller.isAssignableFrom(io.ktor.utils.io.jvm.javaio.c_2::class.java)) {
                        // The check passes when the caller is c_2 itself or one of its supertypes.
                        // Any other caller, including a subclass of c_2, produces the report,
                        // which names both logger.name and caller.name.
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
            21 -> dk.f1_2()
            in 22..25 -> descriptor()
            26 -> ek.f_2.b
            27 -> trailers()
            28 -> trailers()
            else -> trailers()
        }
    }

    /**
     * These are shared instances for eleven of the ids. invoke reads nothing but the id, so any
     * other instance built with the same id behaves the same way.
     */
    companion object {
        val DEFAULT_MESSAGE_B = MessageSelectorKinds(13)
        val STREAM_FACTORY = MessageSelectorKinds(17)
        val LOGGER_FACTORY = MessageSelectorKinds(19)
        val DESCRIPTOR_A = MessageSelectorKinds(22)
        val DESCRIPTOR_B = MessageSelectorKinds(23)
        val DESCRIPTOR_C = MessageSelectorKinds(24)
        val DESCRIPTOR_D = MessageSelectorKinds(25)
        val DESCRIPTOR_E = MessageSelectorKinds(26)
        val TRAILERS_A = MessageSelectorKinds(27)
        val TRAILERS_B = MessageSelectorKinds(28)
        val TRAILERS_C = MessageSelectorKinds(29)
    }
}
