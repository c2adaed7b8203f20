// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidStateMachineFactory {
    public static class State {
    }
}
