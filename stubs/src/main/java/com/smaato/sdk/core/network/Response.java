// Stand-in for Smaato's com.smaato.sdk.core.network.Response (not served): only the code that ads/mediation/bridge reads.
package com.smaato.sdk.core.network;

public interface Response {
    int responseCode();
}
