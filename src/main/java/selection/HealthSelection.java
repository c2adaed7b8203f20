package selection;

/** Marks the health history tab that a range or delete applies to; callers cast to app.history.HistoryRefreshCallback to read its fragment and mode. */
public interface HealthSelection {
}
