package app.flow.store

/** A data store's state as the merged collector reads it: loaded data, a failure, or not read yet. */
sealed class StoreState

/** The store is closed; collecting rethrows [cause]. */
class FailedState(val cause: Throwable) : StoreState()

/** The last read failed; collecting rethrows [cause]. */
class BmiHistoryFragment(val cause: Throwable) : StoreState()

/** Loaded data. */
class DialogDismissListener(val value: Any?) : StoreState()

/** Nothing read yet. */
object AdBannerController : StoreState()
