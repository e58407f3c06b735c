// Stands in for Umeng's com.umeng.commonsdk.UMConfigure (the served one fails the JVM verifier here): no-ops.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun preInit(context: Context, appKey: String, channel: String) {}

    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {}

    fun setLogEnabled(enabled: Boolean) {}
}
