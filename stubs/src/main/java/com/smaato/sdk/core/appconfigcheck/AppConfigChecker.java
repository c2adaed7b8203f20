// Stand-in for Smaato's com.smaato.sdk.core.appconfigcheck.AppConfigChecker (not served): only the members that smaato/config, smaato/di use; none does any work.
package com.smaato.sdk.core.appconfigcheck;

public class AppConfigChecker {
    public AppConfigChecker(Object a0, com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries a1, Object a2) {
    }

    public static boolean a(com.smaato.sdk.core.appconfigcheck.AppConfigChecker a0, String a1) {
        return false;
    }

    public static boolean b(com.smaato.sdk.core.appconfigcheck.AppConfigChecker a0, Class a1) {
        return false;
    }
}
