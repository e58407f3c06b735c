/*
 * Shows the history layout under a title bar whose back icon closes the screen. It loads no data,
 * and its empty companion gives no start helper, so callers build their own Intent.
 */
package com.welvitor.bear.ui.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBarBaseBinding
import com.welvitor.bear.R

class HistoryActivity : BaseActivity() {

    private lateinit var mBinding: TitleBarBaseBinding

    companion object {}

    override fun getLayoutId() = R.layout.activity_history

    override fun setBindingView(view: View) {
        // bind returns null for a view that is not from a data-binding layout, so the !! throws
        // there.
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }

    override fun initListeners() {
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
