/*
 * Each instance owns its own HashMap, created empty; a repeated key replaces the earlier value.
 */
package app.signals;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the data that came with each collected signal, keyed by ad unit id.
 */
public final class SignalProviderFactory {
    public final Map<String, Object> signalData = new HashMap<>();
}
