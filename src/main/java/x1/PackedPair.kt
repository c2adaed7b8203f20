/*
 * The bits are reinterpreted, not converted: Float.fromBits restores each half's float exactly, so
 * negative zero stays negative zero.
 */
package x1

/** A offset packed into one Long: the raw float bits of x in the high 32 bits, of y in the low 32. */
class PackedPair(val packedValue: Long) {
    companion object {
        fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        fun unpackY(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
