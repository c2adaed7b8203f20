// Stand-in for Smaato's com.smaato.sdk.core.di.DiConstructor (not served): only the members that app/vast/callbacks, evtetec, richmedia/di, smaato/di use; none does any work.
package com.smaato.sdk.core.di;

public class DiConstructor {
    public <T> T get(Class<T> a0) {
        return null;
    }
}
