/*
 * Lists the two identification options and routes each button to its own screen. A back icon
 * closes it. Each target screen is started on top of this one, so finishing that screen returns
 * here. No data is loaded.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.IdentificationListBinding
import com.welvitor.bear.R

class IdentificationListActivity : BaseActivity() {

    private lateinit var mBinding: IdentificationListBinding

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, IdentificationListActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_identification_list

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }

    override fun initListeners() {
        mBinding.ivBack.setOnClickListener { finish() }
        // Opens IdentificationActivity; this activity stays on the back stack underneath it.
        mBinding.btnIdentification.setOnClickListener { IdentificationActivity.start(this@IdentificationListActivity) }
        // Opens Identification1Activity, the second option, in the same way.
        mBinding.btnIdentification1.setOnClickListener { Identification1Activity.start(this@IdentificationListActivity) }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
