/*
 * Taps through the login, about, identification and simple screens and checks which activity each
 * tap starts, using Robolectric's record of started intents. tapOpens() taps a view and returns
 * the intent it started, failing if there is none. web() asserts that the intent targets the web
 * screen and then returns the named extra. The login button refuses until the agreement box is
 * ticked; after that it opens the main screen and finishes.
 */
package com.welvitor.bear.ui

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {
    private fun Activity.tapOpens(id: Int): Intent {
        findViewById<View>(id).tap()
        return started()!!
    }

    private fun Intent.screen() = component!!.className

    private fun Intent.web(key: String): String? =
        getStringExtra(key).also { assertEquals(WebActivity::class.java.name, screen()) }

    @Test
    fun loginLinksWechatAndLoginButton() {
        val login = launch<LoginActivity>()
        val agreement = login.findViewById<TextView>(R.id.tv_protocol)
        val spans = (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)
        // Each clickable span of the agreement text is clicked directly, and the URL it opens is
        // collected in the order getSpans returns them.
        val urls = spans.map { it.onClick(agreement); started()!!.web("url") }
        assertEquals(listOf("http://www.site.example/aikan/user_agreement.html",
            "http://www.site.example/aikan/privacy_policy.html"), urls)
        login.findViewById<View>(R.id.tv_wechat).tap()
        assertEquals("微信登录维护中...请耐心等待", toast())
        login.findViewById<View>(R.id.tv_login).tap()
        assertEquals("请阅读并同意用户协议和隐私政策", toast())
        // started() consumes the next started intent, so null here shows that the refused tap
        // started nothing.
        assertNull(started())
        login.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = true
        assertEquals(MainActivity::class.java.name, login.tapOpens(R.id.tv_login).screen())
        assertTrue(login.isFinishing)
    }

    @Test
    fun aboutAndPlainScreensLinkAndGoBack() {
        val about = launch<AboutActivity>()
        val pages = listOf(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_5, R.id.tv_6).map {
            about.tapOpens(it).web("title")
        }
        assertEquals(listOf("用户协议", "隐私协议", "隐私协议（简明版）", "个人信息收集与使用清单", "个人信息第三方共享清单"), pages)
        assertEquals(IdentificationListActivity::class.java.name, about.tapOpens(R.id.tv_4).screen())
        val list = launch<IdentificationListActivity>()
        assertEquals(IdentificationActivity::class.java.name, list.tapOpens(R.id.tv_1).screen())
        assertEquals(Identification1Activity::class.java.name, list.tapOpens(R.id.tv_2).screen())
        val backs = listOf(
            about, list, launch<IdentificationActivity>(), launch<ResetPsdActivity>(), launch<HistoryActivity>(),
            launch<SeriesActivity>(), launch<TestActivity>(), launch<Identification1Activity>()
        )
        // Identification1Activity's back control is its image view rather than iv_back.
        backs.forEach { it.findViewById<View>(if (it is Identification1Activity) R.id.image else R.id.iv_back).tap() }
        assertTrue(backs.all { it.isFinishing })

        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java)
            .putExtra("title", "关于").putExtra("url", "http://www.site.example/aikan/about.html")).setup().get()
        assertEquals("关于", web.findViewById<TextView>(R.id.tv_title).text)
        // The shadow records the last URL the WebView loaded, which must be the url extra.
        assertEquals("http://www.site.example/aikan/about.html",
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.findViewById<View>(R.id.iv_back).tap()
        assertTrue(web.isFinishing)
    }
}
