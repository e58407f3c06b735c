// Stands in for Umeng's share configuration com.umeng.socialize.PlatformConfig (not served here): no-op.
package com.umeng.socialize

object PlatformConfig {
    fun setWeixin(appId: String, appSecret: String) {}
}
