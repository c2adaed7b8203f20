// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.ViewableImpressionParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class ViewableImpressionParser {
    public static void a(com.smaato.sdk.video.vast.parser.RegistryXmlParser a0, java.util.List a1, java.util.List a2, java.util.List a3, java.util.List a4, String a5) {
    }

    public static void b(java.util.List a0, Exception a1) {
    }

    public static void c(java.util.List a0, Exception a1) {
    }

    public static void d(java.util.List a0, Exception a1) {
    }

    public static void e(java.util.List a0, Exception a1) {
    }
}
