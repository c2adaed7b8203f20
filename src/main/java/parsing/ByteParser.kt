/*
 * Every read advances the shared position, so reads must follow the order of the box's fields.
 */
package parsing

/**
 * Reads big-endian values and null-terminated strings from data, from position up to limit (the
 * emsg box reader, emsg.EmsgMetadataDecoder).
 */
class ByteParser(@JvmField val data: ByteArray, @JvmField val limit: Int) {
    @JvmField
    var position: Int = 0

    /** The string up to the next zero byte (or the limit), skipping that byte; null at the limit. */
    fun readNullTerminatedString(): String? {
        if (position >= limit) {
            return null
        }
        var end = position
        while (end < limit && data[end] != 0.toByte()) {
            end++
        }
        val text = String(data, position, end - position, Charsets.UTF_8)
        // The terminator is consumed only if it lies before limit. For example, bytes 'a','b',0
        // read from 0 give "ab" and leave position at 3.
        position = if (end < limit) end + 1 else end
        return text
    }

    fun readLong(): Long {
        var value = 0L
        repeat(8) {
            // Reads exactly eight bytes, most significant first, bounded by the array's end but
            // not by limit. The mask stops a negative byte from sign-extending over the bits
            // already shifted in.
            value = (value shl 8) or (data[position++].toLong() and 0xFF)
        }
        return value
    }
}
