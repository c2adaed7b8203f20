// Stand-in for Smaato's com.smaato.sdk.core.util.SdkConfigHintBuilder (not served): only the members that smaato/di use; none does any work.
package com.smaato.sdk.core.util;

public class SdkConfigHintBuilder {
}
