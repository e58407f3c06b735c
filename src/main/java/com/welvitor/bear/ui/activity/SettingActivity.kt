/*
 * Settings screen that fetches the user's parameters once at start and sends each settings row to
 * its own screen or action. initData launches requestUserParams. On success it stores the
 * ParamsModel and shows youngSwitch as "开启" (on) or "关闭" (off). The adolescent row works only
 * after that model has arrived. An @Subscribe handler for AdolescentModeEvent rewrites the same
 * status text. The cancel-account button opens a confirmation whose OK button runs
 * CancelAccountListener.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.SettingsBinding
import com.google.gson.Gson
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.model.ParamsModel
import com.welvitor.bear.model.event.AdolescentModeEvent
import util.Logger
import util.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import network.ResponseParser
import rxhttp.wrapper.coroutines.Await
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SettingActivity : BaseActivity() {

    val tag = "SettingActivity"
    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var mBinding: SettingsBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }


    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initData() {
        // lifecycleScope cancels the request if the activity is destroyed, so its later view
        // updates do not outlive the screen.
        lifecycleScope.launch {
            requestUserParams()
        }
    }


    /**
     * Null until requestUserParams succeeds, and stays null after a failure, which leaves the
     * adolescent row doing nothing.
     */
    var paramsModel: ParamsModel? = null


    override fun initListeners() {
        mBinding.backIcon.setOnClickListener {
            onBackClick(it)

        }
        mBinding.cacheItem.setOnClickListener {
            onCacheClick(it)
        }

        mBinding.adSettingItem.setOnClickListener {
            onAdSettingClick(it)
        }

        mBinding.permissionItem.setOnClickListener {
            onPermissionClick(it)
        }

        mBinding.privacyItem.setOnClickListener {
            onPrivacyClick(it)
        }

        mBinding.adolescentItem.setOnClickListener {
            onAdolescentClick(it)
        }

        mBinding.exitButton.setOnClickListener {
            onExitClick(it)
        }

        mBinding.cancelAccountButton.setOnClickListener {
            onCancelAccountClick(it)
        }

        mBinding.feedbackItem.setOnClickListener {
            onFeedbackClick(it)
        }

        mBinding.aboutItem.setOnClickListener {
            onAboutClick(it)
        }
    }

    /**
     * Runs on the main thread so it can touch the view; a null isOpen shows off, the same as
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdolescentModeEvent) {

        if (event.isOpen == true) {
            mBinding.statusText.setText("开启")
        } else {
            mBinding.statusText.setText("关闭")
        }

    }


    /**
     * typeOf(...).javaType needs the experimental opt-in; it hands ResponseParser the full
     * ParamsModel type to parse into.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestUserParams() {

        // Builds the GET request for the user parameters, parsed as ParamsModel
        val await: Await<ParamsModel> = RxHttp.get("/aikan/user/v1/userParam").toAwait(
            ResponseParser(typeOf<ParamsModel>().javaType)
        )

        // runCatching sends any failure from await into onFailure, which only logs, leaving
        // paramsModel and the status text as they were.
        runCatching { await.await() }.fold(onSuccess = {

            Logger.d(tag, "userParam awaitResult = " + Gson().toJson(it))

            paramsModel = it

            if (it?.youngSwitch == true) {
                // Only an explicit true shows on; a null model or null youngSwitch falls through
                // to off.
                mBinding.statusText.setText("开启")
            } else {
                mBinding.statusText.setText("关闭")
            }

        }, onFailure = {
            Logger.d(tag, "userParam onFailure = ${it.message}")
        })
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCacheClick(view: View) {
        ToastUtil.show("暂无缓存")
    }

    fun onFeedbackClick(view: View) {
        FeedbackActivity.start(this@SettingActivity)
    }

    fun onAboutClick(view: View) {
        AboutActivity.start(this@SettingActivity)
    }

    fun onAdolescentClick(view: View) {
        // Checked first so the !! below cannot throw; taps before the request succeeds are
        // ignored.
        if (paramsModel?.youngSwitch != null) {
            AdolescentModeActivity.start(this@SettingActivity, paramsModel?.youngSwitch!!)
        }


    }

    fun onPrivacyClick(view: View) {
        PrivacySettingActivity.start(this@SettingActivity)
    }

    fun onAdSettingClick(view: View) {
        AdSettingActivity.start(this@SettingActivity)
    }

    fun onPermissionClick(view: View) {
        PermissionsActivity.start(this@SettingActivity)
    }

    fun onExitClick(view: View) {
        // Logout is left to the application object; this screen does not finish itself here.
        LoveVideoApplication.instance.logout()
    }

    fun onCancelAccountClick(view: View) {

        // A null userInfo is treated as not logged in and gets a one-button notice. A logged-in
        // user gets OK/Cancel, where only OK triggers CancelAccountListener's data wipe.
        val userInfo = LoveVideoApplication.instance.userInfo

        if (userInfo == null) {
            MessageDialog.show("提示", "你未登录账号，无需注销账号", "确定")
        } else {
            MessageDialog.show(
                "提示",
                "是否确定注销账号？",
                "确定",
                "取消"
            ).setOkButton(CancelAccountListener())


        }



    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }
}
