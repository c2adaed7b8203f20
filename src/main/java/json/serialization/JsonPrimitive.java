package json.serialization;

import kotlinx.serialization.json.JsonPrimitive$Companion;

import org.jetbrains.annotations.NotNull;

import serialization.SerializableWith;

@SerializableWith(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {

    @NotNull
    public static final JsonPrimitive$Companion Companion = new JsonPrimitive$Companion();

    public abstract String getContent();

    @Override
    public String toString() {
        return getContent();
    }
}
