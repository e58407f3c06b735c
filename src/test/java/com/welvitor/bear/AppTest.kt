package com.welvitor.bear

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.welvitor.bear.model.UserInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AikanServer

/** Shared base of the app's tests: the stand-in back end on a free loopback port, and small helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: AikanServer by lazy { AikanServer.start(0) }
    }

    val app: LoveVideoApplication get() = RuntimeEnvironment.getApplication() as LoveVideoApplication

    @Before
    fun pointAtServer() {
        System.setProperty("rxhttp.domain", "http://127.0.0.1:${server.port()}")
    }

    /** Runs the main looper until [done] holds (requests finish on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** A token from the back end, stored as the app stores a session, and the user set on the app. */
    fun login(): String {
        val body = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port()}/aikan/auth/v1/getToken").build()
        ).execute().body!!.string()
        val token = JSONObject(body).getString("data")
        val user = UserInfo().apply { id = "7"; nickName = "viewer" }
        MMKV.defaultMMKV().encode("token", token)
        MMKV.defaultMMKV().encode("userInfo", user)
        app.accessToken = token
        app.userInfo = user
        return token
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    fun started(): Intent? = shadowOf(app).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun View.tap() = performClick()
}
