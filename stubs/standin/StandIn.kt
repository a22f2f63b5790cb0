// Stand-in plumbing (not part of the app): the one setting that points the app's network stand-ins
// (drake Net, Kalle, the geetol SDK) at the local stand-in server in stubs/standin/server.
// Set the system property "standin.server" to the server's base address (e.g. http://127.0.0.1:8089):
// every request then goes there, its original host kept in the header X-Standin-Host. Unset, requests
// go where the app's code says.
package standin

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.TimeUnit

object StandIn {
    const val PROPERTY = "standin.server"
    const val HOST_HEADER = "X-Standin-Host"

    /** The stand-in server's base address, or null when requests go where the code says. */
    val server: String? get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    private val redirect = Interceptor { chain ->
        val request = chain.request()
        val base = server?.toHttpUrl() ?: return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        chain.proceed(request.newBuilder().url(url).header(HOST_HEADER, request.url.host).build())
    }

    /** The one OkHttp client every network stand-in sends through. */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(redirect)
        .build()
}
