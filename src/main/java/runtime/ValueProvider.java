/*
 * Holds two final settings and no values itself; making values and staying within capacity are
 * left to the code that reads them.
 */
package runtime;

import factory.ValueFactory;

/**
 * A holder of up to capacity values that its factory makes on demand (TextStyleDefaults builds
 * one with capacity 4 and no factory).
 */
public final class ValueProvider {
    public final int capacity;
    public final ValueFactory factory;

    public ValueProvider(int capacity, ValueFactory factory) {
        this.capacity = capacity;
        this.factory = factory;
    }
}
