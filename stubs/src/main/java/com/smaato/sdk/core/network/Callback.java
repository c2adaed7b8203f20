// Stand-in for Smaato's com.smaato.sdk.core.network.Callback (not served): the answer calls that ads/mediation/bridge hears.
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Exception e);
}
