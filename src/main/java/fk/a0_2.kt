/*
 * Serializes a value to a whole JSON string with json and writes it to the composer's target in a
 * single call.
 */
package fk

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonEncoder

/** Encodes a value as [json] sets it out and writes the text through [composer] (MergedLibraryHelpers.encodeJsonToStream). */
class a0_2(
    private val composer: h_2,
    private val json: Json,
    @JvmField val mode: e0_2,
    @JvmField val modeReuseCache: Array<JsonEncoder?>,
) {
    fun x(serializer: KSerializer<Any?>, value: Any?) {
        // The text is built in memory first, so a serializer that throws writes nothing.
        composer.a.write(json.encodeToString(serializer, value))
    }
}
