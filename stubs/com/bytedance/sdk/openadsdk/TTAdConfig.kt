// Stands in for the ad SDK's configuration com.bytedance.sdk.openadsdk.TTAdConfig (not served here); the
// builder's settings are accepted and not used.
package com.bytedance.sdk.openadsdk

class TTAdConfig {
    class Builder {
        fun appId(appId: String) = this
        fun useTextureView(use: Boolean) = this
        fun appName(name: String) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun asyncInit(async: Boolean) = this
        fun build() = TTAdConfig()
    }
}
