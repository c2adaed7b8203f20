/*
 * Copies every setting of an existing Json, and its serializers module, into mutable fields, so a
 * builder action can change some of them before i_2 is built from the result.
 */
package ek

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.modules.SerializersModule

/** The JSON settings that MergedLibraryHelpers.buildJsonConfig hands its builder action, starting from [from]'s. */
@OptIn(ExperimentalSerializationApi::class)
class g_2(from: Json) {
    /**
     * Fields a to p follow the order of the reads here, not i_2's constructor order: b is
     * explicitNulls, which i_2 takes sixth, so mapping them by position would mix the settings up.
     */
    @JvmField var a: Boolean = from.configuration.encodeDefaults
    @JvmField var b: Boolean = from.configuration.explicitNulls
    @JvmField var c: Boolean = from.configuration.ignoreUnknownKeys
    @JvmField var d: Boolean = from.configuration.isLenient
    @JvmField var e: Boolean = from.configuration.allowStructuredMapKeys
    @JvmField var f: Boolean = from.configuration.prettyPrint
    /**
     * The indent string is copied as it is; Json applies it only when f, the prettyPrint flag, is
     * true.
     */
    @JvmField var g: String = from.configuration.prettyPrintIndent
    @JvmField var h: Boolean = from.configuration.coerceInputValues
    @JvmField var i: Boolean = from.configuration.useArrayPolymorphism
    @JvmField var j: String = from.configuration.classDiscriminator
    /**
     * k and j together set how a class discriminator is written: k chooses when it appears, and j
     * gives the key name.
     */
    @JvmField var k: ClassDiscriminatorMode = from.configuration.classDiscriminatorMode
    @JvmField var l: Boolean = from.configuration.allowSpecialFloatingPointValues
    @JvmField var m: Boolean = from.configuration.useAlternativeNames
    @JvmField var n: JsonNamingStrategy? = from.configuration.namingStrategy
    @JvmField var o: Boolean = from.configuration.decodeEnumsCaseInsensitive
    /**
     * The module is copied by reference, so this builder shares the source Json's serializers.
     */
    @JvmField var p: SerializersModule = from.serializersModule
}
