// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.AdParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class AdParser {
    public static void d(com.smaato.sdk.video.vast.model.Ad.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void e(com.smaato.sdk.video.vast.model.Ad.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void parseChildElement(RegistryXmlParser parser, com.smaato.sdk.video.vast.model.Ad.Builder builder, java.util.List errors, String name) {
    }
}
