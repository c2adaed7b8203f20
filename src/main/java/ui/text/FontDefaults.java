/*
 * Holds one shared BmiHistoryFragment, created when the class initializes.
 */
package ui.text;

public abstract class FontDefaults {
  public static final BmiHistoryFragment DEFAULT_TEXT_STYLE = new BmiHistoryFragment();
}
