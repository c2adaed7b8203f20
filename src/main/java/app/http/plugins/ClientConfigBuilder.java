/*
 * Mutable settings holder whose constructor fills in defaults: three retries, a shared delay
 * policy and encoder, a decoder, and a backoff policy wrapping an exponential delay.
 */
package app.http.plugins;

import app.layout.LayoutLambdas;

import functions.ContentAction;
import functions.TwoArgFunction;

import shared.SharedLambdas;

public final class ClientConfigBuilder {

    public int maxRetries;

    public TwoArgFunction retryDelayPolicy = SharedLambdas.defaultDelayPolicy;
    public final RetryStrategy retryStrategy;
    public ContentAction encoder = LayoutLambdas.defaultEncoder;
    public ContentAction decoder;
    public TwoArgFunction backoffPolicy;

    public ClientConfigBuilder() {
        this.retryStrategy = new RetryStrategy(null);
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2 defaultDecoder = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2(false, 1);
        this.maxRetries = 3;
        this.decoder = defaultDecoder;
        // ExponentialDelay receives 2.0, 60000L and 1000L together with this builder, and the
        // result is then wrapped by h_2 to form the backoff policy.
        ExponentialDelay delay = new ExponentialDelay(2.0d, 60000L, this, 1000L);
        this.backoffPolicy = new com.moloco.sdk.internal.h_2(true, delay, 1);
    }
}
