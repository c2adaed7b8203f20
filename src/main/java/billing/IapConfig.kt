package billing

/**
 * The app's in-app purchase configuration, returned by configIAPData(); the SDK reads no member of
 * it yet, only whether it is there.
 */
abstract class IapConfig
