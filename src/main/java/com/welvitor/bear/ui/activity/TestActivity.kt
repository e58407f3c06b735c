/*
 * Declares an activity that uses the activity_test layout and whose hooks do nothing except call
 * initCommonListener.
 */
package com.welvitor.bear.ui.activity

import android.view.View
import com.welvitor.bear.R

class TestActivity : BaseActivity() {

    companion object {}

    override fun initData() {
    }

    override fun setBindingView(view: View) {

    }

    override fun getLayoutId(): Int = R.layout.activity_test

    override fun initView() {

    }

    override fun initListeners() {
        initCommonListener()

    }

}
