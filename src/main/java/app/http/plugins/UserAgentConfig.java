/*
 * Mutable settings with a user agent preset to Ktor's default string.
 */
package app.http.plugins;

public final class UserAgentConfig {
    public String userAgent = "Ktor http-client";
}
