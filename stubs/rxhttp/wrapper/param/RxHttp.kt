// Stands in for RxHttp's request builder rxhttp.wrapper.param.RxHttp (rxhttp library, not served here):
// GET with query parameters, form POST and JSON array POST, built into an OkHttp request.
package rxhttp.wrapper.param

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins

class RxHttp private constructor(private val method: String, private val url: String) {
    private val params = mutableListOf<Pair<String, Any?>>()
    private val headers = Headers.Builder()
    private var jsonArray: List<*> = emptyList<Any>()
    private var assemblyEnabled = true

    fun add(key: String, value: Any?): RxHttp = apply { params += key to value }

    /** The JSON array body of a postJsonArray request. */
    fun addAll(list: List<*>): RxHttp = apply { jsonArray = list }

    fun addHeader(key: String, value: String): RxHttp = apply { headers.add(key, value) }

    fun setAssemblyEnabled(enabled: Boolean): RxHttp = apply { assemblyEnabled = enabled }

    /** Runs the assembly hook (unless disabled) and builds the request; relative urls use `rxhttp.domain`. */
    internal fun buildRequest(): Request {
        if (assemblyEnabled) RxHttpPlugins.assembly?.invoke(this)
        val domain = System.getProperty("rxhttp.domain", "http://127.0.0.1:8080")
        val full = if (url.startsWith("http")) url else domain.trimEnd('/') + "/" + url.trimStart('/')
        val builder = Request.Builder().headers(headers.build())
        when (method) {
            "GET" -> {
                val httpUrl = full.toHttpUrl().newBuilder()
                params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v?.toString()) }
                builder.url(httpUrl.build()).get()
            }
            "FORM" -> {
                val form = FormBody.Builder()
                params.forEach { (k, v) -> form.add(k, v?.toString() ?: "") }
                // The form body sets its own Content-Type over any header the hook added.
                builder.url(full).removeHeader("Content-Type").post(form.build())
            }
            else -> builder.url(full)
                .post(Gson().toJson(jsonArray).toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
        return builder.build()
    }

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttp("GET", url)

        @JvmStatic
        fun postForm(url: String) = RxHttp("FORM", url)

        @JvmStatic
        fun postJsonArray(url: String) = RxHttp("JSON", url)
    }
}
