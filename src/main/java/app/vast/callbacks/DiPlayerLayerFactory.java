/*
 * Dependency-injection class factory whose kind picks a DiPlayerLayer factory method, and get()
 * passes it the DiConstructor. Kind 0 uses u, 1 uses r, and any other value uses m.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiPlayerLayerFactory implements ClassFactory {
    // Selects which DiPlayerLayer factory method get() uses.
    public final int kind;

    public DiPlayerLayerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int i = this.kind;
        if (i == 0) {
            return DiPlayerLayer.u(diConstructor);
        }
        if (i == 1) {
            return DiPlayerLayer.r(diConstructor);
        }
        // Every kind other than 0 and 1, including negative values, ends up here.
        return DiPlayerLayer.m(diConstructor);
    }
}
