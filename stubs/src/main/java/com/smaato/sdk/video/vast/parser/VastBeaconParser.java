// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.VastBeaconParser (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VastBeaconParser {
    public static void addParseError(VastBeaconParser parser, List errors, Exception error) {
    }
}
