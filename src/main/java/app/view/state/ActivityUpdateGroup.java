/*
 * A group's only state is one final SparseList, created empty.
 */
package app.view.state;

import containers.SparseList;

/**
 * Holds its ActivityUpdateSuspend children, which ChildIterator walks.
 */
public class ActivityUpdateGroup {
    public final SparseList children = new SparseList();
}
