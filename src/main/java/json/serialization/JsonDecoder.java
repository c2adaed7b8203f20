/*
 * Decoder with composite support that also exposes its Json instance and can return decoded input
 * as a JsonElement.
 */
package json.serialization;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.Json;

public interface JsonDecoder extends Decoder, CompositeDecoder {

    Json getJson();

    JsonElement decodeJsonElement();

}
