/*
 * toInt keeps the low 32 bits, which Float.fromBits turns back into y.
 */
package s0

/** An offset packed into one Long: the raw float bits of x in the high 32 bits, of y in the low 32. */
class PackedOffset(val packedValue: Long) {
    companion object {
        fun unpackY(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
