/*
 * Part of the backend stand-in (BackendStandIn): its site's address on 127.0.0.1. The JDK's HTTP server can't take
 * a web socket, so this listener stands in front of it: a connection that opens a web socket (the dev menu's web socket
 * tester, on the site's address) gets an echo of each text message it sends; any other connection is passed on, byte
 * for byte, to the HTTP server.
 */
package standin

import java.io.DataInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread

class WebSocketEcho(private val http: InetSocketAddress) : AutoCloseable {
    private val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val port: Int = listener.localPort

    init {
        thread(isDaemon = true) {
            while (true) {
                val client = runCatching { listener.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use { runCatching { serve(it) } } }
            }
        }
    }

    private fun serve(client: Socket) {
        val input = client.getInputStream().buffered()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return)
        val key = Regex("(?im)^Sec-WebSocket-Key: *(\\S+)").find(head)?.groupValues?.get(1)
        if (key != null) return echo(client, input, key)
        Socket(http.address, http.port).use { upstream ->
            upstream.getOutputStream().write(head.toString().toByteArray(Charsets.ISO_8859_1))
            thread(isDaemon = true) {
                runCatching { input.copyTo(upstream.getOutputStream()) }
                runCatching { upstream.shutdownOutput() }
            }
            upstream.getInputStream().copyTo(client.getOutputStream())
        }
    }

    /** Accepts the web socket (RFC 6455), then sends back each text message and answers pings, until it is closed. */
    private fun echo(client: Socket, input: InputStream, key: String) {
        val accept = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        val out = client.getOutputStream()
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: ${Base64.getEncoder().encodeToString(accept)}\r\n\r\n").toByteArray())
        val frames = DataInputStream(input)
        while (true) {
            val opcode = frames.read().takeIf { it >= 0 }?.and(0x0f) ?: return
            val length = (frames.read() and 0x7f).let { if (it == 126) frames.readUnsignedShort() else if (it == 127) frames.readLong().toInt() else it }
            // The client masks what it sends; the server's frames go unmasked.
            val mask = ByteArray(4).also(frames::readFully)
            val payload = ByteArray(length).also(frames::readFully).mapIndexed { i, b -> (b.toInt() xor mask[i % 4].toInt()).toByte() }
            val answer = when (opcode) { 1 -> 0x81; 8 -> 0x88; 9 -> 0x8A; else -> continue }
            val size = if (payload.size < 126) listOf(payload.size) else listOf(126, payload.size shr 8, payload.size and 0xff)
            out.write((listOf(answer) + size).map(Int::toByte).toByteArray() + payload.toByteArray())
            if (opcode == 8) return
        }
    }

    override fun close() = listener.close()
}
