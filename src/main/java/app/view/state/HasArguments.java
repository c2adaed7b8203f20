/*
 * Contract for objects exposing an arguments Bundle together with an integer index.
 */
package app.view.state;

import android.os.Bundle;

public interface HasArguments {
    Bundle getArguments();

    int getIndex();
}
