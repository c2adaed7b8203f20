package iap

/**
 * The SDK's name for the app's IAP configuration (IKSdkBaseApplication.configIAPData()).
 */
typealias IapDataConfig = billing.IapConfig
