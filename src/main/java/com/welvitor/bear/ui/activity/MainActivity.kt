/*
 * Hosts the app's three bottom tabs and, at startup, uploads the whole drama catalogue to a
 * backend. initData launches getUploadToken; the token it receives goes to fetchAllDramas, which
 * pages through DPSdk into allDramas and then passes the list and token to uploadDramas. Each
 * tab's fragment is created once, inside R.id.frameLayout, and after that it is only hidden or
 * shown, with currentFragment tracking the visible one. Every method reads mBinding, so
 * setBindingView must bind it first.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityMainBinding
import app.drama.ProfileFragment
import app.drama.RecommendDramaFragment
import app.drama.TvSeriesFragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.google.gson.Gson
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import errors.ErrorHandler
import util.Logger
import util.ToastUtil
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait

class MainActivity : BaseActivity() {

    private val tag = "MainActivity"

    var count = 0
    /**
     * One-based page index for requestAllDrama, advanced by one after each full page.
     */
    var page = 1
    /**
     * Collects every page's results so that one request uploads the whole catalogue.
     */
    private val allDramas = mutableListOf<DPDrama>()

    private var recommendFragment: RecommendDramaFragment? = null
    private var tvSeriesFragment: Fragment? = null
    private var profileFragment: ProfileFragment? = null
    /**
     * The tab fragment now shown; it is null until the first tab opens, so the first switch has
     * nothing to hide.
     */
    private var currentFragment: Fragment? = null

    lateinit var mBinding: ActivityMainBinding

    // 变量：记录上一次按下返回键的时间
    private var lastBackPressedTime: Long = 0

    companion object Launcher {
        /**
         * 启动Main界面
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            // 清除任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK, so the pair makes
            // MainActivity the only activity in a fresh task and Back cannot return to the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData() {

        // Running in lifecycleScope cancels the token request if the activity is destroyed.
        lifecycleScope.launch { getUploadToken() }

        LoveVideoApplication.instance.initUmeng()

    }

    override fun initListeners() {

        mBinding.tvRecommend.setOnClickListener { showRecommendTab() }

        mBinding.tvSeries.setOnClickListener { showTvSeriesTab() }

        mBinding.tvProfile.setOnClickListener { showProfileTab() }

    }

    override fun onBackPressed() {
        // The timer starts at 0, so the first press always shows the toast. For example, a press
        // at 10000 ms shows the toast; a second press at 11200 ms is 1200 ms later, at most 1500,
        // and exits; a press at 12000 ms would only reset the timer.
        val currentTime = System.currentTimeMillis()
        // 检查两次点击事件之间的时间间隔是否小于或等于约定时间
        if (currentTime - lastBackPressedTime > 1500) {
            // 重置时间变量
            lastBackPressedTime = currentTime
            ToastUtil.show("Press again to exit")
        } else {
            // 两次点击的间隔小于约定时间，执行退出操作
            super.onBackPressed()
        }
    }

    override fun initView() {
        showRecommendTab()
    }

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    /**
     * A full page of 1000 may have more behind it, so the method calls itself for the next page; a
     * shorter page starts the upload. For 2300 dramas, pages 1 and 2 return 1000 each and page 3
     * returns 300. With exactly 2000, a third request returns 0 and then uploads. Errors are only
     * logged, so nothing is uploaded after a failed page.
     */
    private fun fetchAllDramas(token: String) {
        DPSdk.factory().requestAllDrama(page, 1000, true,
            object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String?) {
                    Logger.log(tag, "onError $msg")
                }

                override fun onSuccess(dpDramas: List<DPDrama>, map: MutableMap<String, Any>?) {
                    Logger.log(tag, "onSuccess ${Gson().toJson(dpDramas)}")
                    count += dpDramas.size
                    allDramas.addAll(dpDramas)
                    if (dpDramas.size == 1000) {
                        page += 1
                        fetchAllDramas(token)
                    } else {
                        // The SDK callback is not a suspend context, so the upload starts as a new
                        // coroutine.
                        lifecycleScope.launch { uploadDramas(allDramas, token) }
                    }
                    Logger.log(tag, "count = $count")
                }
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun getUploadToken() {
        val await = RxHttp.get("/aikan/auth/v1/getAdminToken")
                .addHeader("Content-Type", "application/json").toAwait(
            ResponseParser<String>(typeOf<String>().javaType)
        )
        // Network or parse failures become a Result and are logged, and no drama fetch begins.
        val result = runCatching {
            await.await()
        }
        if (result.isSuccess) {
            val awaitResult = result.getOrThrow()
            // 不把令牌写入日志
            Logger.log(tag, "getUploadToken awaitResult received")
            fetchAllDramas(awaitResult)
        }
        result.onFailure { Logger.log(tag, "getUploadToken onFailure = ${it.message}") }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadDramas(dramas: List<DPDrama>, token: String) {
        // setAssemblyEnabled(false) turns off RxHttp's common-parameter assembly for this
        // JSON-array request.
        val await = RxHttp.postJsonArray("/aikan/source/csj/upload")
                .setAssemblyEnabled(false)
                .addHeader("ACCESSTOKEN", token)
                .addAll(dramas).toAwait(
            ResponseParser<String>(typeOf<String>().javaType)
        )
        val result = runCatching {
            await.await()
        }
        if (result.isSuccess) {
            val awaitResult = result.getOrThrow()
            Logger.log(tag, "upload awaitResult = ${Gson().toJson(awaitResult)}")
            hideLoading()
        }
        // Failures are logged and also shown, after ErrorHandler.handle maps the throwable.
        result.onFailure {
            Logger.log(tag, "upload onFailure = ${it.message}")
            showError(ErrorHandler.handle(it))
        }
    }

    fun showRecommendTab() {
        // The selected label gets the opaque color; the other two get the same color at about half
        // alpha, as the #AARRGGBB format shows.
        mBinding.tvRecommend.setTextColor(Color.parseColor("#FF0E0E0E"))
        mBinding.tvSeries.setTextColor(Color.parseColor("#800E0E0E"))
        mBinding.tvProfile.setTextColor(Color.parseColor("#800E0E0E"))
        // Hiding and showing instead of replacing keeps each tab's fragment and its state alive.
        // commitAllowingStateLoss lets the switch happen even after the state has been saved, and
        // that change may be lost on restore.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { fragmentTransaction.hide(it) }
        if (recommendFragment == null) {
            recommendFragment = RecommendDramaFragment()
            fragmentTransaction.add(R.id.frameLayout, recommendFragment!!)
        } else {
            fragmentTransaction.show(recommendFragment!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = recommendFragment
    }

    /**
     * Same pattern as showRecommendTab, highlighting the series tab.
     */
    fun showTvSeriesTab() {
        mBinding.tvRecommend.setTextColor(Color.parseColor("#800E0E0E"))
        mBinding.tvSeries.setTextColor(Color.parseColor("#FF0E0E0E"))
        mBinding.tvProfile.setTextColor(Color.parseColor("#800E0E0E"))
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { fragmentTransaction.hide(it) }
        if (tvSeriesFragment == null) {
            tvSeriesFragment = TvSeriesFragment()
            fragmentTransaction.add(R.id.frameLayout, tvSeriesFragment!!)
        } else {
            fragmentTransaction.show(tvSeriesFragment!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = tvSeriesFragment
    }

    fun showProfileTab() {
        mBinding.tvRecommend.setTextColor(Color.parseColor("#800E0E0E"))
        mBinding.tvSeries.setTextColor(Color.parseColor("#800E0E0E"))
        mBinding.tvProfile.setTextColor(Color.parseColor("#FF0E0E0E"))
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { fragmentTransaction.hide(it) }
        if (profileFragment == null) {
            profileFragment = ProfileFragment()
            fragmentTransaction.add(R.id.frameLayout, profileFragment!!)
        } else {
            fragmentTransaction.show(profileFragment!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = profileFragment
    }

}
