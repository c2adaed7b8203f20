package json.serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Class representing JSON element.
 */
@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {

    /**
     * The library's own JsonElement companion.
     */
    @NotNull
    public static final kotlinx.serialization.json.JsonElement.Companion Companion =
            kotlinx.serialization.json.JsonElement.Companion;

}
