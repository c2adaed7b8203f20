/*
 * Pairs any value with an integer kind. Both are fixed at construction and read directly as public
 * fields.
 */
package adapters;

/**
 * Holds a value (WebViewCompatHelper: the WebView provider object) with a kind code.
 */
public final class ObjectWrapper {
    public final Object value;
    public final int kind;

    public ObjectWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
