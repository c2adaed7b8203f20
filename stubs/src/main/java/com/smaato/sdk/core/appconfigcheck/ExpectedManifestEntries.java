// Stand-in for Smaato's com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries (not served): only the members that smaato/di use; none does any work.
package com.smaato.sdk.core.appconfigcheck;

public class ExpectedManifestEntries {
}
