// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.WrapperParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class WrapperParser {
    public static void a(com.smaato.sdk.video.vast.model.Wrapper.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void b(com.smaato.sdk.video.vast.model.Wrapper.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void c(com.smaato.sdk.video.vast.model.Wrapper.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void d(java.util.List a0, Exception a1) {
    }

    public static void e(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void f(java.util.List a0, Exception a1) {
    }

    public static void g(java.util.List a0, Exception a1) {
    }

    public static void h(java.util.List a0, Exception a1) {
    }

    public static void i(com.smaato.sdk.video.vast.model.Wrapper.Builder a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void j(com.smaato.sdk.video.vast.parser.RegistryXmlParser a0, java.util.List a1, java.util.List a2, com.smaato.sdk.video.vast.model.Wrapper.Builder a3, java.util.List a4, String a5) {
    }
}
