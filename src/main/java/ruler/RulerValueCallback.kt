/*
 * As a fun interface, it can be given as a lambda.
 */
package ruler

/** Told the ruler's value each time the user moves it. */
fun interface RulerValueCallback {
    fun onRulerValueChanged(v: Float)
}
