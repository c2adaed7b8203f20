package transport;

/**
 * The connection that a session handle (app.service.session.SessionHandle) holds.
 */
public interface Connection {
}
