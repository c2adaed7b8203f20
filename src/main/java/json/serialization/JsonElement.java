package json.serialization;

import kotlinx.serialization.json.JsonElement$Companion;

import org.jetbrains.annotations.NotNull;

import serialization.SerializableWith;

/**
 * Class representing JSON element.
 */
@SerializableWith(with = JsonElementSerializer.class)
public abstract class JsonElement {

    /**
     * Single static companion, created when this class loads.
     */
    @NotNull
    public static final JsonElement$Companion Companion = new JsonElement$Companion();

}
