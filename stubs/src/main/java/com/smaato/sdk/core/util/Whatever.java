// Stand-in for Smaato's com.smaato.sdk.core.util.Whatever (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.util;

public class Whatever {
}
