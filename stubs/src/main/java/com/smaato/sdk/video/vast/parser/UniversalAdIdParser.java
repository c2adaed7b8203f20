// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.UniversalAdIdParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class UniversalAdIdParser {
    public static void a(java.util.List a0, Exception a1) {
    }
}
