package ui.text;

/**
 * A text style request, the state that TextStyleContinuation holds across a suspension.
 */
public interface StyleEntry {
}
