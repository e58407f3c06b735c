/*
 * Checks the recommend feed's play reports and how it enters the detail screen. Each tap on the
 * feed's player view advances playback. Reports made while no user is set must not reach the
 * server. watched() maps each drama id on the token's watch list to its watchIndex, where 0 also
 * covers an absent value.
 */
package com.welvitor.bear.ui

import android.view.ViewGroup
import app.drama.RecommendDramaFragment
import com.welvitor.bear.AppTest
import com.welvitor.bear.ui.activity.DramaDetailActivity
import com.welvitor.bear.ui.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class RecommendTest : AppTest() {
    private fun watched(token: String): Map<String, Int> {
        val list = JSONObject(OkHttpClient().newCall(Request.Builder().header("ACCESSTOKEN", token)
            .url("http://127.0.0.1:${server.port()}/aikan/play/v1/watchList").build()).execute().body!!.string())
            .getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).associate { list.getJSONObject(it).run { getString("id") to optInt("watchIndex") } }
    }

    @Test
    fun feedReportsPlayOnlyWhenLoggedInAndEntersDramaAtEpisodeOne() {
        val token = login()
        val user = app.userInfo
        app.userInfo = null
        val main = launch<MainActivity>()
        val feed = main.supportFragmentManager.fragments.filterIsInstance<RecommendDramaFragment>()[0]
            .childFragmentManager.fragments[0].requireView() as ViewGroup
        repeat(3) { feed.tap() } // logged out: 1001 episodes 1-3, then 1002 episode 1
        app.userInfo = user
        repeat(3) { feed.tap() } // ends 1002 episodes 1-3, starts 1003 episode 1
        var seen = emptyMap<String, Int>()
        // Reports arrive asynchronously, so the loop polls until 1002 has a nonzero index and 1003
        // is listed.
        waitFor { seen = watched(token); (seen["1002"] ?: 0) > 0 && "1003" in seen }
        assertEquals(setOf("1002", "1003"), seen.keys)
        assertEquals(0, seen["1003"]) // started, not yet ended
        feed.tap()
        feed.getChildAt(0).tap()
        val intent = started()!!
        assertEquals(DramaDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(1003L, intent.getLongExtra("dramaId", 0))
        // Tapping the feed's first child opens the detail screen at episode 1 of the drama now
        // playing.
        assertEquals(1, intent.getIntExtra("dramaIndex", 0))
    }
}
