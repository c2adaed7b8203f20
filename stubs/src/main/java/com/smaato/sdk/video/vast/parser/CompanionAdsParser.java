// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.CompanionAdsParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class CompanionAdsParser {
    public static void b(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void parseChildElement(RegistryXmlParser parser, java.util.List items, java.util.List errors, String name) {
    }
}
