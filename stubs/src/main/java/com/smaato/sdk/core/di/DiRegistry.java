// Stand-in for Smaato's com.smaato.sdk.core.di.DiRegistry (not served): only the members that richmedia/di, smaato/di use; none does any work.
package com.smaato.sdk.core.di;

public class DiRegistry {
    public void registerFactory(Object a0, Object a1) {
    }

    public void registerFactory(String a0, Object a1, Object a2) {
    }

    public void registerSingletonFactory(Object a0, Object a1) {
    }
}
