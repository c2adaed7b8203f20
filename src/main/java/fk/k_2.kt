package fk

import kotlinx.serialization.json.Json

/** Writes JSON text to [writer] for a [json] that pretty-prints (MergedLibraryHelpers.encodeJsonToStream). */
class k_2(writer: q_2, @JvmField val json: Json) : h_2(writer)
