/*
 * unpackY keeps the low 32 bits as a signed Int: packed 0x0000000300000007 gives 7f.
 */
package x1

/** Two Ints packed into one Long: x in the high 32 bits, y in the low 32. */
class PackedIntPair(val packedValue: Long) {
    companion object {
        fun unpackY(packed: Long): Float = packed.toInt().toFloat()
    }
}
