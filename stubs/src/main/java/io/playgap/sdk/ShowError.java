// Stand-in for the Playgap SDK's show error (not served): no banner is ever shown here, so none is made.
package io.playgap.sdk;

public final class ShowError {
}
