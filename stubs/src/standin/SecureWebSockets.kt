/*
 * Part of the push servers' stand-ins (XmppStandIn, BingoStandIn): a web socket listener (RFC 6455) on 127.0.0.1 that
 * speaks TLS with the certificate of stubs/standin.jks, as the app's wss:// addresses need. Each web socket it takes
 * gets a [WebSocketPeer] to send with; [open] gives what answers each text message the client sends.
 */
package standin

import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

class SecureWebSockets(private val open: (path: String, peer: WebSocketPeer) -> (String) -> Unit) : AutoCloseable {
    private val listener = SSLContext.getInstance("TLS").run {
        val password = "standin".toCharArray()
        val keys = KeyStore.getInstance("JKS").apply { File("stubs/standin.jks").inputStream().use { load(it, password) } }
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
        serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress())
    }

    val port: Int = listener.localPort

    init {
        thread(isDaemon = true) {
            while (true) {
                val client = runCatching { listener.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use { runCatching { serve(it) } } }
            }
        }
    }

    /** Accepts the web socket (with the subprotocol asked for), then hands each text message on until it is closed. */
    private fun serve(client: Socket) {
        val input = DataInputStream(client.getInputStream().buffered())
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return)
        val key = Regex("(?im)^Sec-WebSocket-Key: *(\\S+)").find(head)?.groupValues?.get(1) ?: return
        val protocol = Regex("(?im)^Sec-WebSocket-Protocol: *([^,\\s]+)").find(head)?.groupValues?.get(1)
        val accept = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        client.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: ${Base64.getEncoder().encodeToString(accept)}\r\n" +
            (protocol?.let { "Sec-WebSocket-Protocol: $it\r\n" } ?: "") + "\r\n").toByteArray())
        val peer = WebSocketPeer(client)
        val answer = open(head.split(' ')[1], peer)
        while (true) {
            val opcode = input.read().takeIf { it >= 0 }?.and(0x0f) ?: return
            val length = (input.read() and 0x7f).let { if (it == 126) input.readUnsignedShort() else if (it == 127) input.readLong().toInt() else it }
            // The client masks what it sends; the server's frames go unmasked.
            val mask = ByteArray(4).also(input::readFully)
            val payload = ByteArray(length).also(input::readFully).mapIndexed { i, b -> (b.toInt() xor mask[i % 4].toInt()).toByte() }
            when (opcode) {
                1 -> answer(payload.toByteArray().decodeToString())
                8 -> return peer.frame(0x88, ByteArray(0))
                9 -> peer.frame(0x8A, payload.toByteArray())
            }
        }
    }

    override fun close() = listener.close()
}

/** The server's side of one web socket. */
class WebSocketPeer(private val socket: Socket) {
    val isOpen: Boolean get() = !socket.isClosed

    fun send(text: String) = frame(0x81, text.encodeToByteArray())

    @Synchronized
    fun frame(type: Int, payload: ByteArray) {
        val size = when {
            payload.size < 126 -> byteArrayOf(payload.size.toByte())
            payload.size < 65536 -> byteArrayOf(126, (payload.size shr 8).toByte(), payload.size.toByte())
            else -> byteArrayOf(127) + ByteArray(8) { (payload.size.toLong() shr (56 - 8 * it)).toByte() }
        }
        runCatching { socket.getOutputStream().apply { write(byteArrayOf(type.toByte()) + size + payload); flush() } }
    }

    fun close() = runCatching { socket.close() }
}
