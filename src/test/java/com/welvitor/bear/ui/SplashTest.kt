/*
 * Tests SplashActivity's privacy sheet and start-up paths. These are the two consent links,
 * repeated disagreeing that ends by finishing the activity, and agreeing, which leads to a stored
 * token and MainActivity. They also cover restoring a stored session, a failed network fetch and a
 * failed drama SDK start. The helpers find the sheet through the window's decor view and wait
 * until its text is filled.
 */
package com.welvitor.bear.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.tencent.mmkv.MMKV
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.model.UserInfo
import com.welvitor.bear.ui.activity.MainActivity
import com.welvitor.bear.ui.activity.SplashActivity
import com.welvitor.bear.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class SplashTest : AppTest() {
    private fun SplashActivity.sheetText(): TextView {
        waitFor { window.decorView.findViewById<TextView>(R.id.tv_content)?.text?.isNotEmpty() == true }
        return window.decorView.findViewById(R.id.tv_content)
    }

    /**
     * The cast assumes the sheet text is a Spanned; plain text would throw ClassCastException.
     */
    private fun TextView.links() = (text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }

    private fun SplashActivity.tap(id: Int) {
        window.decorView.findViewById<TextView>(id).performClick()
        waitFor { true }
    }

    @Test
    fun privacySheetLinksAgreeDisagreeAndExit() {
        val splash = launch<SplashActivity>()
        val links = splash.sheetText().links()
        assertEquals(2, links.size)
        // Clicks each link through its span. Each link is expected to start WebActivity, so
        // started() is checked once per link.
        links.forEach { it.onClick(splash.sheetText()) }
        repeat(2) { assertEquals(WebActivity::class.java.name, started()!!.component!!.className) }
        // The first disagree swaps in a second text with one link. That link leads back to text
        // containing 隐私政策.
        splash.tap(R.id.tv_disagree)
        assertTrue(splash.sheetText().text.contains("个人信息保护指引"))
        splash.sheetText().links().single().onClick(splash.sheetText())
        waitFor { true }
        assertTrue(splash.sheetText().text.contains("隐私政策"))
        // Two more disagrees finish the activity without storing consent.
        splash.tap(R.id.tv_disagree)
        splash.tap(R.id.tv_disagree)
        assertTrue(splash.isFinishing)
        assertFalse(MMKV.defaultMMKV().decodeBool("isAgree"))

        // isAgree was never stored as true, so a fresh launch shows the sheet again. Here one
        // disagree, then agree, is enough to go on.
        val second = launch<SplashActivity>()
        second.sheetText()
        second.tap(R.id.tv_disagree)
        second.tap(R.id.tv_agree)
        // Waits for a token to be stored, since it arrives only after agreeing.
        waitFor { MMKV.defaultMMKV().decodeString("token") != null }
        assertTrue(MMKV.defaultMMKV().decodeBool("isAgree"))
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun sessionRestoredOrFetchedAndFailuresShown() {
        MMKV.defaultMMKV().encode("isAgree", true)
        MMKV.defaultMMKV().encode("token", "kept")
        // With consent, a token and a stored UserInfo, the splash is expected to restore both into
        // the app object and open MainActivity.
        MMKV.defaultMMKV().encode("userInfo", UserInfo().apply { nickName = "viewer" })
        launch<SplashActivity>()
        assertEquals("viewer", app.userInfo!!.nickName)
        assertEquals("kept", app.accessToken)
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)

        MMKV.defaultMMKV().remove("userInfo")
        // userInfo is gone and the domain points at a port nothing listens on, so the fetch fails.
        // The expected result is an error toast and no started screen.
        System.setProperty("rxhttp.domain", "http://127.0.0.1:1")
        launch<SplashActivity>()
        waitFor { toast() != null }
        assertEquals(app.getString(R.string.errmsg_net_unavailable), toast())
        assertNull(started())

        // The failed fetch leaves the stored token in place.
        assertEquals("kept", MMKV.defaultMMKV().decodeString("token"))
    }

    @Test
    @Config(shadows = [FailingDPSdk::class], instrumentedPackages = ["com.bytedance.sdk.dp"])
    fun failedSdkStartShowsInitError() {
        MMKV.defaultMMKV().encode("isAgree", true)
        launch<SplashActivity>()
        waitFor { toast() != null }
        assertEquals("Init Error", toast())
        assertNull(started())
    }
}
