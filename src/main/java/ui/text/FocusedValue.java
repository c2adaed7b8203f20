package ui.text;

import runtime.BannerFailLog;

public interface FocusedValue extends BannerFailLog {

  /**
   * FocusStateValue answers this from its loader's complete flag.
   */
  boolean isFocused();
}
