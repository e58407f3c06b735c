/*
 * Shows a password screen with a back button that closes it. The title depends on the boolean
 * "isOpen" intent extra. start adds no extras, so a screen launched through it reads false and
 * gets the set-password title.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ResetPsdBinding
import com.welvitor.bear.R

class ResetPsdActivity : BaseActivity() {

    val tag: String = "ResetPsdActivity"
    private var isOpen = false

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, ResetPsdActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var mBinding: ResetPsdBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_reset_psd
    }


    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initData() {
    }


    override fun initStatusBar() {
        setStatusBarColor("#FFFFFF", true)
        // A missing extra counts as false.
        isOpen = intent.getBooleanExtra("isOpen", false)

        // true shows "输入密码" (enter password), false shows "设置密码" (set password).
        if (isOpen) {
            mBinding.titleText.text = "输入密码"
        } else {
            mBinding.titleText.text = "设置密码"
        }

    }

    override fun initListeners() {
        mBinding.backIcon.setOnClickListener { onBackClick(it) }
    }

    fun onBackClick(view: View) {
        finish()
    }


}
