package ui.text;

/**
 * The font source base that TextLayoutBase extends.
 */
public abstract class FontSource {
}
