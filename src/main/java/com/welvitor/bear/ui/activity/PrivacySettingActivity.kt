/*
 * Shows one push switch whose state is stored in the default MMKV store under the key "push", with
 * true used when nothing is stored yet. initData copies the stored value into pushEnabled and sets
 * the matching switch icon. Each tap flips the field, writes it back, then swaps the icon, so the
 * field, the stored value and the icon agree after every tap.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PrivacySettingBinding
import com.welvitor.bear.R
import com.tencent.mmkv.MMKV

class PrivacySettingActivity : BaseActivity() {

    /**
     * Runtime copy of the stored "push" flag; initData overwrites it with the saved value.
     */
    private var pushEnabled = true

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, PrivacySettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var mBinding: PrivacySettingBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_setting
    }

    override fun setBindingView(view: View) {
        // The !! throws if bind returns null for the inflated view.
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initData() {
        val mmkv = MMKV.defaultMMKV()
        pushEnabled = mmkv.decodeBool("push", true)
        if (pushEnabled) {
            mBinding.switchIcon.setImageResource(R.drawable.icon_switch_true)
        } else {
            mBinding.switchIcon.setImageResource(R.drawable.icon_switch_false)
        }
    }

    override fun initListeners() {
        mBinding.backIcon.setOnClickListener { onBackClick(it) }
        mBinding.switchIcon.setOnClickListener { onSwitchClick(it) }

    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSwitchClick(view: View) {

        // For example, true becomes false, and false is encoded before the icon changes to the off
        // image.
        pushEnabled = !pushEnabled
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("push", pushEnabled)

        if (pushEnabled) {
            mBinding.switchIcon.setImageResource(R.drawable.icon_switch_true)
        } else {
            mBinding.switchIcon.setImageResource(R.drawable.icon_switch_false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }
}
