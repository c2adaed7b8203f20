package ui.text;

/**
 * A loaded font entry, the state that the font-load continuations hold across a suspension.
 */
public interface FontEntry {
}
