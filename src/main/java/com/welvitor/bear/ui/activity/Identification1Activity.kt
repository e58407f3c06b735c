/*
 * Shows a static identification screen whose only control, an image in the title, closes it. It is
 * opened through start from IdentificationListActivity's second button, and it reads no data.
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTitleBaseBinding
import com.welvitor.bear.R

class Identification1Activity : BaseActivity() {

    private lateinit var mBinding: ImageTitleBaseBinding

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Identification1Activity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_identification_1

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }

    override fun initListeners() {
        // The title image stands in for a back button and simply finishes the screen.
        mBinding.imageView.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
