package ui.text;

import runtime.BannerFailLog;

public final class FocusStateValue
  implements FocusedValue, BannerFailLog
{
  public final AsyncFontLoader state;

  /**
   * Focus here means the loader has completed; it reads state.complete directly.
   */
  public boolean isFocused()
  {
    return this.state.complete;
  }

  public Object getValue()
  {
    return this.state.getValue();
  }



  public FocusStateValue(AsyncFontLoader state)
  {
    this.state = state;
  }
}
