/*
 * Drives the adolescent-mode screens and checks both the UI and the server's youngSwitch flag,
 * read with the token from login(). The first test turns the mode on: it follows the instruction
 * link, is refused while the box is unticked, and reaches the password screen on a second tap. The
 * second test sets a password and switches the mode on through the server directly. A wrong code
 * then leaves the mode on, and the right code turns it off and updates both the mode and settings
 * screens.
 */
package com.welvitor.bear.ui

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.*
import com.welvitor.bear.ui.widget.VerifyEditText
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric

class AdolescentTest : AppTest() {
    /**
     * Each test sets this from login() before young() is called; lateinit throws if it is read
     * first.
     */
    private lateinit var token: String

    /**
     * Sends a GET with the token header to a user endpoint and returns the raw body; by default it
     * reads the user's parameters.
     */
    private fun young(path: String = "userParam"): String = OkHttpClient().newCall(
        Request.Builder().header("ACCESSTOKEN", token)
            .url("http://127.0.0.1:${server.port()}/aikan/user/v1/$path").build()
    ).execute().body!!.string()

    private fun isYoung() = JSONObject(young()).getJSONObject("data").getBoolean("youngSwitch")

    private inline fun <reified A : BaseActivity> open(isOpen: Boolean): A = Robolectric.buildActivity(
        A::class.java, Intent(app, A::class.java).putExtra("isOpen", isOpen)
    ).setup().get()

    @Test
    fun openNeedsTickedBoxThenLeadsToPassword() {
        token = login()
        val mode = open<AdolescentModeActivity>(false)
        mode.findViewById<TextView>(R.id.tv2).tap()
        assertEquals("http://www.site.example/aikan/instruction.html", started()!!.getStringExtra("url"))
        val button = mode.findViewById<TextView>(R.id.tv_btn_open)
        button.tap()
        assertEquals("请阅读并同意《儿童/青少年使用须知》", toast())
        assertFalse(isYoung())
        mode.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        button.tap()
        waitFor { button.text == "关闭青少年模式" }
        assertTrue(isYoung())
        button.tap()
        val psd = started()!!
        assertEquals(AdolescentModePsdActivity::class.java.name, psd.component!!.className)
        assertTrue(psd.getBooleanExtra("isOpen", false))
    }

    @Test
    fun passwordSetThenWrongCodeRefusedThenRightCodeClosesMode() {
        token = login()
        val set = open<AdolescentModePsdActivity>(false)
        set.findViewById<VerifyEditText>(R.id.verifyEdittext).setText("2468")
        // Typing the code finishes the set screen once it is accepted. openYoung then turns the
        // mode on at the server without going through the UI.
        waitFor { set.isFinishing }
        young("openYoung")
        val mode = open<AdolescentModeActivity>(true)
        val settings = open<SettingActivity>(false)
        val label = settings.findViewById<TextView>(R.id.tv_state_adolescent)
        waitFor { label.text == "开启" }
        val close = open<AdolescentModePsdActivity>(true)
        val code = close.findViewById<VerifyEditText>(R.id.verifyEdittext)
        code.setText("1357")
        waitFor { toast() == "密码错误" }
        assertTrue(isYoung())
        code.setText("2468")
        waitFor { close.isFinishing }
        assertFalse(isYoung())
        assertEquals("开启青少年模式", mode.findViewById<TextView>(R.id.tv_btn_open).text)
        assertEquals("关闭", label.text)
        close.findViewById<TextView>(R.id.tv_forget_psd).tap()
        assertEquals(ResetPsdActivity::class.java.name, started()!!.component!!.className)
    }
}
