/*
 * Collects feedback text and an optional contact number, posts them as a form request, and closes
 * the screen once the server accepts them. The submit click rejects empty content, then starts a
 * coroutine in lifecycleScope that runs submitFeedback. submitFeedback shows a loading state and
 * awaits the parsed reply. On success it toasts and finishes after a delay; on failure it shows
 * the handled error. mBinding is lateinit and the listeners read it, so setBindingView must run
 * before them.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.FeedbackBaseBinding
import com.google.gson.Gson
import com.welvitor.bear.R
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import errors.ErrorHandler
import rxhttp.toAwait
import util.Logger
import util.ToastUtil
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FeedbackActivity : BaseActivity() {

    private val tag = "FeedbackActivity"
    private lateinit var mBinding: FeedbackBaseBinding

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_feedback

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }

    override fun initListeners() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSubmit.setOnClickListener {
            // Only an empty field is rejected; text made only of spaces still passes and is sent.
            if (mBinding.etContent.text.isNullOrEmpty()) {
                ToastUtil.show("请输入您要反馈的内容")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // Both fields are read when the coroutine starts, so the contact may be an empty
                // string.
                val feedbackMessages = mBinding.etContent.text.toString()
                val feedbackPhone = mBinding.etContact.text.toString()
                submitFeedback(feedbackMessages, feedbackPhone)
            }
        }
    }

    override fun initData() {
    }



    /**
     * 提交反馈
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun submitFeedback(feedbackMessages: String, feedbackPhone: String) {
        showLoading("提交中...")
        val request = RxHttp.postForm("/aikan/user/v1/feedback")
            .add("phoneno", feedbackPhone)
            .add("msg", feedbackMessages)
        // The reply's data is read as a String; a code other than 200 counts as failure.
        val response = request.toAwait(ResponseParser<String>(typeOf<String>().javaType))
        // runCatching turns any thrown network or parse error from await into the onFailure
        // branch, so nothing escapes the coroutine.
        runCatching { response.await() }
            .onSuccess { ret ->
                showToast("提交成功")
                // The screen closes 1500 ms after success, which leaves time for the success toast
                // to be read.
                Handler().postDelayed({
                    finish()
                }, 1500)
                Logger.log(tag, "submitFeedback awaitResult = ${Gson().toJson(ret)}")
            }
            .onFailure { e ->
                showError(ErrorHandler.handle(e))
                Logger.log(tag, "submitFeedback onFailure = ${e.message}")
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
