/*
 * Shares the DataStore preferences key, named key_base_url, under which a base URL string is
 * stored.
 */
package com.dortalor.sdk.ads;

public abstract class BaseUrlHolder {
    public static final androidx.datastore.preferences.core.Preferences.Key<String> baseUrlKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("key_base_url");
}
