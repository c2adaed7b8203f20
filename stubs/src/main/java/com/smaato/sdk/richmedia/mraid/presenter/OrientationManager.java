// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.presenter.OrientationManager (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public class OrientationManager {
    public void applyOrientationProperties(Context context, MraidOrientationProperties properties) {
    }
}
