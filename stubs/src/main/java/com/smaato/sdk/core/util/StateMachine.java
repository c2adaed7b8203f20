// Stand-in for Smaato's com.smaato.sdk.core.util.StateMachine (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.core.util;

public class StateMachine<Event, State> {
    public void onEvent(Event event) {
    }
}
