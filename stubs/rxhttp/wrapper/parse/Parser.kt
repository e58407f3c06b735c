// Stands in for RxHttp's rxhttp.wrapper.parse.Parser (rxhttp library, not served here), with the parser
// behind toAwait<T>(): the raw body for String, else the body read by Gson as T.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

interface Parser<T> {
    fun onParse(response: Response): T
}

class SimpleParser<T>(private val type: Type) : Parser<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val body = response.body?.string() ?: ""
        return if (type == String::class.java) body as T else Gson().fromJson(body, type)
    }
}
