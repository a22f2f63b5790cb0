// Stand-in server (not part of the app): one small HTTP server for every host the app calls — the app's
// own server (api.example/app/…, with the geetol SDK's calls), the account endpoints, the JISU API, the
// China-weather data, the wallpaper list and its images. It routes on the header X-Standin-Host (set by
// standin.StandIn) + path; state is in memory; every answer is computed from the request.
package standin.server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import standin.StandIn
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One request as the handlers see it: the original host, the path, and query + form (or multipart) fields. */
class Call(val host: String, val path: String, val params: Map<String, String>, val files: Map<String, ByteArray>, val base: String) {
    operator fun get(name: String): String? = params[name]
}

/** One answer: status, content type and body. */
class Answer(val status: Int, val type: String, val body: ByteArray) {
    companion object {
        private val gson = GsonBuilder().disableHtmlEscaping().create()
        fun json(value: Any?, status: Int = 200) = Answer(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray())
        fun bytes(body: ByteArray, type: String) = Answer(200, type, body)
        fun notFound(what: String) = Answer(404, "text/plain; charset=utf-8", "not found: $what".toByteArray())
    }
}

object StandInServer {
    /** host -> handler; a handler returns null when it has no such path. */
    private val hosts: Map<String, (Call) -> Answer?> = mapOf(
        "api.example" to AppServer::answer,
        "register.host.example" to AppServer::answer,
        "api.jisuapi.com" to Jisu::answer,
        ChinaWeather.HOST to ChinaWeather::answer,
        "service.picasso.adesk.com" to Wallpapers::answer
    )
    private var started: String? = null

    /** Starts the server on [port] (0 = a free port) once per JVM, sets the standin.server property, returns the base URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        started?.let { System.setProperty(StandIn.PROPERTY, it); return it }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> try { reply(exchange, route(exchange)) } finally { exchange.close() } }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty(StandIn.PROPERTY, base)
        started = base
        return base
    }

    /** Starts the server on the port in args (default 8089) and blocks. */
    @JvmStatic
    fun main(args: Array<String>) {
        val base = start(args.firstOrNull()?.toInt() ?: 8089)
        println("stand-in server at $base (set -D${StandIn.PROPERTY}=$base for the app)")
        Thread.currentThread().join()
    }

    private fun route(exchange: HttpExchange): Answer {
        val host = exchange.requestHeaders.getFirst(StandIn.HOST_HEADER) ?: ""
        val path = exchange.requestURI.rawPath
        val call = Call(host, path, HashMap(), HashMap(), "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1"))
        parseForm(exchange.requestURI.rawQuery, call.params as MutableMap)
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) parseMultipart(body, type.substringAfter("boundary=").trim('"'), call)
        else parseForm(String(body, Charsets.UTF_8), call.params as MutableMap)
        return try {
            // Requests without the header (e.g. images fetched straight from this server) are served by path.
            val handler = hosts[host] ?: { c: Call -> Wallpapers.image(c) ?: AppServer.file(c) }
            handler(call) ?: Answer.notFound("$host$path")
        } catch (e: Exception) {
            Answer(500, "text/plain; charset=utf-8", e.toString().toByteArray())
        }
    }

    private fun reply(exchange: HttpExchange, answer: Answer) {
        exchange.responseHeaders.set("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.status, answer.body.size.toLong().takeIf { it > 0 } ?: -1)
        if (answer.body.isNotEmpty()) exchange.responseBody.write(answer.body)
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    /** multipart/form-data: text parts go to params, file parts (with a filename) to files. */
    private fun parseMultipart(body: ByteArray, boundary: String, call: Call) {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val bytes = content.toByteArray(Charsets.ISO_8859_1)
            if (head.contains("filename=")) (call.files as MutableMap)[name] = bytes
            else (call.params as MutableMap)[name] = String(bytes, Charsets.UTF_8)
        }
    }

    /** A tiny PNG of one solid colour (argb), for the image URLs the server hands out. */
    fun png(width: Int, height: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) { row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte() }
        repeat(height) { raw.write(row) }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val crc = java.util.zip.CRC32()
            val typed = type.toByteArray() + data
            crc.update(typed)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
            out.write(typed)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
        }
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        val deflated = ByteArrayOutputStream()
        java.util.zip.DeflaterOutputStream(deflated).use { it.write(raw.toByteArray()) }
        chunk("IDAT", deflated.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
