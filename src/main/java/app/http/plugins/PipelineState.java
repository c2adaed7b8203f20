/*
 * Mutable pipeline record holding empty interceptor and phase lists, enabled by default when
 * constructed.
 */
package app.http.plugins;

import java.util.ArrayList;

public final class PipelineState {
    public final ArrayList interceptors;
    public final ArrayList phases;
    public boolean enabled;

    public PipelineState() {
        this.interceptors = new ArrayList();
        this.phases = new ArrayList();
        this.enabled = true;
    }
}
