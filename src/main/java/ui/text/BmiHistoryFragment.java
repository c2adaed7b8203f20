package ui.text;

/**
 * The shared default text style object that FontDefaults creates.
 */
public final class BmiHistoryFragment {
}
