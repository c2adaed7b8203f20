/*
 * Supplies an AdStateListener that adds no behavior of its own.
 */
package app.dispatch2;

import app.adstate.AdStateListener;

public final class NoOpAdListener implements AdStateListener {
}
