/*
 * A single boolean callback; false carries no error detail.
 */
package billinglisteners

/**
 * Told whether a billing action succeeded.
 */
interface ResultHandler {
    fun onResult(isSuccess: Boolean)
}
