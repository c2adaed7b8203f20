/*
 * Exposes an AsyncFontLoader as Compose State: getValue forwards to the loader, and isFocused
 * reports its complete flag.
 */
package ui.text;

import androidx.compose.runtime.State;

public final class FocusStateValue
  implements FocusedValue, State
{
  public final AsyncFontLoader state;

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
