// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.ExtensionParser (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;
import java.util.List;

public class ExtensionParser {
    public static void parseChildElement(RegistryXmlParser parser, Extension.Builder builder, List errors, String name) {
    }
}
