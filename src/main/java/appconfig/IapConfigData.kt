package appconfig

import billing.IapConfig

/**
 * The IAP configuration this app hands to the SDK.
 */
class IapConfigData : IapConfig()
