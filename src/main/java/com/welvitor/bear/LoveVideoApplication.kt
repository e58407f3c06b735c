/*
 * Sets up app-wide services and tracks every live activity so that logout and data clearing can
 * reach them. onCreate initializes MMKV, the HTTP client, toast and startup helpers, and the Umeng
 * pre-init, then registers lifecycle callbacks that keep the activity list. SDKs start in a chain:
 * initAds starts AppLog and TTAdSdk, and only TTAdSdk's success callback initializes and starts
 * DPSdk. The four suspend reporters share one pattern: return if no user, send a GET with query
 * parameters, then log the result or the failure. accessToken is shared state that every request
 * reads through the parameter-assembly hook.
 */
package com.welvitor.bear

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.welvitor.bear.model.UserInfo
import com.welvitor.bear.ui.activity.LoginActivity
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import startup.AppInitializer
import util.Logger
import util.ToastUtil
import java.util.Locale

class LoveVideoApplication : LocalizationApplication() {
    val tag = "TimelyApplication"
    /**
     * Activities are added in creation order and removed on destroy, so the last element is the
     * most recently created live activity.
     */
    val activities = mutableListOf<Activity>()
    var userInfo: UserInfo? = null
    /**
     * An empty string means no login; initHttp sends the value on every request as the ACCESSTOKEN
     * header.
     */
    var accessToken = ""
    private val umengAppKey = "YOUR_UMENG_APP_KEY"
    private var appName = ""

    companion object {
        /**
         * This is assigned in onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LoveVideoApplication
    }

    override fun getDefaultLanguage(context: Context): Locale {
        return Locale.ENGLISH
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appName = resources.getString(R.string.app_name)
        // MMKV must be initialized before any MMKV.defaultMMKV() call, such as those in
        // clearAllData and logout.
        MMKV.initialize(this)
        initHttp()
        // 初始化 ToastUtil
        ToastUtil.init(this)
        AppInitializer.init(this)
        // This is only the Umeng pre-init; initUmeng completes it with UMConfigure.init.
        UMConfigure.preInit(
            applicationContext,
            umengAppKey,
            "tencent"
        )

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

    fun initHttp() {
        RxHttpPlugins.init(OkHttpClient())
            .setDebug(false) // 是否开启调试
            .setOnParamAssembly {
                // The lambda runs once per assembled request and reads accessToken at that moment,
                // so a login or logout applies to later requests without calling initHttp again.
                it?.addHeader("ACCESSTOKEN", accessToken)
                it?.addHeader("Content-Type", "application/json")
            }

    }

    fun initAds(listener: DPSdk.StartListener) {
        // The AppLog config is built and started here, before TTAdSdk, so it runs whether or not
        // the ad SDK succeeds.
        val config = InitConfig("YOUR_APPLOG_APP_ID", "tencent")
        config.setUriConfig(0)
        AppLog.setEncryptAndCompress(true)
        config.setAutoStart(true)
        AppLog.init(this, config)

        TTAdSdk.init(
            this,
            TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true)
                .appName("爱看极速版")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .asyncInit(true)
                .build(),
            object : TTAdSdk.InitCallback {
                // DPSdk is started only from this callback; on fail nothing runs, so the listener
                // passed to initAds is never called.
                override fun success() {
                    val config = DPSdkConfig.Builder().debug(true).build()
                    DPSdk.init(
                        this@LoveVideoApplication,
                        "SDK_Setting_5424191.json",
                        config
                    )
                    // The wrapper forwards onStartComplete to the caller's listener first and then
                    // logs the success flag.
                    DPSdk.start(DpStartListenerWrapper(listener, this@LoveVideoApplication))
                }

                override fun fail(code: Int, msg: String?) {

                }
            })
    }

    /**
     * This is the second half of the Umeng setup that preInit in onCreate began; it also registers
     * the WeChat platform credentials.
     */
    fun initUmeng() {
        // 初始化
        UMConfigure.init(
            applicationContext,
            umengAppKey,
            "tencent",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )

        // 关闭统计 SDK 日志
        UMConfigure.setLogEnabled(false)

        // 设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    suspend fun reportStartPlay(id: Long?, current: Int?, source: String) {
        // With no logged-in user the method returns before building any request.
        userInfo ?: return
        val awaitResult = RxHttp.get("/aikan/play/v1/startWatch")
            .add("id", id)
            .add("current", current)
            .add("source", source)
            .toAwait<String>()
            .awaitResult()
        // awaitResult catches request exceptions into a Result, so this method does not throw on
        // network or parse errors; on success the body string is Gson-encoded before it is logged.
        if (awaitResult.isSuccess) {
            Logger.log(tag, "startPlay awaitResult = ${Gson().toJson(awaitResult.getOrNull())}")
        }
        awaitResult.onFailure {
            Logger.log(tag, "startPlay onFailure = ${it.message}")
        }
    }

    suspend fun toggleLike(id: Long?, current: Int?, source: String, isLike: Boolean) {
        userInfo ?: return
        // isLike = true  喜欢，isLike = false 取消喜欢,
        val like = if (isLike) "like" else "unlike"
        val awaitResult = RxHttp.get("/aikan/play/v1/$like")
            .add("id", id)
            .add("current", current)
            .add("source", source)
            .toAwait<String>()
            .awaitResult()
        if (awaitResult.isSuccess) {
            Logger.log(tag, "like awaitResult = ${Gson().toJson(awaitResult.getOrNull())}")
        }
        awaitResult.onFailure {
            Logger.log(tag, "like onFailure = ${it.message}")
        }
    }

    suspend fun toggleCollect(id: Long?, source: String, isCollect: Boolean) {
        userInfo ?: return
        // isCollect = true  收藏，isCollect = false 取消收藏,
        val collect = if (isCollect) "subscribe" else "unsubscribe"
        val awaitResult = RxHttp.get("/aikan/play/v1/$collect")
            .add("id", id)
            .add("source", source)
            .toAwait<String>()
            .awaitResult()
        if (awaitResult.isSuccess) {
            Logger.log(tag, "collect awaitResult = ${Gson().toJson(awaitResult.getOrNull())}")
        }
        awaitResult.onFailure {
            Logger.log(tag, "collect onFailure = ${it.message}")
        }
    }

    suspend fun reportPlayEnd(id: Long?, current: Int?, source: String) {
        userInfo ?: return
        val awaitResult = RxHttp.get("/aikan/play/v1/finishWatch")
            .add("id", id)
            .add("current", current)
            .add("source", source)
            .toAwait<String>()
            .awaitResult()
        if (awaitResult.isSuccess) {
            Logger.log(tag, "endPlay awaitResult = ${Gson().toJson(awaitResult.getOrNull())}")
        }
        awaitResult.onFailure {
            Logger.log(tag, "endPlay onFailure = ${it.message}")
        }
    }

    fun clearAllData() {
        // 清空 MMKV 中的所有数据
        MMKV.defaultMMKV().clearAll()
        userInfo = null
        accessToken = ""
        activities.forEach {
            it.finish()
        }
    }

    fun logout() {
        // Only the session-related keys are removed, so other stored settings outlive a logout.
        MMKV.defaultMMKV().remove("userInfo")
        MMKV.defaultMMKV().remove("showAdo")
        MMKV.defaultMMKV().remove("token")
        userInfo = null
        accessToken = ""
        // This takes the newest tracked activity, so at least one activity must be alive when
        // logout is called.
        val activity = activities[activities.size - 1]
        val intent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the existing task so that LoginActivity
        // becomes its only activity; NEW_TASK is also needed because startActivity is called on
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
