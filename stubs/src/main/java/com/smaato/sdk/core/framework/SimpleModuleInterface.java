// Stand-in for Smaato's com.smaato.sdk.core.framework.SimpleModuleInterface (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.framework;

public interface SimpleModuleInterface {
}
