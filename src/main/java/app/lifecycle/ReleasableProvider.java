/*
 * Single-method source of ReleaseGuard instances via acquire.
 */
package app.lifecycle;

public interface ReleasableProvider {

    ReleaseGuard acquire();
}
