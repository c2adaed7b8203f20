/*
 * Mutable start and end pair, both starting at -1.
 */
package app.view.state;

public final class Range {
    public int start = -1;
    public int end = -1;
}
