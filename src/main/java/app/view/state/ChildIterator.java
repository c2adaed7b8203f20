/*
 * Iterates an ActivityUpdateGroup's children by position in its SparseList, returning each value
 * as ActivityUpdateSuspend, and supports removing the last returned child.
 */
package app.view.state;

import java.util.Iterator;
import java.util.NoSuchElementException;

import containers.Sentinels;
import containers.SparseList;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class ChildIterator implements Iterator, KMutableIterator {
    public final ActivityUpdateGroup owner;
    public int index;
    public boolean canRemove;

    public ChildIterator(ActivityUpdateGroup wrapper) {
        this.owner = wrapper;
        index = -1;
    }

    public final boolean hasNext() {
        return this.index + 1 < owner.children.size();
    }

    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        canRemove = true;
        return (ActivityUpdateSuspend) owner.children.valueAt(++this.index);
    }

    public final void remove() {
        // Only one remove is allowed per next(), because canRemove is cleared afterwards; a second
        // call throws IllegalStateException.
        if (!this.canRemove)
            throw new IllegalStateException("You must call next() before you can remove an element".toString());
        SparseList list = this.owner.children;
        ((ActivityUpdateSuspend) list.valueAt(this.index)).parent = null;
        int idx = this.index;
        Object[] values = list.values;
        Object current = values[idx];
        Object deleted = Sentinels.DELETED;
        // Mark the slot as deleted; the list compacts itself later.
        if (current != deleted) {
            values[idx] = deleted;
            list.hasRemovals = true;
        }

        // Stepping back keeps the following next() at the same position: after removing the child
        // returned at index 2, index becomes 1 and next() reads valueAt(2) again.
        --this.index;
        this.canRemove = false;
    }
}
