// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.VideoClicksParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class VideoClicksParser {
    public static void a(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void b(com.smaato.sdk.video.vast.parser.RegistryXmlParser a0, com.smaato.sdk.video.vast.model.VideoClicks.Builder a1, java.util.List a2, java.util.List a3, java.util.List a4, String a5) {
    }

    public static void d(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void e(java.util.List a0, Exception a1) {
    }
}
