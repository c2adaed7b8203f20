/*
 * Single-method sink that accepts one untyped value.
 */
package app.lifecycle;

public interface ValueConsumer {

    void accept(Object value);
}
