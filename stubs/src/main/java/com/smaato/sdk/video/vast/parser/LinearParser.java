// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.LinearParser (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;
import java.util.List;

public class LinearParser {
    public static void parseChildElement(RegistryXmlParser parser, Linear.Builder builder, List errors, String name) {
    }
}
