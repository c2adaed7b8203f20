/*
 * Pairs a transport Connection with a DialogDismissListener in two final fields set once.
 */
package app.service.session;

import transport.Connection;

public final class SessionHandle {
    public final DialogDismissListener options;
    public final Connection connection;

    public SessionHandle(Connection connection, DialogDismissListener options) {
        this.connection = connection;
        this.options = options;
    }
}
