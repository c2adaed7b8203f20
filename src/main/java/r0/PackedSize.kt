/*
 * shr copies the sign bit downward, but toInt drops those copies, so only the original top 32 bits
 * reach unpackX.
 */
package r0

/** A size packed into one Long: the raw float bits of x in the high 32 bits, of y in the low 32. */
class PackedSize(val packedValue: Long) {
    companion object {
        fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        fun unpackY(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
