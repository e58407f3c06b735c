package com.bytedance.ug.sdk.luckycat.api.new_pendant

import com.bytedance.ug.sdk.luckycat.api.view.IEventListener

/**
 * 签到挂件接口
 *
 */
interface ISigninPendantView : IPendantView {
    /**
     * 注册监听
     * @param eventListener 回调监听
     */
    fun registerEventListener(eventListener: IEventListener)
}
