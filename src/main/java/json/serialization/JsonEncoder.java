package json.serialization;

import kotlinx.serialization.encoding.Encoder;

import structure.StructureEncoder;

/**
 * Encoder that exposes its JSON format and can write a whole element at once.
 */
public interface JsonEncoder extends Encoder, StructureEncoder {

    void encodeJsonElement(JsonElement element);

    JsonFormat getJson();

}
