/*
 * Abstract subclass of FontSource that declares no members of its own.
 */
package ui.text;

public abstract class TextLayoutBase extends FontSource {
}
