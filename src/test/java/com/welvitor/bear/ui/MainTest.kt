/*
 * Covers the main activity. Tabs are created when first selected and afterwards hidden rather than
 * replaced, and back must be pressed twice to finish. On launch, the SDK's drama catalog is
 * uploaded to the back end. The second test uses its own fresh server so the upload can be seen
 * arriving, and it swaps the SDK's private catalog field by reflection, resetting both in finally.
 */
package com.welvitor.bear.ui

import app.drama.BaseFragment
import app.drama.ProfileFragment
import app.drama.RecommendDramaFragment
import app.drama.TvSeriesFragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.AikanServer

class MainTest : AppTest() {
    @Test
    fun tabsSwitchAndKeepFragmentsAndBackTwiceExits() {
        login()
        val main = launch<MainActivity>()
        fun tabs() = main.supportFragmentManager.fragments.filterIsInstance<BaseFragment>()
        // Before any tab is tapped, only the recommend fragment exists.
        val recommend = tabs().single() as RecommendDramaFragment
        main.findViewById<android.view.View>(R.id.tv_tab2).tap()
        main.findViewById<android.view.View>(R.id.tv_tab3).tap()
        main.findViewById<android.view.View>(R.id.tv_tab1).tap()
        // The always-true condition just idles the main looper once, so the pending fragment
        // transactions commit.
        waitFor { true }
        assertEquals(listOf(recommend), tabs().filter { !it.isHidden })
        assertEquals(3, tabs().size)
        assertTrue(tabs().any { it is TvSeriesFragment } && tabs().any { it is ProfileFragment })

        main.onBackPressed()
        assertEquals("Press again to exit", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun catalogOfTheSdkIsUploadedWithTheAdminToken() {
        val catalog = DPSdk::class.java.getDeclaredField("catalog").apply { isAccessible = true }
        val fresh = AikanServer.start(0)
        try {
            val base = "http://127.0.0.1:${fresh.port()}"
            // The domain property points at the fresh server, so the app uploads there rather than
            // to the shared one.
            System.setProperty("rxhttp.domain", base)
            val search = Request.Builder().url("$base/aikan/tv/v1/getInfoByTitle?title=便利店&pageNo=1&pageSize=10").build()
            fun found() = OkHttpClient().newCall(search).execute().body!!.string().contains("便利店的夜晚")
            assertFalse(found())
            launch<MainActivity>()
            waitFor { found() }
            val pages = Request.Builder().url("$base/aikan/tv/v1/showPage?pageNo=1&pageSize=10").build()
            fun pageTotal() = JSONObject(OkHttpClient().newCall(pages).execute().body!!.string())
                .getJSONObject("data").getInt("pageTotal")
            // A thousand one-episode dramas, ids 5001 to 6000; at ten per page the server reports
            // 100 pages once all are uploaded.
            catalog.set(null, (1..1000).map { DPDrama().apply { id = 5000L + it; title = "剧$it"; total = 1 } })
            launch<MainActivity>() // one full page of 1000, then an empty one
            waitFor { pageTotal() == 100 }
        } finally {
            catalog.set(null, null)
            fresh.stop()
        }
    }
}
