// Stand-in for Smaato's com.smaato.sdk.video.ad.VerificationResourceMapper (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.ad;

import java.util.HashMap;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;

public class VerificationResourceMapper {
    public static void mapJavaScriptResource(HashMap map, Verification verification, JavaScriptResource resource) {
    }
}
