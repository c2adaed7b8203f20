/*
 * Five constants with no fields. Only their declared order carries meaning, so inserting or
 * reordering constants shifts every ordinal.
 */
package ads.widget.tasks

/**
 * How a full-screen native layout (IkmWALF) arranges the ad: the normal, square or portrait set of
 * views, or AutoWALF, which picks one from the ad's media aspect ratio on first show. The order is
 * the one the layout's click forwarding reads (ordinals 0 and 1 normal, 2 square, 3 portrait).
 */
enum class AdLayoutType {
    DEFAULT,
    NORMAL,
    SQUARE,
    PORTRAIT,
    AutoWALF,
}
