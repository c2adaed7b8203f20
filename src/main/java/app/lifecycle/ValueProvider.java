/*
 * Single-method source returning one untyped value from get.
 */
package app.lifecycle;

public interface ValueProvider {

    Object get();
}
