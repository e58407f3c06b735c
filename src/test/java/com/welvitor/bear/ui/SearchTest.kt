/*
 * Drives the search screen. A hot word fills the query and brings results, a viewed drama opens at
 * episode one, clearing hides the results, and paging loads ten results at a time. upload()
 * fetches an admin token and posts a JSON catalog to the source upload endpoint. The second test
 * uploads the SDK's bundled catalog again in finally, so later tests search the usual data.
 */
package com.welvitor.bear.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPSdk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.DramaDetailActivity
import com.welvitor.bear.ui.activity.SearchActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SearchTest : AppTest() {
    private fun RecyclerView.item(i: Int, id: Int): TextView? =
        findViewHolderForAdapterPosition(i)?.itemView?.findViewById(id)

    /**
     * Runs two seconds of main-looper time so the refresh layout finishes before the next pull
     * starts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun upload(json: String) {
        val url = "http://127.0.0.1:${server.port()}/aikan"
        val http = OkHttpClient()
        val admin = JSONObject(http.newCall(Request.Builder().url("$url/auth/v1/getAdminToken").build())
            .execute().body!!.string()).getString("data")
        http.newCall(Request.Builder().url("$url/source/csj/upload").header("ACCESSTOKEN", admin)
            .post(json.toRequestBody()).build()).execute().close()
    }

    @Test
    fun hotWordFillsQueryViewedOpensEpisodeOneAndClearingHidesResults() {
        val s = launch<SearchActivity>()
        val hot = s.findViewById<RecyclerView>(R.id.recyclerView_search)
        val viewed = s.findViewById<RecyclerView>(R.id.recyclerView_view)
        val results = s.findViewById<RecyclerView>(R.id.recyclerViewResult)
        val resultLayout = s.findViewById<View>(R.id.layout_result)
        // Both lists fill asynchronously from the server, so the test waits for their first rows.
        waitFor { hot.item(0, R.id.textView) != null && viewed.item(0, R.id.tv_title) != null }
        val word = hot.item(0, R.id.textView)!!.text.toString()
        hot.item(0, R.id.textView)!!.tap()
        assertEquals(word, s.findViewById<EditText>(R.id.edittext).text.toString())
        waitFor { results.item(0, R.id.tv_title)?.text == word }
        assertEquals(View.VISIBLE, resultLayout.visibility)
        viewed.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        started()!!.run {
            assertEquals(DramaDetailActivity::class.java.name, component!!.className)
            assertEquals(1, getIntExtra("dramaIndex", 0))
        }
        s.findViewById<View>(R.id.tv_clear).tap()
        assertEquals(View.GONE, resultLayout.visibility)
        assertEquals(0, results.adapter!!.itemCount)
        // The query is set and then cleared before any answer arrives; the late answer for the
        // earlier text must not refill the cleared results.
        s.findViewById<EditText>(R.id.edittext).run { setText(word); setText("") } // cleared before the answer
        val end = System.currentTimeMillis() + 1000
        // Waits a full second of real time while idling the looper, giving any late response time
        // to land.
        waitFor { System.currentTimeMillis() > end }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun searchRefreshAndLoadMorePageAndEmptyResultShowsEmptyLayout() {
        // Twelve dramas, ids 2001 to 2012, share one title prefix, so a single query matches all
        // of them: ten on the first page and two more on load-more.
        upload((1..12).joinToString(",", "[", "]") { """{"id":${2000 + it},"title":"剧$it"}""" })
        try {
            val s = launch<SearchActivity>()
            val edit = s.findViewById<EditText>(R.id.edittext)
            val results = s.findViewById<RecyclerView>(R.id.recyclerViewResult).adapter!!
            edit.setText("剧")
            waitFor { results.itemCount == 10 }
            val refresh = s.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            refresh.autoLoadMore()
            waitFor { results.itemCount == 12 }
            settle()
            refresh.autoRefresh()
            // Refresh goes back to the first page of ten, and load-more reaches twelve again.
            waitFor { results.itemCount == 10 }
            settle()
            refresh.autoLoadMore()
            waitFor { results.itemCount == 12 }
            edit.setText("无")
            waitFor { s.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
            assertEquals(0, results.itemCount)
        } finally {
            upload(DPSdk::class.java.getResource("dramas.json")!!.readText()) // back to the SDK catalog
        }
    }
}
