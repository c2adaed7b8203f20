// Stand-in for Smaato's com.smaato.sdk.core.di.ClassFactory (not served): only the members that app/vast/callbacks, evtetec, richmedia/di, smaato/di use; none does any work.
package com.smaato.sdk.core.di;

public interface ClassFactory {
    Object get(com.smaato.sdk.core.di.DiConstructor a0);
}
