package app.flow.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

/** Body of the store's data flow: asks for a read while no data is loaded, then emits the mapped states. */
internal class StoreCollectLambda(
    private val store: AdUnitSource
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) {
    val snapshot = store.state.value
    // A read is requested only when no data is loaded yet.
    if (snapshot !is DialogDismissListener) {
      store.events.send(ReadMessage(snapshot))
    }
    // Kind 0 rethrows failures and emits only loaded values.
    collector.emitAll(TransformFlow(store.state.dropWhile(AdLoadRequest(snapshot)), 0))
  }
}
