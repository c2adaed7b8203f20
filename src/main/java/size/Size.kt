/*
 * Holds a width and height as coil dimensions; ORIGINAL marks both as undefined rather than as a
 * pixel count.
 */
package size

public data class Size(
    public val width: coil.size.Dimension,
    public val height: coil.size.Dimension,
) {
    public companion object {
        public val ORIGINAL: Size = Size(
            width = coil.size.Dimension.Undefined,
            height = coil.size.Dimension.Undefined,
        )
    }
}
