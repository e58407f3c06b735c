/*
 * Decides at launch whether the user must first accept the agreements. initData reads the stored
 * "isAgree" flag and either shows the consent dialog or goes straight to checkSession.
 * checkSession reuses a token and UserInfo kept in MMKV, or else fetches a fresh token on
 * lifecycleScope. Either path ends in initSdk, which hands the token to the application and opens
 * MainActivity once the DPSdk start callback reports success. Declining in the first dialog opens
 * a second one that can reopen the first or close the activity. Consent is saved only from an
 * Agree button, so a dialog is shown on each launch until then.
 */
package com.welvitor.bear.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.PrivacyPolicyBaseBinding
import app.databinding.DialogProtocolSaveBinding
import com.bytedance.sdk.dp.DPSdk
import com.kongzue.dialogx.interfaces.OnBindView
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.model.UserInfo
import com.tencent.mmkv.MMKV
import errors.ErrorHandler
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import util.AgreementUrls
import util.Logger
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import com.kongzue.dialogx.dialogs.CustomDialog

class SplashActivity : BaseActivity() {
    private val logTag = SplashActivity::class.java.simpleName

    override fun getLayoutId() = R.layout.activity_splash

    override fun initData() {
        if (MMKV.defaultMMKV().decodeBool("isAgree")) {
            checkSession()
        } else {
            showPrivacy()
        }
    }

    /**
     * Both a non-empty token and a cached UserInfo are needed to skip the network. A stored token
     * without UserInfo still leads to fetchToken, and fetchToken itself does not set the
     * application's userInfo.
     */
    private fun checkSession() {
        val token: String? = MMKV.defaultMMKV().decodeString("token")
        if (token.isNullOrEmpty()) {
            lifecycleScope.launch {
                fetchToken()
            }
        } else {
            val userInfo: UserInfo? = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
            if (userInfo == null) {
                lifecycleScope.launch {
                    fetchToken()
                }
            } else {
                LoveVideoApplication.instance.userInfo = userInfo
                initSdk(token)
            }
        }
    }

    /**
     * Navigation happens only inside the start callback. If startup fails, the splash stays on
     * screen and only the toast is shown.
     */
    private fun initSdk(token: String) {
        LoveVideoApplication.instance.accessToken = token
        LoveVideoApplication.instance.initAds(object : DPSdk.StartListener {
            override fun onStartComplete(isSuccess: Boolean, message: String?) {
                if (isSuccess) {
                    MainActivity.start(this@SplashActivity)
                    finish()
                } else {
                    showToast("Init Error")
                }
            }
        })
    }

    // Requests a new token, stores it and starts the SDK with it
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchToken() {
        // The reply's data is the String token.
        val await = RxHttp.get("/aikan/auth/v1/getToken")
                .addHeader("Content-Type", "application/json").toAwait(
            ResponseParser<String>(typeOf<String>().javaType)
        )
        // runCatching routes any exception thrown by await into onFailure, where ErrorHandler
        // turns it into toast text. In that case the stored token is left as it was and initSdk is
        // not called.
        runCatching {
            await.await()
        }.onSuccess { token ->
            Logger.log(
                target = logTag,
                message = "getToken awaitResult received"
            )
            // Stored before initSdk, so that checkSession on a later launch can find it.
            MMKV.defaultMMKV().encode("token", token)
            initSdk(token)
        }.onFailure { throwable ->
            Logger.log(
                target = logTag,
                message = "getToken onFailure = ${throwable.message}"
            )
            showToast(ErrorHandler.handle(throwable))
        }
    }

    private fun showPrivacy() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_protocol) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DataBindingUtil.bind<PrivacyPolicyBaseBinding>(v)!!
                // Both bracketed titles must appear in this text exactly as they are searched.
                // Otherwise indexOf returns -1 and setSpan gets an invalid range.
                val text =
                    "您点击“同意”，即表示您已阅读并同意《隐私政策》和《用户协议》"
                val startUser = text.indexOf("《用户协议》")
                val endUser = startUser + "《用户协议》".length
                val startPrivacy = text.indexOf("《隐私政策》")
                val endPrivacy = startPrivacy + "《隐私政策》".length
                val result = SpannableString(text)
                // Each title gets two spans over the same range: a ClickableSpan that opens
                // WebActivity, and a red ForegroundColorSpan added below.
                result.setSpan(
                    UserAgreementSpan(this@SplashActivity),
                    startUser,
                    endUser,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                result.setSpan(
                    PrivacyPolicySpan(this@SplashActivity),
                    startPrivacy,
                    endPrivacy,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val userAgreementColor = ForegroundColorSpan(Color.RED)
                val privacyPolicyColor = ForegroundColorSpan(Color.RED)
                result.setSpan(
                    userAgreementColor,
                    startUser,
                    endUser,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                result.setSpan(
                    privacyPolicyColor,
                    startPrivacy,
                    endPrivacy,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvContent.text = result
                // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it the
                // text is still drawn, but onClick never fires.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                // The flag is written only here and in showPrivacySave. Once it is set, initData
                // skips both dialogs on later launches.
                binding.btnAgree.setOnClickListener {
                    dialog.dismiss()
                    checkSession()
                    MMKV.defaultMMKV().encode("isAgree", true)
                }
                // Declining stores nothing. It only swaps this dialog for the follow-up one.
                binding.btnDisagree.setOnClickListener {
                    dialog.dismiss()
                    showPrivacySave()
                }
            }
        }).setMaskColor(Color.parseColor("#33000000"))
    }

    /**
     * The follow-up dialog's Agree button does the same as the one in showPrivacy. Its link
     * returns to showPrivacy, and Exit finishes the activity without saving consent.
     */
    private fun showPrivacySave() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_protocol_save) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DataBindingUtil.bind<DialogProtocolSaveBinding>(v)!!
                val text = "需同意《个人信息保护指引》后我们才能继续为您提供服务"
                val start = text.indexOf("《个人信息保护指引》")
                val end = start + "《个人信息保护指引》".length
                val result = SpannableString(text)
                // The span is given this dialog so that it can dismiss it before reopening the
                // first dialog.
                result.setSpan(
                    PrivacyGuideSpan(dialog, this@SplashActivity),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                result.setSpan(ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvContent.text = result
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                binding.btnAgree.setOnClickListener {
                    dialog.dismiss()
                    checkSession()
                    MMKV.defaultMMKV().encode("isAgree", true)
                }
                // The consent flag stays false, so the next launch starts again with showPrivacy.
                binding.btnExit.setOnClickListener {
                    dialog.dismiss()
                    this@SplashActivity.finish()
                }
            }
        }).setMaskColor(Color.parseColor("#33000000"))
    }

    /**
     * Nothing to set up here: all visible content comes from the dialogs.
     */
    override fun initView() {
    }

    override fun initListeners() {
        initCommonListener()
    }

    override fun setBindingView(view: View) {
    }

    /**
     * Holds the activity so that WebActivity can be started from it. It differs from
     * PrivacyPolicySpan only in its title and URL.
     */
    internal class UserAgreementSpan(
        private val activity: SplashActivity
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            WebActivity.start(
                target = activity,
                title = "用户协议",
                url = AgreementUrls.userAgreement()
            )
        }
    }

    internal class PrivacyPolicySpan(
        private val activity: SplashActivity
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            WebActivity.start(
                target = activity,
                title = "隐私政策",
                url = AgreementUrls.privacyPolicy()
            )
        }
    }

    internal class PrivacyGuideSpan(
        private val dialog: CustomDialog,
        private val activity: SplashActivity
    ) : ClickableSpan() {
        /**
         * Dismissing first keeps the two consent dialogs from stacking.
         */
        override fun onClick(view: View) {
            dialog.dismiss()
            activity.showPrivacy()
        }
    }
}
