/*
 * Shows an identification screen with a back icon that closes it. It is opened through start from
 * the first button of IdentificationListActivity, and it has no other controls or data loading.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.IdentificationBinding
import com.welvitor.bear.R

class IdentificationActivity : BaseActivity() {

    private lateinit var mBinding: IdentificationBinding

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, IdentificationActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_identification

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }

    override fun initListeners() {
        // Closing returns to the list screen that launched this one.
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
