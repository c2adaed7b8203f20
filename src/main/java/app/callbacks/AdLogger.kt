package app.callbacks

/** Flag the home screen clears when it is shown. */
object AdLogger {
    @JvmField
    var isActive: Boolean = false
}
