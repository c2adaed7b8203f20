// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.RegistryXmlParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class RegistryXmlParser {
    public static void reportParseError(String name, Exception error, com.smaato.sdk.core.util.fi.Consumer consumer) {
    }
}
