package app.service.session;

/**
 * The options that a SessionHandle holds beside its connection.
 */
public final class DialogDismissListener {
}
