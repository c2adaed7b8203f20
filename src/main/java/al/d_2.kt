package al

/** The plain object that MergedLibraryHelpers.sharedLock holds, for callers to synchronize on. */
class d_2
