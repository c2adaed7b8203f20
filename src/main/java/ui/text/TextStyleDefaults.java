/*
 * Holds two shared defaults created at class initialization: a ValueProvider built with 4 and a
 * null factory, and a FindOpenDetailContinuation.
 */
package ui.text;

import factory.ValueFactory;
import runtime.ValueProvider;

public abstract class TextStyleDefaults {
  public static final ValueProvider DEFAULT_HOLDER = new ValueProvider(4, (ValueFactory) null);

  public static final FindOpenDetailContinuation DEFAULT_STYLE = new FindOpenDetailContinuation();
}
