package com.welvitor.bear.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.welvitor.bear.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 获取布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 绑定视图, called with the root view of the inflated layout
     */
    abstract fun setBindingView(view: View)

    open fun initStatusBar() {
        setStatusBarColor("#FFFFFF", true)
    }

    open fun initView() {
    }

    open fun initData() {
    }

    /**
     * 设置点击监听事件
     */
    abstract fun initListeners()

    /**
     * Called when the screen is shown again after being left.
     */
    open fun refreshData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setBindingView(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initStatusBar()
        initView()
        initData()
        initListeners()
        // 注册EventBus
        EventBus.getDefault().register(this)
    }

    override fun onRestart() {
        super.onRestart()
        refreshData()
    }

    override fun onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 接收EventBus的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: Any) {
    }

    fun setStatusBarColor(color: String, darkFont: Boolean) {
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(darkFont).init()
    }

    fun showLoading(text: String) {
        WaitDialog.show(text)
    }

    fun hideLoading() {
        WaitDialog.dismiss()
    }

    /**
     * Hides the loading dialog and shows the message instead.
     */
    fun showError(text: String) {
        hideLoading()
        showToast(text)
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes the screen from the layout's iv_back view, where there is one.
     */
    fun initCommonListener() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
    }
}
