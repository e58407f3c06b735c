package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.content.Context

/**
 * 悬浮挂件配置
 */
data class AppPendantConfig constructor(override val context: Context, val taskKey: String) :
    PendantConfig(context)
