package ek

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonNamingStrategy

/** The checked JSON settings that MergedLibraryHelpers.buildJsonConfig builds from its builder. */
class i_2(
    @JvmField val encodeDefaults: Boolean,
    @JvmField val ignoreUnknownKeys: Boolean,
    @JvmField val isLenient: Boolean,
    @JvmField val allowStructuredMapKeys: Boolean,
    @JvmField val prettyPrint: Boolean,
    @JvmField val explicitNulls: Boolean,
    @JvmField val prettyPrintIndent: String,
    @JvmField val coerceInputValues: Boolean,
    @JvmField val useArrayPolymorphism: Boolean,
    @JvmField val classDiscriminator: String,
    @JvmField val allowSpecialFloatingPointValues: Boolean,
    @JvmField val useAlternativeNames: Boolean,
    @JvmField val namingStrategy: JsonNamingStrategy?,
    @JvmField val decodeEnumsCaseInsensitive: Boolean,
    @JvmField val classDiscriminatorMode: ClassDiscriminatorMode,
)
