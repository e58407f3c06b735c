// Stands in for RxHttp's exceptions in rxhttp.wrapper.exception (rxhttp library, not served here).
package rxhttp.wrapper.exception

import java.io.IOException

/** A non-2xx reply; [result] is its body. */
class HttpStatusCodeException(val statusCode: Int, val result: String?) :
    IOException("HTTP $statusCode: $result")

/** A reply whose code is not the success code. */
class ParseException(val errorCode: String, message: String?) : IOException(message)
