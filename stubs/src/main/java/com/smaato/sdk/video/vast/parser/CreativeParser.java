// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.CreativeParser (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Creative;
import java.util.List;

public class CreativeParser {
    public static void parseChildElement(RegistryXmlParser parser, Creative.Builder builder, List errors, String name) {
    }
}
