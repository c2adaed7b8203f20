/*
 * Exposes Ktor's BodyProgress plugin and an attribute key named BodyProgress as shared static
 * constants.
 */
package app.http.plugins;

import io.ktor.client.plugins.BodyProgress;
import io.ktor.util.AttributeKey;

public final class BodyProgressPlugin {

    /**
     * Ktor's own body-progress plugin.
     */
    public static final BodyProgress.Plugin bodyProgressHook = BodyProgress.Plugin;

    public static final AttributeKey bodyProgressKey = new AttributeKey("BodyProgress");
}
