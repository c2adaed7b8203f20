/*
 * Always returns Size.ORIGINAL, so all instances hold the same size and compare equal.
 */
package size

public class FixedSizeProvider : SizeProvider {
    private val size: Size = Size.ORIGINAL

    override suspend fun getSize() = size

    override fun equals(other: Any?) = this === other ||
            other is FixedSizeProvider && size == other.size

    override fun hashCode() = size.hashCode()
}
