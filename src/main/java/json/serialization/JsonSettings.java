/*
 * Copies a JSON format's options into flat fields. Each option is read from the format's settings
 * data, and the serializer registry is taken from the format itself. The first five flags stay
 * writable after construction while the rest are final. So only encodeDefaults, ignoreUnknownKeys,
 * isLenient, allowStructuredMapKeys and prettyPrint can be changed on a copy.
 */
package json.serialization;

import modules.SerializerRegistry;

/**
 * Copy of the configuration of a JSON format.
 */
public final class JsonSettings {
    public boolean encodeDefaults;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean allowStructuredMapKeys;
    public boolean prettyPrint;
    public final boolean explicitNulls;
    public final String classDiscriminator;
    public final boolean allowSpecialFloats;
    public final boolean useArrayPolymorphism;
    public final String discriminatorName;
    public final KeyNamingStrategy namingStrategy;
    public final boolean coerceInputValues;
    public final boolean decodeEnumsCaseInsensitive;
    public final boolean useAlternativeNames;
    public final boolean encodeNullsAsEmpty;
    public final SerializerRegistry serializersModule;

    /**
     * Both config and config.settings are dereferenced, so neither may be null. Each value is read
     * once here, so later reassignments of fields in config.settings do not reach this object.
     */
    public JsonSettings(JsonFormat config) {
        JsonConfigData jsonConfigData = config.settings;

        this.encodeDefaults = jsonConfigData.encodeDefaults;
        this.ignoreUnknownKeys = jsonConfigData.ignoreUnknownKeys;
        this.isLenient = jsonConfigData.isLenient;
        this.allowStructuredMapKeys = jsonConfigData.allowStructuredMapKeys;
        this.prettyPrint = jsonConfigData.prettyPrint;
        this.explicitNulls = jsonConfigData.explicitNulls;
        this.classDiscriminator = jsonConfigData.classDiscriminator;
        this.allowSpecialFloats = jsonConfigData.allowSpecialFloats;
        this.useArrayPolymorphism = jsonConfigData.useArrayPolymorphism;
        this.discriminatorName = jsonConfigData.discriminatorName;
        this.namingStrategy = jsonConfigData.namingStrategy;
        this.coerceInputValues = jsonConfigData.coerceInputValues;
        this.decodeEnumsCaseInsensitive = jsonConfigData.decodeEnumsCaseInsensitive;
        this.useAlternativeNames = jsonConfigData.useAlternativeNames;
        this.encodeNullsAsEmpty = jsonConfigData.encodeNullsAsEmpty;

        // The registry comes from the format object itself, not from its settings data.
        this.serializersModule = config.serializersModule;
    }
}
