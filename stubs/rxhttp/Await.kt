// Stands in for RxHttp's coroutine extensions in package rxhttp (rxhttp library, not served here):
// toAwait runs the request on Dispatchers.IO, awaitResult wraps the outcome in a Result.
package rxhttp

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import kotlin.coroutines.cancellation.CancellationException

inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(SimpleParser<T>(object : TypeToken<T>() {}.type))

fun <T> RxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        RxHttpPlugins.client.newCall(buildRequest()).execute().use { response ->
            if (!response.isSuccessful) throw HttpStatusCodeException(response.code, response.body?.string())
            parser.onParse(response)
        }
    }
}

suspend fun <T> Await<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
