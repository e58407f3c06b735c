/*
 * Checks that RangeInterceptor adds a Range header and a RangeTag only when the request carries a
 * ResumeOffsetProvider tag with a non-negative offset.
 */
package app.http

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import range.RangeTag
import resume.ResumeOffsetProvider

class RangeInterceptorTest {
    @Test
    fun rangeOnlyForTaggedNonNegativeOffsets() {
        var sent: Request? = null
        // This interceptor runs after RangeInterceptor, records the request it forwarded, and
        // returns an empty 200 without proceeding, so no network is used.
        val client = OkHttpClient.Builder().addInterceptor(RangeInterceptor()).addInterceptor {
            sent = it.request()
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        // Cases: offset 5 gives bytes=5- and a RangeTag of 5; no tag and offset -1 both give no
        // header and no RangeTag.
        for ((offset, range) in listOf(5L to "bytes=5-", null to null, -1L to null)) {
            val request = Request.Builder().url("http://127.0.0.1/file")
            if (offset != null) request.tag(ResumeOffsetProvider::class.java, ResumeOffsetProvider { offset })
            client.newCall(request.build()).execute().close()
            assertEquals(range, sent!!.header("Range"))
            assertEquals(if (range == null) null else offset, sent!!.tag(RangeTag::class.java)?.offset)
        }
    }
}
