/*
 * Binds the series layout as a title bar and closes when its back icon is tapped. initData is
 * empty, so nothing is loaded.
 */
package com.welvitor.bear.ui.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBarBinding
import com.welvitor.bear.R

class SeriesActivity : BaseActivity() {


    companion object {

    }

    lateinit var mBinding: TitleBarBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_series
    }

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }


    override fun initListeners() {
        mBinding.backIcon.setOnClickListener {
            // 处理后退按钮点击事件

            onBackClick(it)

        }
    }

    override fun initData() {

    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Only delegates to the default back handling.
     */
    override fun onBackPressed() {

        super.onBackPressed()
    }

    override fun initStatusBar() {
        setStatusBarColor("#F5F6F8", true)
    }
}
