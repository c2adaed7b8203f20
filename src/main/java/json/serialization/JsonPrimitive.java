/*
 * Abstract JSON primitive whose toString returns exactly its content. It is serialized through the
 * library's primitive serializer, and its Companion field points to the library's own companion
 * object.
 */
package json.serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {

    @NotNull
    public static final kotlinx.serialization.json.JsonPrimitive.Companion Companion =
            kotlinx.serialization.json.JsonPrimitive.Companion;

    public abstract String getContent();

    @Override
    public String toString() {
        return getContent();
    }
}
