package callbacks

/**
 * A callback that takes one value: the loaded ad, a shown flag, or null.
 */
typealias ActionFunction = (Any?) -> Unit
