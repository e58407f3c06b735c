/*
 * A login screen that gates entry to the main screen only on an agreement checkbox. Pressing login
 * does no credential check: it starts MainActivity and finishes this screen. The WeChat button
 * only shows a toast. setAgreementText, called from initStatusBar, makes two phrases of the
 * agreement line clickable, and each opens WebActivity with a title and a URL from AgreementUrls.
 * countDownTimer is cancelled when the screen is destroyed.
 */
package com.welvitor.bear.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LoginBinding
import com.welvitor.bear.R
import util.AgreementUrls
import util.ToastUtil

class LoginActivity : BaseActivity() {

    private var tag = "LoginActivity"
    lateinit var mBinding: LoginBinding

    // 倒计时
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initStatusBar() {
        setStatusBarColor("#FFFFFF", true)
        // This reads mBinding, so it depends on setBindingView having run before initStatusBar.
        setAgreementText()
        mBinding.ivLogo.setImageResource(R.drawable.icon_login_logo)
    }

    override fun initListeners() {

        // 微信登录点击
        mBinding.btnWechatLogin.setOnClickListener {
            ToastUtil.show("微信登录维护中...请耐心等待")
        }

        // 协议勾选状态变化
        mBinding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->

        }

        // 登录按钮点击
        mBinding.btnLogin.setOnClickListener {
            if (!mBinding.cbAgreement.isChecked) {
                ToastUtil.show("请阅读并同意用户协议和隐私政策")
                return@setOnClickListener
            }
            MainActivity.start(this@LoginActivity)
            // Finishing removes the login screen, so Back from the main screen does not return to
            // it.
            finish()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The timer is cancelled before super so that a running timer cannot tick after the screen
        // is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun setAgreementText() {
        // 设置协议文本点击事件
        val agreementText = "我已经阅读并同意用户协议和隐私政策"
        val spannableString = SpannableString(agreementText)

        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 打开用户协议页面
                WebActivity.start(this@LoginActivity, "用户协议", AgreementUrls.userAgreement())
            }

            // The link is drawn underlined and black instead of in the default link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.BLACK
            }
        }

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 打开隐私政策页面
                WebActivity.start(this@LoginActivity, "隐私政策", AgreementUrls.privacyPolicy())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.BLACK
            }
        }

        // indexOf gives the start of each phrase and + 4 is the phrase length. Here "用户协议" spans 8
        // to 12 and "隐私政策" spans 13 to 17 of the 17-character text. If a phrase is missing,
        // indexOf returns -1 and setSpan throws.
        spannableString.setSpan(userAgreementClickableSpan, agreementText.indexOf("用户协议"), agreementText.indexOf("用户协议") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicyClickableSpan, agreementText.indexOf("隐私政策"), agreementText.indexOf("隐私政策") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvAgreement.text = spannableString
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

}
