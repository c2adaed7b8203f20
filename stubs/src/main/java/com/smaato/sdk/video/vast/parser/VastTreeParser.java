// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.VastTreeParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class VastTreeParser {
    public static void b(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void c(String a0, java.util.List a1) {
    }

    public static void d(java.util.List a0, Exception a1) {
    }

    public static void e(java.util.List a0, Exception a1) {
    }
}
