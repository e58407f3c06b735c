/*
 * Checks the network layer's rules. ResponseParser turns a body whose code is not 200 into a
 * ParseException with that code and message. ErrorHandler maps each exception kind to user-facing
 * text. Request assembly adds ACCESSTOKEN and a JSON content type unless the request turns it off.
 * RxHttpPlugins.init swaps in a client with a test interceptor, so tests that need one set it
 * first.
 */
package network

import com.google.gson.JsonParseException
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import errors.ErrorHandler
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import rxhttp.RxHttpPlugins
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RequestRulesTest : AppTest() {
    /**
     * Runs the request to completion and returns its failure; the !! makes an unexpected success
     * fail the test.
     */
    private fun fail(request: RxHttp) = runBlocking { request.toAwait<String>().awaitResult() }.exceptionOrNull()!!

    @Test
    fun parserRejectsNon200Code() {
        // The interceptor answers every request itself with HTTP 200, so only the code inside the
        // JSON body can make parsing fail.
        RxHttpPlugins.init(OkHttpClient.Builder().addInterceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":403,"message":"denied","data":"x"}""".toResponseBody()).build()
        }.build())
        val error = runBlocking {
            RxHttp.get("/aikan/tv/v1/labels").toAwait(ResponseParser<String>(String::class.java)).awaitResult()
        }.exceptionOrNull() as ParseException
        // errorCode holds the body's code as text: 403 in the body gives "403".
        assertEquals("403" to "denied", error.errorCode to error.message)
        // For a ParseException the handler returns the server's own message.
        assertEquals("denied", ErrorHandler.handle(error))
    }

    @Test
    fun errorMessagesByKind() {
        // A feedback post with no fields is expected to fail with the server's message about empty
        // content.
        assertEquals("反馈内容不能为空", ErrorHandler.handle(fail(RxHttp.postForm("/aikan/user/v1/feedback"))))
        val cases = mapOf(
            UnknownHostException() to R.string.errmsg_nonetwork,
            SocketTimeoutException() to R.string.errmsg_timeout,
            JsonParseException("bad") to R.string.errmsg_parse_error,
            IllegalStateException() to R.string.errmsg_state_error,
        )
        // Comparing with app.getString ties each exception kind to its string resource rather than
        // to fixed text.
        for ((error, message) in cases) assertEquals(app.getString(message), ErrorHandler.handle(error))
    }

    @Test
    fun assemblyAddsHeadersUnlessDisabled() {
        val token = login()
        val sent = mutableListOf<Request>()
        RxHttpPlugins.init(OkHttpClient.Builder().addInterceptor { sent += it.request(); it.proceed(it.request()) }.build())
        // With assembly off, this call is expected to fail; the second, assembled call must
        // succeed.
        fail(RxHttp.get("/aikan/user/v1/userParam").setAssemblyEnabled(false))
        runBlocking { RxHttp.get("/aikan/user/v1/userParam").toAwait<String>().await() }
        assertNull(sent[0].header("ACCESSTOKEN"))
        // The interceptor records requests in order, so index 0 is the unassembled request and
        // index 1 the assembled one.
        assertEquals(token to "application/json", sent[1].header("ACCESSTOKEN") to sent[1].header("Content-Type"))
    }
}
