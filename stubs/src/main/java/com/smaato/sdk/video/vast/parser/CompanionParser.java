// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.CompanionParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class CompanionParser {
    public static void c(com.smaato.sdk.video.vast.model.Companion.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void e(com.smaato.sdk.video.vast.model.Companion.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void g(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void j(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }
}
