/*
 * An AsyncTimeout whose expiry closes the wrapped socket, so any read or write blocked on it fails
 * at once.
 */
package lk

import java.net.Socket
import okio.AsyncTimeout

/** A socket's timeout (MergedLibraryHelpers.wrapAsSink/wrapAsSource): when it runs out, the socket is closed. */
class m_2(private val socket: Socket) : AsyncTimeout() {
    override fun timedOut() {
        socket.close()
    }
}
