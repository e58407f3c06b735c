/*
 * Inflates each subclass layout and runs its setup hooks in a fixed order, tying EventBus
 * registration to the view lifetime. onCreateView calls bindView, initView, initData and
 * initListener in that order, so later hooks can rely on bindings and views set up by earlier
 * ones. Registration happens after the hooks return and is undone in onDestroyView before the
 * superclass call.
 */
package app.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment基类
 */
abstract class BaseFragment : Fragment() {

    /**
     * Makes the status bar transparent, with dark icons when the flag is true.
     */
    open fun initImmersionBar(isFontColorDark: Boolean) {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .transparentStatusBar()
            .statusBarDarkFont(isFontColorDark)
            .init()
    }

    /**
     * 绑定视图
     */
    abstract fun bindView(view: View)

    /**
     * 获取布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    abstract fun initView(rootView: View)

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 设置点击监听事件
     */
    abstract fun initListener()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val contentView = inflater.inflate(getLayoutId(), container, false)
        bindView(contentView)
        initView(contentView)
        initData()
        initListener()
        // 注册EventBus
        EventBus.getDefault().register(this)
        return contentView
    }

    override fun onDestroyView() {
        // 注销EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 接收EventBus的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: Any) {
    }
}
