// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.VerificationParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class VerificationParser {
    public static void a(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void b(java.util.List a0, Exception a1) {
    }

    public static void g(java.util.List a0, Exception a1) {
    }

    public static void applyParseResult(com.smaato.sdk.video.vast.model.Verification.Builder builder, java.util.List errors, ParseResult result) {
    }

    public static void collectParseResult(java.util.List items, java.util.List errors, ParseResult result) {
    }
}
