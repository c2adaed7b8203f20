// Stand-in for Compose's composable-lambda holders in their compiled form (composables.ComposableLambdas, a merged name; the build runs no Compose compiler plugin): only the entries that Moloco's ProviderContent and NativeAdComposeView call; each hands back the block it is given.
package composables

import androidx.compose.runtime.Composer

/**
 * Both return the block unchanged, where Compose's runtime wraps it in a ComposableLambda and
 * remembers that wrapper.
 */
object ComposableLambdas {
    fun instance(key: Int, block: Any, tracked: Boolean): Any = block

    fun remembered(composer: Composer, key: Int, block: Any): Any = block
}
