package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.content.Context

/**
 * 悬浮挂件配置
 */
data class WalletPendantConfig constructor(override val context: Context,val heightInPixel:Int =-1) :
    PendantConfig(context)
