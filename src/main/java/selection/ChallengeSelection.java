package selection;

/** Marks the challenge history tab whose selection the toolbar acts on; callers cast to app.history.HistoryRefreshCallback to read its fragment and mode. */
public interface ChallengeSelection {
}
