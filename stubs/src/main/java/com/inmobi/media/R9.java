// Stand-in for InMobi's com.inmobi.media.R9 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class R9 {
    public static void a(android.webkit.GeolocationPermissions.Callback a0, String a1, android.content.DialogInterface a2, int a3) {
    }

    public static void a(android.webkit.JsResult a0, android.content.DialogInterface a1, int a2) {
    }

    public static void b(android.webkit.GeolocationPermissions.Callback a0, String a1, android.content.DialogInterface a2, int a3) {
    }

    public static void b(android.webkit.JsResult a0, android.content.DialogInterface a1, int a2) {
    }

    public static void c(android.webkit.JsResult a0, android.content.DialogInterface a1, int a2) {
    }
}
