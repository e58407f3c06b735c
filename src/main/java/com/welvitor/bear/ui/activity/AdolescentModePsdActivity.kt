/*
 * Handles the adolescent mode password screen. Once the code input is complete, it fetches a key
 * from the server, encrypts the typed password with it, and posts the result. The boolean extra
 * passed to start chooses the request: closing the mode or setting its password. initView must
 * read that extra before any input is submitted. On success the screen finishes, and closing also
 * posts an AdolescentModeEvent on the default EventBus. A failure at either step is logged and
 * shown through ErrorHandler.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.welvitor.bear.R
import com.welvitor.bear.model.event.AdolescentModeEvent
import app.databinding.VerifyCodeBinding
import errors.ErrorHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import util.Logger
import utils.Utils

class AdolescentModePsdActivity : BaseActivity() {

    lateinit var mBinding: VerifyCodeBinding
    val TAG = "AdolescentModePsdActivity"
    /**
     * True means the entered password closes the mode; false means it becomes the new password. It
     * is set from the intent in initView and falls back to false if the extra is absent.
     */
    var isOpen = false

    companion object {

        fun start(activity: Activity, isOpen: Boolean) {
            activity.startActivity(Intent(activity, AdolescentModePsdActivity::class.java).apply {
                putExtra("isOpen", isOpen)
            })
        }
    }

    override fun initListeners() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.verifyEditText.setInputCompleteListener { _, s ->
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the requests are cancelled if the activity is
                // destroyed before they finish.
                getKeyAndSubmit(s, isOpen)
            }
        }
        mBinding.tvForgetPsd.setOnClickListener {
            ResetPsdActivity.start(this)
        }
    }

    override fun initData() {

    }

    override fun setBindingView(view: View) {
        // The non-null assertion throws if bind returns null for the inflated view.
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initView() {
        setStatusBarColor("#FFFFFF", true)
        isOpen = intent.getBooleanExtra("isOpen", false)
        if (isOpen) {
            mBinding.tvTitle.setText("输入密码")
        } else {
            mBinding.tvTitle.setText("设置密码")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adolescent_psd
    }

    // Fetches the encryption key, then closes adolescent mode or sets its password
    suspend fun getKeyAndSubmit(psd: String, isOpen: Boolean) {
        // A new key is fetched for every submission, and the password request only starts after
        // this one succeeds, so a failure here sends no password.
        RxHttp.get("/aikan/user/v1/pwdSecret")
            .toAwait<String>()
            .runCatching { await() }
            .onSuccess { awaitResult ->
                Logger.log(TAG, "getKey awaitResult received")
                hideLoading()
                if (isOpen) {
                    closeAdo(psd, awaitResult)
                } else {
                    setPsd(psd, awaitResult)
                }
            }
            .onFailure { e ->
                Logger.log(TAG, "getKey onFailure = ${e.message}")
                showError(ErrorHandler.handle(e))
            }
    }

    suspend fun setPsd(psd: String, key: String) {
        RxHttp.postForm("/aikan/user/v1/setYoungPwd")
            .add("pwd", Utils.encrypt(psd, key))
            .toAwait<String>()
            .runCatching { await() }
            .onSuccess { awaitResult ->
                Logger.log(TAG, "setPsd awaitResult = ${Gson().toJson(awaitResult)}")
                hideLoading()
                finish()
            }
            .onFailure { e ->
                Logger.log(TAG, "setPsd onFailure = ${e.message}")
                showError(ErrorHandler.handle(e))
            }
    }

    suspend fun closeAdo(psd: String, key: String) {
        RxHttp.postForm("/aikan/user/v1/closeYoung")
            .add("pwd", Utils.encrypt(psd, key))
            .toAwait<String>()
            .runCatching { await() }
            .onSuccess { awaitResult ->
                Logger.log(TAG, "closeAdo awaitResult = ${Gson().toJson(awaitResult)}")
                hideLoading()
                // Posted before finish, with false telling subscribers the mode is now off.
                EventBus.getDefault().post(AdolescentModeEvent(false))
                finish()
            }
            .onFailure { e ->
                Logger.log(TAG, "closeAdo onFailure = ${e.message}")
                showError(ErrorHandler.handle(e))
            }
    }
}
