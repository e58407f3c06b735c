/*
 * Lets the user switch ads on or off and keeps the choice in the default MMKV store under the key
 * "ad", which reads as true if never written. initView loads the stored value into adEnabled and
 * shows the matching switch icon. Each tap flips adEnabled, writes it back at once and redraws the
 * icon, so the field, the store and the icon stay in step.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityAdSettingBinding
import com.welvitor.bear.R
import com.tencent.mmkv.MMKV

class AdSettingActivity: BaseActivity() {

    private lateinit var binding: ActivityAdSettingBinding

    companion object AdSettingLauncher{
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, AdSettingActivity::class.java))
        }
    }

    /**
     * Mirrors the stored "ad" flag, and initView overwrites this initial true.
     */
    private var adEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_setting
    }

    override fun initView() {
        adEnabled = MMKV.defaultMMKV().decodeBool("ad",true)
        if (adEnabled){
            binding.switchIcon.setImageResource(R.drawable.icon_switch_true)
        }else{
            binding.switchIcon.setImageResource(R.drawable.icon_switch_false)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onSwitchClick(view: View?) {
        adEnabled = !adEnabled
        // The value is written on every tap, so the choice survives leaving the screen. For
        // example, if the stored value is true, one tap writes false and shows icon_switch_false.
        MMKV.defaultMMKV().encode("ad",adEnabled)
        if (adEnabled){
            binding.switchIcon.setImageResource(R.drawable.icon_switch_true)
        }else{
            binding.switchIcon.setImageResource(R.drawable.icon_switch_false)
        }
    }

    override fun initListeners() {
        binding.apply {
            backIcon.setOnClickListener { onBackClick(it) }
            switchIcon.setOnClickListener { onSwitchClick(it) }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initStatusBar() {
        setStatusBarColor( "#F5F6F8",true)
    }

    override fun setBindingView(view: View) {
        binding = DataBindingUtil.bind<ActivityAdSettingBinding>(view)!!
    }
}
