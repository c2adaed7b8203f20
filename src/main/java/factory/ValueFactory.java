package factory;

/**
 * Makes the value that a ValueProvider holds.
 */
public interface ValueFactory {
}
