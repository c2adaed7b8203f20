/*
 * Encoder with composite support that can also write a whole JsonElement and exposes the Json
 * instance it uses.
 */
package json.serialization;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.json.Json;

public interface JsonEncoder extends Encoder, CompositeEncoder {

    void encodeJsonElement(JsonElement element);

    Json getJson();

}
