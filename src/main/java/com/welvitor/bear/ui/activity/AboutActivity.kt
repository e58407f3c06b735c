/*
 * Shows the about screen with a fixed version label and a set of entries. Each entry opens a
 * document page in WebActivity or opens IdentificationListActivity. The screen is set up through
 * BaseActivity's hooks. setBindingView has to assign the lateinit binding before initView or
 * initListeners run, because both read binding and would throw if it were unset.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityAboutBinding
import com.welvitor.bear.R
import util.AgreementUrls

class AboutActivity: BaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    /**
     * Callers open this screen with AboutActivity.start(activity), and no extras are passed.
     */
    companion object AboutLauncher {
        fun start(activity: Activity){
            val intent = Intent(activity, AboutActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        // The version label is a fixed string and is not read from the installed package.
        binding.versionText.text = "Version 1.0.1"
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onUserAgreementClick(view: View?) {
        WebActivity.start(this, "用户协议",AgreementUrls.userAgreement())
    }

    private fun onPrivacyPolicyClick(view: View?) {
        WebActivity.start(this, "隐私协议", AgreementUrls.privacyPolicy())
    }

    private fun onPrivacyLightClick(view: View?) {
        WebActivity.start(this, "隐私协议（简明版）", "http://www.site.example/aikan/privacy_light.html")
    }

    private fun onIdentificationListClick(view: View?) {
        IdentificationListActivity.start(this)
    }

    private fun onPersonalInfoListClick(view: View?) {
        WebActivity.start(this, "个人信息收集与使用清单", "http://www.site.example/aikan/foruse.html")
    }

    private fun onThirdPartyListClick(view: View?) {
        WebActivity.start(this, "个人信息第三方共享清单", "http://www.site.example/aikan/foruse.html")
    }

    /**
     * Each entry's click is routed to its own private handler, which receives the clicked View but
     * does not use it.
     */
    override fun initListeners() {
        binding.apply {
            backIcon.setOnClickListener { onBackClick(it) }
            userAgreement.setOnClickListener { onUserAgreementClick(it) }
            privacyPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
            privacyLight.setOnClickListener { onPrivacyLightClick(it) }
            identificationList.setOnClickListener { onIdentificationListClick(it) }
            personalInfoList.setOnClickListener { onPersonalInfoListClick(it) }
            thirdPartyList.setOnClickListener { onThirdPartyListClick(it) }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initStatusBar() {
        setStatusBarColor( "#F5F6F8",true)
    }

    override fun setBindingView(view: View) {
        // The !! turns a null result from bind into an exception at once, so every later use of
        // binding can assume it is set.
        binding = DataBindingUtil.bind<ActivityAboutBinding>(view)!!
    }

}
