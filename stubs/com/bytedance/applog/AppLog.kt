// Stands in for the analytics log SDK com.bytedance.applog (AppLog, InitConfig; not served here): no-ops.
package com.bytedance.applog

import android.content.Context

class InitConfig(val appId: String, val channel: String) {
    fun setUriConfig(config: Int) {}

    fun setAutoStart(autoStart: Boolean) {}
}

object AppLog {
    fun setEncryptAndCompress(enabled: Boolean) {}

    fun init(context: Context, config: InitConfig) {}
}
