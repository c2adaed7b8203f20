// Stand-in for Smaato's com.smaato.sdk.core.network.Call (not served): the type that Callback passes; it calls nothing.
package com.smaato.sdk.core.network;

public interface Call {
}
