/*
 * Removal is lazy: a slot is marked DELETED and hasRemovals is set, and the next size or valueAt
 * call compacts the array while keeping survivors in order. Both fields are public, so marking is
 * done by direct writes.
 */
package containers;

/**
 * A list of values whose removed slots hold Sentinels.DELETED (hasRemovals set) until size or
 * valueAt compacts them away.
 */
public class SparseList {
    public Object[] values = new Object[0];
    public boolean hasRemovals;

    public final int size() {
        compact();
        return values.length;
    }

    public final Object valueAt(int index) {
        compact();
        return values[index];
    }

    private void compact() {
        if (!hasRemovals) {
            return;
        }
        // For example, [a, DELETED, b] copies a and b, kept ends at 2, and values becomes [a, b].
        int kept = 0;
        Object[] compacted = new Object[values.length];
        for (Object value : values) {
            if (value != Sentinels.DELETED) {
                compacted[kept++] = value;
            }
        }
        values = java.util.Arrays.copyOf(compacted, kept);
        hasRemovals = false;
    }
}
