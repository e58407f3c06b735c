/*
 * Exercises the application object: its English locale, its list of live activities, logout, full
 * data clearing, and the play, like and collect reports that depend on whether a user is set. The
 * first test relies on order. Logout must clear the token and keep the agreement flag. Only
 * clearAllData drops that flag and finishes the open activities.
 */
package com.welvitor.bear

import android.content.Intent
import com.tencent.mmkv.MMKV
import com.welvitor.bear.ui.activity.AboutActivity
import com.welvitor.bear.ui.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import java.util.Locale

class LoveVideoApplicationTest : AppTest() {
    @Test
    fun tracksActivitiesLocaleLogoutAndClear() {
        assertEquals(Locale.ENGLISH, app.resources.configuration.locales[0])
        login()
        MMKV.defaultMMKV().encode("isAgree", true)
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // Only the activity built here is live, so the tracked list holds exactly that one.
        assertEquals(listOf(about.get()), app.activities)
        app.logout()
        val intent = started()!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertNull(MMKV.defaultMMKV().decodeString("token"))
        assertTrue(MMKV.defaultMMKV().decodeBool("isAgree"))
        app.clearAllData()
        assertFalse(MMKV.defaultMMKV().decodeBool("isAgree"))
        assertTrue(about.get().isFinishing)
        about.destroy()
        assertTrue(app.activities.isEmpty())
    }

    @Test
    fun reportsReachServerOnlyWhenLoggedIn() {
        login()
        val user = app.userInfo
        // The logged-out pass runs first, so its reports are checked as absent before the
        // logged-in pass records them on the server.
        for (loggedIn in listOf(false, true)) {
            app.userInfo = if (loggedIn) user else null
            runBlocking {
                app.reportStartPlay(1001L, 2, "csj")
                app.toggleLike(1001L, 2, "csj", true)
                app.toggleCollect(1001L, "csj", true)
            }
            // Session info for drama 1001, episode 2 shows the like and the collect only when the
            // calls were made with a user set.
            val info = get(RxHttp.get("/aikan/tv/v1/sessionInfo").add("id", 1001).add("current", 2))
            assertEquals(loggedIn, info.contains("\"isLike\":true"))
            assertEquals(loggedIn, info.contains("\"isFollow\":true"))
            assertEquals(loggedIn, get(RxHttp.get("/aikan/play/v1/watchList")).contains("\"id\":\"1001\""))
        }
    }

    private fun get(request: RxHttp) = runBlocking { request.toAwait<String>().await() }
}
