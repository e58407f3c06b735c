/*
 * Covers the profile tab for a logged-in and a logged-out user. profile() launches the main
 * activity and selects the third tab. tab(i) selects a record page and returns the view of the
 * record fragment whose type argument equals i. Records are seeded directly on the server with the
 * user's token, and the list is then checked after load-more and after refresh.
 */
package com.welvitor.bear.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drama.ProfileFragment
import app.drama.ProfileRecordFragment
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.DramaDetailActivity
import com.welvitor.bear.ui.activity.LoginActivity
import com.welvitor.bear.ui.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class ProfileTest : AppTest() {
    private fun profile(): MainActivity =
        launch<MainActivity>().also { it.findViewById<View>(R.id.tv_tab3).tap(); waitFor { true } }

    private fun MainActivity.tab(i: Int): View {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
        waitFor { true }
        // first throws if no page of that type exists yet, so the tab must be selected before the
        // lookup.
        return supportFragmentManager.fragments.filterIsInstance<ProfileRecordFragment>()
            .first { it.arguments!!.getInt("type") == i }.requireView()
    }

    /**
     * Reads only the rows attached as children, so it lists what is laid out, not the whole
     * adapter.
     */
    private fun View.titles(): List<String> = findViewById<RecyclerView>(R.id.recyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    private fun View.pull(more: Boolean) = findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
        assertTrue(if (more) autoLoadMore() else autoRefresh())
        // Advancing the looper three seconds lets the layout's animation and delays run before
        // waiting for it to return to None.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor { state == RefreshState.None }
    }

    /**
     * Calls a play endpoint as the user and discards the body; close releases the response.
     */
    private fun seed(token: String, path: String) = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:${server.port()}/aikan/play/v1/$path")
            .header("ACCESSTOKEN", token).build()
    ).execute().close()

    @Test
    fun loggedInShowsUserRecordsAndAdolescentSheetOnce() {
        val token = login()
        seed(token, "subscribe?id=1001")
        seed(token, "startWatch?id=1003&current=2")
        val main = profile()
        val decor = main.window.decorView
        // The adolescent sheet appears once after login. Confirming it stores showAdo as false, so
        // the second profile() launch below finds no sheet.
        waitFor { decor.findViewById<View>(R.id.tv_btn_ok) != null }
        decor.findViewById<View>(R.id.tv_btn_ok).tap()
        assertFalse(MMKV.defaultMMKV().decodeBool("showAdo", true))
        assertEquals("viewer", main.findViewById<TextView>(R.id.tv_nickname).text)
        assertEquals("id：7", main.findViewById<TextView>(R.id.tv_id).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_avator).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_login).visibility)

        val subs = main.tab(0)
        waitFor { subs.titles() == listOf("城南旧事录") }
        // A subscription added after the first load: load-more leaves the list unchanged, while
        // refresh reloads it with the newer drama first.
        seed(token, "subscribe?id=1002")
        subs.pull(more = true)
        assertEquals(listOf("城南旧事录"), subs.titles())
        subs.pull(more = false)
        assertEquals(listOf("夏日回信", "城南旧事录"), subs.titles())
        subs.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).tap()
        val detail = started()!!
        assertEquals(DramaDetailActivity::class.java.name, detail.component!!.className)
        // The first row after refresh is drama 1002, the one subscribed last.
        assertEquals(1002L, detail.getLongExtra("dramaId", 0))

        val likes = main.tab(1)
        waitFor { likes.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        val watched = main.tab(2)
        waitFor { "长安月下" in watched.titles() }

        val again = profile()
        assertNull(again.window.decorView.findViewById<View>(R.id.tv_btn_ok))
    }

    @Test
    fun loggedOutShowsLoginPromptAndLoginViewInEveryTab() {
        val main = profile()
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_nickname).visibility)
        val avatar = main.findViewById<ImageView>(R.id.iv_avator).drawable
        assertEquals(R.mipmap.ic_launcher, shadowOf(avatar).createdFromResId)
        assertNull(main.window.decorView.findViewById<View>(R.id.tv_btn_ok))
        // Every record page shows a login prompt over an empty list, and its login button starts
        // the login screen.
        for (i in 0..2) {
            val page = main.tab(i)
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layout_login).visibility)
            assertEquals(0, page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            page.findViewById<View>(R.id.tv_login).tap()
            assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        }
        main.findViewById<View>(R.id.tv_login).tap()
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        val fm = main.supportFragmentManager
        val profile = fm.fragments.filterIsInstance<ProfileFragment>().single()
        // Detaching and reattaching rebuilds the fragment's view; the pager must still hold three
        // pages.
        fm.beginTransaction().detach(profile).commitNow()
        fm.beginTransaction().attach(profile).commitNow()
        assertEquals(3, profile.mBinding.viewPager.adapter!!.itemCount)
    }
}
