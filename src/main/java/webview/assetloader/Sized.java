/*
 * Abstract base declaring a single getSize method that returns an int.
 */
package webview.assetloader;

public abstract class Sized {
    public abstract int getSize();
}
