/*
 * getSize is suspending, so it must be called from a coroutine.
 */
package size

/**
 * Gives the size to load an image at (ContextSizeProvider: the display's larger side;
 * FixedSizeProvider: the original size).
 */
public interface SizeProvider {
    public suspend fun getSize(): Size
}
