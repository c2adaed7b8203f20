/*
 * A unique object compared by identity, so no other stored value ever matches it.
 */
package containers;

/**
 * The marker that a removed SparseList slot holds until the list is compacted.
 */
public final class Sentinels {
    public static final Object DELETED = new Object();
}
