/*
 * Volatile flag guard; checkNotReleased throws IllegalStateException once released is true.
 */
package app.lifecycle;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
