/*
 * Exercises the settings screens against the local test server and the MMKV store. It covers
 * SettingActivity's adolescent-mode label, cache clearing, row navigation and logout, and account
 * cancellation both logged out and logged in. It also covers the ad and privacy switches, the
 * location permission row, and feedback submission. State passes between steps through MMKV, the
 * app object and the server, so each test checks what its own earlier steps left there, for
 * example reading the token and userInfo back after logout.
 */
package com.welvitor.bear.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.welvitor.bear.AppTest
import com.welvitor.bear.R
import com.welvitor.bear.model.event.AdolescentModeEvent
import com.welvitor.bear.ui.activity.*
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.kongzue.dialogx.R as DX

class SettingsTest : AppTest() {
    /**
     * This is a getter, so every use calls defaultMMKV() again instead of holding one instance.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * The !! makes a tap that starts nothing fail the test here.
     */
    private fun opened() = started()!!.component!!.className

    /**
     * Waits until a dialog showing the given tip is on this activity's window, then returns its
     * positive button so the caller can confirm. The ids come from DialogX's resources.
     */
    private fun Activity.dialog(tip: String): View {
        val decor = window.decorView
        waitFor { decor.findViewById<TextView>(DX.id.txt_dialog_tip)?.text?.toString() == tip }
        return decor.findViewById(DX.id.btn_selectPositive)
    }

    @Test
    fun settingsFollowParamsOpenScreensAndLogOut() {
        val token = login()
        // Turns adolescent mode on at the server with the login token before the screen opens, so
        // the label is expected to read 开启. close() releases the response.
        OkHttpClient().newCall(Request.Builder().header("ACCESSTOKEN", token)
            .url("http://127.0.0.1:${server.port()}/aikan/user/v1/openYoung").build()).execute().close()
        val s = launch<SettingActivity>()
        val label = s.findViewById<TextView>(R.id.tv_state_adolescent)
        waitFor { label.text == "开启" }
        // The label must change without reopening the screen, so the screen has to react to the
        // EventBus post.
        EventBus.getDefault().post(AdolescentModeEvent(false))
        waitFor { label.text == "关闭" }
        s.findViewById<View>(R.id.tv_clear).tap()
        // This is the toast expected when there is no cache.
        assertEquals("暂无缓存", toast())
        // Taps each row in turn and compares the class of the started intent with the expected
        // screen; opened() fails if a row starts nothing.
        mapOf(
            R.id.layout_1 to AdSettingActivity::class, R.id.layout_2 to PermissionsActivity::class,
            R.id.layout_3 to PrivacySettingActivity::class, R.id.layout_4 to AdolescentModeActivity::class,
            R.id.layout_5 to FeedbackActivity::class, R.id.tv_about to AboutActivity::class
        ).forEach { (id, screen) -> s.findViewById<View>(id).tap(); assertEquals(screen.java.name, opened()) }
        s.findViewById<View>(R.id.tv_logout).tap()
        val login = started()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // With NEW_TASK and CLEAR_TASK together, the back stack is emptied, so the settings screen
        // cannot be returned to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertNull(mmkv.decodeString("token"))
        assertNull(mmkv.decodeParcelable("userInfo", com.welvitor.bear.model.UserInfo::class.java))
        assertNull(app.userInfo)
        // After logout the app object holds an empty token string, while MMKV holds no token at
        // all.
        assertEquals("", app.accessToken)
    }

    @Test
    fun cancelAccountLoggedOutClearsNothingLoggedInClearsAll() {
        // isAgree is set first, so the check after a logged-out cancel shows it survived.
        mmkv.encode("isAgree", true)
        val s = launch<SettingActivity>()
        s.findViewById<View>(R.id.layout_4).tap()
        // While logged out, the adolescent-mode row starts no screen.
        assertNull(started())
        s.findViewById<View>(R.id.tv_signout).tap()
        s.dialog("你未登录账号，无需注销账号").tap()
        // Advances the main looper two seconds so that delayed work after the dialog has run
        // before isAgree is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(mmkv.decodeBool("isAgree"))
        login()
        // The same button gives a different tip once logged in. The tip text shows which branch
        // ran.
        s.findViewById<View>(R.id.tv_signout).tap()
        s.dialog("是否确定注销账号？").tap()
        assertFalse(mmkv.decodeBool("isAgree"))
        assertNull(mmkv.decodeString("token"))
        assertNull(app.userInfo)
        assertTrue(s.isFinishing)
    }

    @Test
    fun switchesShowFlipAndStoreTheirSetting() {
        // push starts false, and ad is read with default true. For an unset ad key, was is true,
        // so icon_switch_true is expected first, then icon_switch_false with ad stored as false
        // after one tap.
        mmkv.encode("push", false)
        listOf(AdSettingActivity::class.java to "ad", PrivacySettingActivity::class.java to "push").forEach { (c, key) ->
            val sw = Robolectric.buildActivity(c).setup().get().findViewById<ImageView>(R.id.iv_cb)
            val was = mmkv.decodeBool(key, true)
            // The first round checks the starting state and taps; the second round checks the
            // flipped icon and stored value without tapping.
            for (on in listOf(was, !was)) {
                val icon = if (on) R.drawable.icon_switch_true else R.drawable.icon_switch_false
                // createdFromResId gives the resource the ImageView's current drawable was made
                // from.
                assertEquals(icon, shadowOf(sw.drawable).createdFromResId)
                assertEquals(on, mmkv.decodeBool(key, true))
                if (on == was) sw.tap()
            }
        }
    }

    @Test
    fun permissionRowRequestsThenOpensAppSettings() {
        val a = launch<PermissionsActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, rv.childCount)
        rv.getChildAt(2).tap()
        // Without the permission, the third row asks for coarse location only.
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(a).lastRequestedPermission.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Once the permission is granted, the same row opens the app's system settings page
        // instead.
        rv.getChildAt(2).tap()
        val intent = started()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The data is package: followed by the application id.
        assertEquals("package:com.welvitor.bear", intent.dataString)
    }

    @Test
    fun feedbackRefusesEmptyContentThenPostsAndCloses() {
        val f = launch<FeedbackActivity>()
        f.findViewById<View>(R.id.tv_submit).tap()
        assertEquals("请输入您要反馈的内容", toast())
        f.findViewById<EditText>(R.id.et_content).setText("画面卡顿")
        f.findViewById<EditText>(R.id.et_contact).setText("13800000000")
        f.findViewById<View>(R.id.tv_submit).tap()
        waitFor { toast() == "提交成功" }
        // Advances the main looper two seconds so that delayed work has run before isFinishing is
        // read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(f.isFinishing)
        // Reads the server's private feedback list by reflection. The last entry is an array whose
        // first element is skipped; the rest must be contact, then content.
        val stored = server.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(server) as List<*>
        assertEquals(listOf("13800000000", "画面卡顿"), (stored.last() as Array<*>).drop(1))
    }
}
