package com.welvitor.bear

import com.bytedance.sdk.dp.DPSdk
import util.Logger

// DpStartListenerWrapper 类封装了 DPSdk.StartListener 接口
// 它将调用转发到原始的 StartListener，并在回调中记录额外的日志信息
class DpStartListenerWrapper(
    private val listener: DPSdk.StartListener, // 原始的 StartListener 回调
    private val application: LoveVideoApplication // 应用程序实例，用于取得日志标签
) : DPSdk.StartListener {

    // 当 DPSdk 初始化完成时调用此方法
    // success: 是否初始化成功
    // msg: 额外的信息或错误信息
    override fun onStartComplete(success: Boolean, msg: String?) {
        // 调用原始的 StartListener 回调
        listener.onStartComplete(success, msg)

        // 使用 Logger 记录初始化完成的信息
        Logger.log(application.tag, "DPSdk onStartComplete $success")
    }
}
