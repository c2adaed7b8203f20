/*
 * Turns an emsg payload in a ByteBuffer into a one-entry Metadata holding an EventMessage, reading
 * the fields in order through one ByteParser whose position advances with each read.
 */
package emsg

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.emsg.EventMessage
import parsing.ByteParser
import app.value.ValueHolder
import kotlin.jvm.internal.DateUtils
import java.nio.ByteBuffer
import java.util.Arrays

class EmsgMetadataDecoder : DateUtils() {
    override fun k(holder: ValueHolder, buffer: ByteBuffer): Metadata {
        val parser = ByteParser(buffer.array(), buffer.limit())
        // Both strings must be present; a null result from the parser fails here with a
        // NullPointerException.
        val schemeIdUri = parser.readNullTerminatedString()!!
        val value = parser.readNullTerminatedString()!!
        return Metadata(
            EventMessage(
                schemeIdUri,
                value,
                parser.readLong(),
                parser.readLong(),
                Arrays.copyOfRange(parser.data, parser.position, parser.limit),
            ),
        )
    }
}
