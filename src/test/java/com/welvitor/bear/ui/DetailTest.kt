/*
 * Drives the drama detail screen, opened with a drama id and an episode index. It checks the
 * title, the like and collect toggles against both the icons and the server's session info, the
 * next-episode button, and an episode sheet whose range tabs split episodes into blocks of thirty.
 * sheet() taps the episodes button and waits for the sheet's lists to appear, returning the range
 * list and the episode list.
 */
package com.welvitor.bear.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.DramaDetailActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DetailTest : AppTest() {
    private fun open(id: Long, index: Int = 1): DramaDetailActivity =
        launch(Intent(app, DramaDetailActivity::class.java).putExtra("dramaId", id).putExtra("dramaIndex", index))

    private fun sheet(a: DramaDetailActivity): Pair<RecyclerView, RecyclerView> {
        a.findViewById<View>(R.id.tv_episodes).tap()
        val d = a.window.decorView
        waitFor { d.findViewById<View>(R.id.recyclerView_range) != null }
        return d.findViewById<RecyclerView>(R.id.recyclerView_range) to d.findViewById(R.id.recyclerView_list)
    }

    /**
     * Returns null while the row is not yet bound, which lets waitFor poll until the adapter has
     * laid it out.
     */
    private fun RecyclerView.text(i: Int, id: Int): String? =
        findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Reads one flag for drama 1009, episode 2 from the server under the given token, apart from
     * what the screen shows.
     */
    private fun session(token: String, key: String) = JSONObject(OkHttpClient().newCall(Request.Builder()
        .url("http://127.0.0.1:${server.port()}/aikan/tv/v1/sessionInfo?id=1009&current=2&source=csj")
        .header("ACCESSTOKEN", token).build()).execute().body!!.string()).getJSONObject("data").getBoolean(key)

    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId

    @Test
    fun detailPlaysShowsAndTogglesStateAndChangesEpisode() {
        val token = login()
        val a = open(1009, 2)
        val title = a.findViewById<TextView>(R.id.tv_title)
        val like = a.findViewById<View>(R.id.iv_like)
        val likes = a.findViewById<TextView>(R.id.tv_like_num)
        val collect = a.findViewById<View>(R.id.iv_collect)
        assertEquals("逆光而行 第2集 更新至65集(未完结)", title.text.toString())
        waitFor { collect.visibility == View.VISIBLE }
        assertEquals(R.drawable.icon_collect_false, icon(collect))
        // The starting like count comes from the server, so the check is relative: one tap adds
        // one and a second tap takes it back.
        val n = likes.text.toString().toInt()
        like.tap()
        waitFor { likes.text.toString() == "${n + 1}" }
        assertEquals(R.drawable.icon_like_true, icon(like))
        assertTrue(session(token, "isLike"))
        like.tap()
        waitFor { likes.text.toString() == "$n" }
        assertFalse(session(token, "isLike"))
        collect.tap()
        waitFor { icon(collect) == R.drawable.icon_collect_true }
        assertTrue(session(token, "isFollow"))
        a.findViewById<View>(R.id.tv_next).tap()
        assertEquals("逆光而行 第3集 更新至65集(未完结)", title.text.toString())
        val (ranges, episodes) = sheet(a)
        // Range position 1 is the second block, 31-60. Picking it and then episode position 4
        // selects episode 35 (31 + 4).
        waitFor { ranges.text(1, R.id.tv_range) == "31-60" }
        ranges.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        waitFor { episodes.text(4, R.id.textView) == "35" }
        episodes.findViewHolderForAdapterPosition(4)!!.itemView.tap()
        val player = a.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView() as ViewGroup
        assertEquals("Episode 35/65 (locked)", (player.getChildAt(1) as TextView).text.toString())
        // A new detail screen for the same drama reads the collect state back from the server, so
        // its icon must start filled.
        val again = open(1009, 2).findViewById<View>(R.id.iv_collect)
        waitFor { again.visibility == View.VISIBLE }
        assertEquals(R.drawable.icon_collect_true, icon(again))
    }

    @Test
    fun episodeRangesSplitByThirty() {
        var empty: DPDrama? = null
        DPSdk.factory().requestDrama(listOf(1012L), object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {}
            override fun onSuccess(dramas: List<DPDrama>, extra: MutableMap<String, Any>?) { empty = dramas[0] }
        })
        empty!!.total = 0 // the SDK's drama 1012 with no episodes; no catalog drama has a total of 0
        try {
            // Each triple is a drama id, its expected number of ranges and its last range label;
            // 1009's 65 episodes give three ranges ending at 61-65. For 0 episodes, count - 1 is
            // -1, which finds no row, so the text is null and matches the null label.
            for ((id, count, last) in listOf(Triple(1008L, 2, "31-60"), Triple(1009L, 3, "61-65"), Triple(1012L, 0, null))) {
                val (ranges, _) = sheet(open(id))
                waitFor { ranges.adapter != null && ranges.text(count - 1, R.id.tv_range) == last }
                assertEquals(count, ranges.adapter!!.itemCount)
            }
            val a = open(1012)
            // The next drama's sheet starts at 1-24, a single partial block.
            a.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView().tap() // on to drama 1001
            val (ranges, _) = sheet(a)
            waitFor { ranges.text(0, R.id.tv_range) == "1-24" }
        } finally {
            // The SDK's drama object outlives this test, so its total is restored even when an
            // assertion fails.
            empty!!.total = 12
        }
    }
}
