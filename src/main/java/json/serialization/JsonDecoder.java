package json.serialization;

import kotlinx.serialization.encoding.Decoder;

import structure.StructureDecoder;

/**
 * Decoder that exposes its JSON format and can read a whole element at once.
 */
public interface JsonDecoder extends Decoder, StructureDecoder {

    JsonFormat getJson();

    JsonElement decodeJsonElement();

}
