// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.ArrayXmlClassParser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.parser;

public class ArrayXmlClassParser {
    public static void a(java.util.List a0, java.util.List a1, com.smaato.sdk.video.vast.parser.ParseResult a2) {
    }

    public static void addParseError(ArrayXmlClassParser parser, java.util.List errors, Exception error) {
    }
}
