/*
 * Compose State that also reports a boolean isFocused flag alongside its value.
 */
package ui.text;

import androidx.compose.runtime.State;

public interface FocusedValue extends State {

  boolean isFocused();
}
