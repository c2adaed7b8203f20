package selection;

/** Marks a history tab that answers its screen's selection actions; callers cast to app.history.HistoryRefreshCallback to read its fragment and mode. */
public interface SelectionCallback {
}
