package ek

import kotlinx.serialization.modules.SerializersModule

/** The JSON format that MergedLibraryHelpers.buildJsonConfig returns: its settings and serializers module. */
class p_2(@JvmField val configuration: i_2, @JvmField val serializersModule: SerializersModule)
