/*
 * Maps a request failure to text for the user. An HTTP status error tries the body's BaseRep
 * message, a ParseException passes on its message or code, known network and JSON exceptions map
 * to string resources, and anything else uses the exception's own message or toString.
 */
package errors

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.model.BaseRep
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a request failure into the message shown to the user.
 */
object ErrorHandler {

    fun handle(throwable: Throwable): String {
        val res = when (throwable) {
            is HttpStatusCodeException -> return runCatching {
                // If the body is empty, is not BaseRep JSON, or has no message, the result falls
                // back to text such as "HTTP 500".
                Gson().fromJson(throwable.result, BaseRep::class.java)?.message
            }.getOrNull() ?: "HTTP ${throwable.statusCode}"
            is ParseException -> return throwable.message ?: throwable.errorCode
            is UnknownHostException -> R.string.errmsg_nonetwork
            is ConnectException -> R.string.errmsg_net_unavailable
            is SocketTimeoutException -> R.string.errmsg_timeout
            is InterruptedIOException -> R.string.errmsg_net_slow
            is JsonParseException -> R.string.errmsg_parse_error
            is IllegalStateException -> R.string.errmsg_state_error
            else -> return throwable.message ?: throwable.toString()
        }
        return LoveVideoApplication.instance.getString(res)
    }
}
