/*
 * Shows a titled web page. start() puts the title and url into the Intent; BaseActivity.onCreate
 * inflates activity_web and passes its root to setBindingView; initView then loads both extras;
 * and initListeners makes the back icon call finish().
 */
package com.welvitor.bear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebPageBinding
import com.welvitor.bear.R

class WebActivity : BaseActivity() {

    private lateinit var mBinding: WebPageBinding

    companion object {
        fun start(target: Activity, title: String, url: String) {
            target.startActivity(Intent(target, WebActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            })
        }
    }

    override fun getLayoutId() = R.layout.activity_web

    override fun setBindingView(view: View) {
        // bind returns null when the root is not a known binding layout; the !! turns that into an
        // immediate crash rather than a later null access.
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initView() {
        mBinding.tvTitle.text = intent.getStringExtra("title")
        // Keeps followed links inside this screen.
        mBinding.webView.webViewClient = WebViewClient()
        // A missing url extra loads an empty string instead of passing null.
        mBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initListeners() {
        mBinding.ivBack.setOnClickListener { finish() }
    }
}
